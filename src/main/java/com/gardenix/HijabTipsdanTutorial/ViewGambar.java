/*
 * Shows one picture full size with zooming. It reads id_judul and no_urut from the launching
 * Intent, which Tutor's fragments supply, and requests the matching record in a background task.
 * In onPostExecute it loads the foto URL into a view with PhotoViewAttacher attached. A progress
 * dialog that cannot be cancelled covers the screen from onCreate until the task finishes.
 */
package com.gardenix.HijabTipsdanTutorial;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.gardenix.helper.JSONParser;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import uk.co.senab.photoview.PhotoViewAttacher;

public class ViewGambar extends Activity {
	TextView  deski;
	private ProgressDialog dialog;
	JSONArray user = null;
		@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, which comes a few steps later.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		dialog = new ProgressDialog(ViewGambar.this);
		dialog.setMessage("Tunggu Sebentar... ");

		dialog.setIndeterminate(false);
		dialog.setCancelable(false);
		dialog.show();
		setContentView(R.layout.viewgambar);
		// create default options
		DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder()
				.cacheOnDisc(true).cacheInMemory(true)
				.imageScaleType(ImageScaleType.EXACTLY)
				.displayer(new FadeInBitmapDisplayer(300)).build();
		// create global configuration and initialize ImageLoader with this
		// configuration
		ImageLoaderConfiguration config
		= new ImageLoaderConfiguration.Builder(getApplicationContext())
		 .defaultDisplayImageOptions(defaultOptions)
		 .memoryCache(new WeakMemoryCache())
		 .discCacheSize(100 * 1024 * 1024).build();
		 // Same loader setup as Tips, including the 100 MB disc cache limit.
		 ImageLoader.getInstance().init(config);
		new JSONParse().execute();
	}

	 private class JSONParse extends AsyncTask<String, String, JSONObject> {
			@Override
			protected void onPreExecute() {
				super.onPreExecute();


			}
			@Override
			protected JSONObject doInBackground(String... args) {
				JSONParser jParser = new JSONParser();
				Intent intent = getIntent();
				// These extras come from the page fragment in Tutor that was tapped.
				String id =intent.getStringExtra("id_judul");
				String no =intent.getStringExtra("no_urut");
				// Getting JSON from URL
				// The server's address is a setting, so a run can point it at another machine.
				String server = getSharedPreferences(SplashScreen.PREFS_NAME, MODE_PRIVATE).getString("server", "192.168.56.1");
				// id and no are appended without encoding, so they must already be URL-safe; id 7
				// and no 2 give "/apps/gambar.php?data=7&no=2".
				String url = "http://" + server + "/apps/gambar.php?data=" + id + "&no=" + no;
				return jParser.getJSONFromUrl(url);
			}
			@Override
			protected void onPostExecute(JSONObject json) {
				// Dismissed before parsing, so a JSONException still leaves the dialog closed.
				dialog.dismiss();
				try {
					// Getting JSON Array
					user = json.getJSONArray("data");
					// Only the first element of "data" is used. An empty array throws
					// JSONException, which ends in the "Data empty" toast.
					JSONObject c = user.getJSONObject(0);
					// Storing JSON item in a Variable
					String url =c.getString("foto");
					 Log.e("asdlas", url);
					ImageLoader imageLoader = ImageLoader.getInstance(); // Get singleton instance
					DisplayImageOptions options = new DisplayImageOptions.Builder()
					.cacheInMemory(true)
					.cacheOnDisc(true)
					.showImageOnLoading(R.drawable.ic_loading)
					.showImageForEmptyUri(R.drawable.ic_gambar)
					.showImageOnFail(R.drawable.ic_gambar)
					.resetViewBeforeLoading(true)
					.showImageForEmptyUri(null)
					.showImageOnFail(null)
					.showImageOnLoading(null)
					.build();
					ImageView imageView = findViewById(R.id.viewgambar);
					PhotoViewAttacher pv = new PhotoViewAttacher(imageView);
					imageLoader.displayImage(url, imageView, options); 
					// update() makes the attacher re-read the view's current drawable and reset
					// its zoom.
					pv.update();
				

				} catch (JSONException e) {
					e.printStackTrace();
					Toast.makeText(ViewGambar.this, "Data empty", Toast.LENGTH_SHORT).show();
				
			}
	 }
	}
}
