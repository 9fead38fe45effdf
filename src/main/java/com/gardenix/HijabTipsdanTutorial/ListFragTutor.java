/*
 * List screen for tutorials. Creating the view enables the action bar's up button, shows a
 * progress dialog, and starts FetchDataTask2 on a fixed URL with this fragment as its
 * FetchDataListener. On completion the dialog closes and ApplicationAdapter fills the list; on
 * failure the dialog closes and the message is shown. Tapping a row plays a scale animation, then
 * opens Tutor with the row's id text.
 */
package com.gardenix.HijabTipsdanTutorial;

import android.app.ListFragment;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;

public class ListFragTutor extends ListFragment implements
        FetchDataListener {
    private ProgressDialog dialog;
    @Override
    public View onCreateView(
                             LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        getActivity().getActionBar().setHomeButtonEnabled(true);
        getActivity().getActionBar().setDisplayHomeAsUpEnabled(true);
        View rootView = inflater.inflate(R.layout.list, container, false);
        // Runs on every view creation, so each time the view is recreated another fetch starts and
        // another progress dialog is shown.
        initView();
        return rootView;
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        // Each tap loads a fresh Animation, so each tap's listener keeps its own idJudul.
        Animation animtrans = AnimationUtils.loadAnimation(
                getActivity(), R.anim.anim_scale);
        // Read before the animation starts, then passed to Tutor as the "id" extra.
        String idJudul = ((TextView) v.findViewById(R.id.id_list))
                .getText().toString();

        v.startAnimation(animtrans);
        animtrans.setAnimationListener(new Animation.AnimationListener() {

            public void onAnimationStart(Animation animtrans) {

            }

            public void onAnimationRepeat(Animation animtrans) {

            }

            public void onAnimationEnd(Animation animtrans) {
                Intent i = new Intent(getActivity(), Tutor.class);
                i.putExtra("id", idJudul);
                startActivity(i);
            }
        });
    }

    public void initView() {
        dialog = ProgressDialog.show(getActivity(), "", "Tunggu Sebentar... ");
        String url = "http://apps.nurani.example/listhijabtutor.php";
        FetchDataTask2 task = new FetchDataTask2(this);
        task.execute(url);
    }

	public void onFetchComplete(List<Application> data) {
        // The dialog closes whether or not the fragment is still attached.
        if(dialog != null){
            dialog.dismiss();
        }
        // A fragment left before the data arrived has no activity to show it in.
        if (getActivity() == null) {
            return;
        }
        ApplicationAdapter adapter = new ApplicationAdapter(getActivity(), data);
		setListAdapter(adapter);

		
	}

	public void onFetchFailure(String msg) {
        if(dialog != null){
            dialog.dismiss();
            // The toast appears only when a dialog exists and the fragment still has an activity.
            if (getActivity() != null) {
                Toast.makeText(getActivity(), msg, Toast.LENGTH_LONG).show();
            }
        }

	}}
