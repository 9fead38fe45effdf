package com.gardenix.HijabTipsdanTutorial;

import android.app.ListActivity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import java.util.List;

/**
 * A list filled from one list script on the server; a row opens Tips for a tip and Tutor for a
 * tutorial, with the item's id.
 */
public abstract class ListItems extends ListActivity implements FetchDataListener {
    private ProgressDialog dialog;

    /**
     * The list script that fills this screen.
     */
    protected abstract String url();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dialog = ProgressDialog.show(this, "", "Tunggu Sebentar... ");
        new FetchDataTask(this).execute(url());
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        Application app = (Application) getListAdapter().getItem(position);
        Intent i = new Intent(this, "tips".equals(app.getTipe()) ? Tips.class : Tutor.class);
        i.putExtra("id", app.getId());
        startActivity(i);
    }

    public void onFetchComplete(List<Application> data) {
        dialog.dismiss();
        setListAdapter(new ApplicationAdapter(this, data));
    }

    public void onFetchFailure(String msg) {
        dialog.dismiss();
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }
}
