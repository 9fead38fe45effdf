/*
 * Shows one entry chosen by the "id" extra of the launching Intent. onCreate shows a progress
 * dialog that cannot be cancelled, sets up the shared ImageLoader and starts JSONParse. Its
 * background step fetches JSON for the encoded id. onPostExecute then dismisses the dialog and
 * fills the heading, description and banner from the first element of the "data" array. The views
 * are looked up in onPreExecute and shared with onPostExecute through the uid and deski fields.
 */
package com.gardenix.HijabTipsdanTutorial;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.util.Linkify;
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

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class Tips extends Activity {
	TextView uid,idm,deski;
	private ProgressDialog dialog;
	JSONArray user = null;
	/**
	 * Keys read from the first element of the "data" array: j gives the heading text, k the
	 * description and i the banner image URL.
	 */
	private static final String TAG_ID = "j";
	private static final String TAG_DESK = "k";
	private static final String TAG_GAMBAR = "i";
	private static final String TAG_USER = "data";

		@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getActionBar().setDisplayHomeAsUpEnabled(false);
		dialog = new ProgressDialog(Tips.this);
		dialog.setMessage("Tunggu Sebentar... ");

		dialog.setIndeterminate(false);
		dialog.setCancelable(false);
		dialog.show();
		setContentView(R.layout.tips);
		// create default options
		DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder()
				.cacheOnDisc(true).cacheInMemory(true)
				.imageScaleType(ImageScaleType.EXACTLY)
				.displayer(new FadeInBitmapDisplayer(300)).build();
		// create global configuration and initialize ImageLoader with this
		// configuration

		ImageLoaderConfiguration config 
		= new ImageLoaderConfiguration.Builder(getApplicationContext()).defaultDisplayImageOptions(defaultOptions).memoryCache(new WeakMemoryCache()).discCacheSize(100 * 1024 * 1024).build();
		// 100 * 1024 * 1024 bytes sets a 100 MB disc cache limit for the process-wide loader
		// singleton.
		ImageLoader.getInstance().init(config);
		new JSONParse().execute();
		}

	/**
	 * Returns value URL-encoded as UTF-8, so characters such as space or & cannot split the query
	 * string; "a b&c" becomes "a+b%26c". A null value becomes the literal text "null". Java always
	 * provides UTF-8, so the catch only converts the checked exception to an unchecked one.
	 */
	private static String encodeParam(String value) {
		if (value == null) {
			return "null";
		}
		try {
			return URLEncoder.encode(value, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}

	 private class JSONParse extends AsyncTask<String, String, JSONObject> {
			@Override
			protected void onPreExecute() {
				super.onPreExecute();
				// Looked up on the main thread before doInBackground runs, and kept in fields for
				// onPostExecute.
				uid = findViewById(R.id.textView1);
				deski = findViewById(R.id.textView2);


			}
			@Override
			protected JSONObject doInBackground(String... args) {
				JSONParser jParser = new JSONParser();
				 
	        	String data =getIntent().getStringExtra("id");
				// Getting JSON from URL
				String url = "http://api.tutorial-host.example/hijabtips.php?data="+encodeParam(data);
				// The parsed object is passed to onPostExecute, which runs on the main thread.
				return jParser.getJSONFromUrl(url);
			}
			@Override
			protected void onPostExecute(JSONObject json) {
				// Dismissed before parsing, so a JSONException still leaves the dialog closed.
				dialog.dismiss();
				try {
					// Getting JSON Array
					user = json.getJSONArray(TAG_USER);
					// Only the first element is used. An empty array throws JSONException, which
					// lands in the catch and shows "Data empty".
					JSONObject c = user.getJSONObject(0);
					// Storing JSON item in a Variable
					String id =c.getString(TAG_ID).toUpperCase();
					String desk =c.getString(TAG_DESK);
					String url =c.getString(TAG_GAMBAR);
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
					
					 ImageView imageView = findViewById(R.id.banner);
					
					imageLoader.displayImage(url, imageView, options); 
					uid.setText(id);
					deski.setText(desk);
					// Turns web URLs, email addresses, phone numbers and map addresses in the
					// description into tappable links.
					Linkify.addLinks(deski, Linkify.ALL);

				} catch (JSONException e) {
					e.printStackTrace();
					Toast.makeText(Tips.this, "Data empty", Toast.LENGTH_SHORT).show();
				
			}
	 }
	 }
	}
