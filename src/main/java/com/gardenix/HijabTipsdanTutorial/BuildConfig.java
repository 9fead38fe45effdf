package com.gardenix.HijabTipsdanTutorial;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
