/*
 * Callbacks for a data fetch, giving either the loaded Application list or a failure message.
 */
package com.gardenix.HijabTipsdanTutorial;

import java.util.List;

public interface FetchDataListener{
	public void onFetchComplete(List<Application> data);
	
	public void onFetchFailure(String msg);
}
