package com.gardenix.HijabTipsdanTutorial;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * A row per item: its title, and its id in the hidden id_list view that the lists read back.
 */
public class ApplicationAdapter extends ArrayAdapter<Application> {

    public ApplicationAdapter(Context context, List<Application> items) {
        super(context, R.layout.list_item, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        if (row == null) {
            row = LayoutInflater.from(getContext()).inflate(R.layout.list_item, parent, false);
        }
        Application app = getItem(position);
        ((TextView) row.findViewById(R.id.id_list)).setText(app.getId());
        ((TextView) row.findViewById(R.id.title)).setText(app.getTitle());
        return row;
    }
}
