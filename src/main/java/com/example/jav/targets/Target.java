package com.example.jav.targets;

import android.graphics.Point;

/**
 * Something a ShowcaseView can point at.
 */
public interface Target {

    /**
     * No point on screen: the showcase shows its card without a circle.
     */
    Target NONE = new Target() {
        @Override
        public Point getPoint() {
            return null;
        }
    };

    Point getPoint();
}
