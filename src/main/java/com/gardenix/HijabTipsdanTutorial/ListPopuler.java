package com.gardenix.HijabTipsdanTutorial;

/**
 * The most viewed tips and tutorials first.
 */
public class ListPopuler extends ListItems {

    @Override
    protected String url() {
        return "http://apps.nurani.example/listpopuler.php";
    }
}
