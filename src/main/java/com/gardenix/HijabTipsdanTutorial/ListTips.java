/*
 * Points the shared list screen at the tips list script; ListItems does the fetching, the display
 * and the row clicks.
 */
package com.gardenix.HijabTipsdanTutorial;

/**
 * The tips list.
 */
public class ListTips extends ListItems {

    @Override
    protected String url() {
        return "http://apps.nurani.example/listtips.php";
    }
}
