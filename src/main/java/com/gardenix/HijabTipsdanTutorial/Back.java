/*
 * A fragment that, when asked for its view, starts Home with the extra "false" set to false, which
 * skips Home's showcase tour, and supplies no view of its own.
 */
package com.gardenix.HijabTipsdanTutorial;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Back extends Fragment {
	
	 @Override
	    public View onCreateView(
	            LayoutInflater inflater, ViewGroup container,
	            Bundle savedInstanceState) {
	        	
	    	Intent i = new Intent(getActivity(), Home.class);
	        i.putExtra("false", false);
		    startActivity(i);
	    	return null;

}
}
