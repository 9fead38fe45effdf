/*
 * Contract for drawing a showcase highlight into a bitmap at a position and scale, copying it to a
 * canvas, erasing it, reporting its size and setting its colours.
 */
package com.example.jav;

import android.graphics.Bitmap;
import android.graphics.Canvas;

interface ShowcaseDrawer {

    void drawShowcase(Bitmap buffer, float x, float y, float scaleMultiplier);

    void drawToCanvas(Canvas canvas, Bitmap showcaseBitmap);

    int getShowcaseWidth();

    int getShowcaseHeight();

    float getBlockedRadius();

    void setBackgroundColour(int backgroundColor);

    void erase(Bitmap bitmapBuffer);

    void setShowcaseColour(int i);
}
