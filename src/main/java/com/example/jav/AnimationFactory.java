/*
 * Contract for showcase animations: fade a view out or in over a given duration, with end or start
 * callbacks, and move a ShowcaseView's target to a point.
 */
package com.example.jav;

import android.graphics.Point;
import android.view.View;

interface AnimationFactory {

    void fadeOutView(View view, long durationMillis, AnimationEndListener animationEndListener);

    void fadeInView(View view, long durationMillis, AnimationStartListener animationStartListener);

    void animateTargetToPoint(ShowcaseView showcaseView, Point point);

    interface AnimationEndListener {
        void onAnimationEnd();
    }

    interface AnimationStartListener {
        void onAnimationStart();
    }


}
