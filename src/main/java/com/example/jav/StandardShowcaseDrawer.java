/*
 * Paints the overlay into a bitmap. erase fills it with the backdrop colour, drawShowcase clears a
 * circle of the fixed radius and strokes a ring on its edge, and drawToCanvas copies the result
 * onto the view's canvas. Circles build up in the buffer, so the caller erases before drawing each
 * frame.
 */
package com.example.jav;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

/**
 * Fills the buffer with the backdrop colour, cuts a clear circle at the showcase point and rings
 * it in the showcase colour.
 */
class StandardShowcaseDrawer implements ShowcaseDrawer {

    private final float radius;
    private final Paint erasePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bitmapPaint = new Paint();
    /**
     * Default backdrop is black at alpha 200 of 255, about 78% opaque, and is used until
     * setBackgroundColour is called.
     */
    private int backgroundColour = Color.argb(200, 0, 0, 0);

    StandardShowcaseDrawer(float radius) {
        this.radius = radius;
        // CLEAR writes transparent pixels, so the circle punches a hole through the backdrop
        // instead of painting over it.
        erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        ringPaint.setStyle(Paint.Style.STROKE);
        // The ring is an eighth of the radius thick; a 96 px radius gives a 12 px stroke centred
        // on the hole's edge.
        ringPaint.setStrokeWidth(radius / 8);
    }

    @Override
    public void drawShowcase(Bitmap buffer, float x, float y, float scaleMultiplier) {
        Canvas bufferCanvas = new Canvas(buffer);
        bufferCanvas.drawCircle(x, y, radius * scaleMultiplier, erasePaint);
        // The ring is drawn after the hole; in the reverse order the CLEAR pass would wipe the
        // inner half of the ring.
        bufferCanvas.drawCircle(x, y, radius * scaleMultiplier, ringPaint);
    }

    @Override
    public void drawToCanvas(Canvas canvas, Bitmap showcaseBitmap) {
        canvas.drawBitmap(showcaseBitmap, 0, 0, bitmapPaint);
    }

    @Override
    public int getShowcaseWidth() {
        // The diameter is truncated to an int; for example, a radius of 95.6 gives 191.
        return (int) (radius * 2);
    }

    @Override
    public int getShowcaseHeight() {
        return (int) (radius * 2);
    }

    @Override
    public float getBlockedRadius() {
        return radius;
    }

    @Override
    public void setBackgroundColour(int backgroundColor) {
        this.backgroundColour = backgroundColor;
    }

    @Override
    public void erase(Bitmap bitmapBuffer) {
        bitmapBuffer.eraseColor(backgroundColour);
    }

    @Override
    public void setShowcaseColour(int i) {
        ringPaint.setColor(i);
    }
}
