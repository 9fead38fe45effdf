package com.example.jav;

import android.os.Build;

public class ApiUtils {

    /**
     * View.setAlpha and the property animators exist from Honeycomb (API 11) on.
     */
    public boolean isCompatWithHoneycomb() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
    }
}
