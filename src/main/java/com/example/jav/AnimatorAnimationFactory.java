/*
 * Plays the showcase's animations with Android property animators. Two methods fade a view's alpha
 * over a duration the caller gives and call a listener at the end or at the start. The third
 * slides the showcase circle by interpolating from the view's current point to a new one. Every
 * step writes a fresh point back through the view's setter, which redraws the view.
 */
package com.example.jav;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Point;
import android.view.View;

/**
 * Fades with an alpha animator and slides the showcase circle from its old point to the new one.
 */
class AnimatorAnimationFactory implements AnimationFactory {

    /**
     * Duration of the circle's slide, in milliseconds; the fades take their duration from the
     * caller.
     */
    private static final long MOVE_MILLIS = 300;

    @Override
    public void fadeOutView(View view, long durationMillis, final AnimationEndListener animationEndListener) {
        // With a single value, ofFloat animates from the view's current alpha down to 0, so a view
        // that is already partly faded still runs for the full duration.
        ObjectAnimator fadeOut = ObjectAnimator.ofFloat(view, View.ALPHA, 0f).setDuration(durationMillis);
        fadeOut.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                animationEndListener.onAnimationEnd();
            }
        });
        fadeOut.start();
    }

    @Override
    public void fadeInView(View view, long durationMillis, final AnimationStartListener animationStartListener) {
        // The explicit start value of 0 makes the fade begin from fully transparent whatever the
        // current alpha is.
        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f).setDuration(durationMillis);
        fadeIn.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Reporting at the start lets the caller make the view visible only once its alpha
                // has been reset to 0.
                animationStartListener.onAnimationStart();
            }
        });
        fadeIn.start();
    }

    @Override
    public void animateTargetToPoint(final ShowcaseView showcaseView, final Point point) {
        final Point from = showcaseView.getShowcasePoint();
        // With no old point there is nothing to slide from, and with no new point there is nothing
        // to slide to, so the point is set at once; a null point removes the circle.
        if (from == null || point == null) {
            showcaseView.setShowcasePoint(point);
            return;
        }
        ValueAnimator move = ValueAnimator.ofFloat(0f, 1f).setDuration(MOVE_MILLIS);
        move.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Example: sliding from (100, 200) to (300, 200), a fraction of 0.25 gives (100 +
                // 200 × 0.25, 200) = (150, 200).
                float f = animation.getAnimatedFraction();
                showcaseView.setShowcasePoint(new Point(Math.round(from.x + (point.x - from.x) * f),
                        Math.round(from.y + (point.y - from.y) * f)));
            }
        });
        move.start();
    }
}
