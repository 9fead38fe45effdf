package com.gardenix.HijabTipsdanTutorial;

import android.app.Activity;
import android.os.Bundle;
import android.view.MenuItem;

/**
 * Hosts the tutorial list; the action bar's up button shows Back, which opens Home without the
 * tour.
 */
public class MainTutor extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction()
                    .add(android.R.id.content, new ListFragTutor()).commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            getFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new Back()).commit();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
