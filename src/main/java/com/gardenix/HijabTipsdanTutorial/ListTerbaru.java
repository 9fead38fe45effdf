package com.gardenix.HijabTipsdanTutorial;

/**
 * Newest tips and tutorials first.
 */
public class ListTerbaru extends ListItems {

    @Override
    protected String url() {
        return "http://apps.nurani.example/listterbaru.php";
    }
}
