/*
 * Shows a swipeable set of pages for the entry chosen by the "id" extra, one page per JSON array
 * element. onCreate builds a one-time help overlay, a progress dialog and a ViewPager with a
 * circle indicator, then starts JSONParse. JSONParse downloads the raw response text in the
 * background. In onPostExecute it dismisses the dialog, shows the overlay on first use, turns each
 * element into an Application and pushes the list into SectionsPagerAdapter, which builds a
 * DummySectionFragment per page. Each fragment shows its page's text and image, opens ViewGambar
 * for a full view, and starts LongTask on a long press.
 */
package com.gardenix.HijabTipsdanTutorial;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiscCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.viewpagerindicator.CirclePageIndicator;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import uk.co.senab.photoview.PhotoViewAttacher;

public class Tutor extends FragmentActivity {

	/**
	 * Same preferences file name as SplashScreen.PREFS_NAME. The dialogShown flag kept in it
	 * records that the overlay has been seen.
	 */
	public static final String PREFS_NAME = "MyPrefsFile1";
	public static ArrayAdapter<Application> leftList;
	SectionsPagerAdapter mSectionsPagerAdapter;
	Dialog overlayInfo;
	Context context;
	ViewPager mViewPager;
	ProgressDialog pDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getActionBar().setDisplayHomeAsUpEnabled(false);
		setContentView(R.layout.tutor);
		overlayInfo = new Dialog(this);
		// With no title, a transparent background and the dim flag cleared, the overlay layout
		// appears over the pager exactly as drawn.
		overlayInfo.requestWindowFeature(Window.FEATURE_NO_TITLE);
		overlayInfo.getWindow().setBackgroundDrawable(
				new ColorDrawable(android.graphics.Color.TRANSPARENT));
		overlayInfo.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		overlayInfo.setContentView(R.layout.overlay);
		Button b = overlayInfo.findViewById(R.id.button1);
		b.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				overlayInfo.cancel();
			}
		});

		pDialog = new ProgressDialog(this);
		pDialog.setMessage("Tunggu Sebentar ...");
		pDialog.setIndeterminate(false);
		pDialog.setCancelable(false);
		// The user cannot dismiss this dialog; it stays up until JSONParse.onPostExecute dismisses
		// it.
		pDialog.show();

		// Create the adapter that will return a fragment for each tutorial
		// page.
		mSectionsPagerAdapter = new SectionsPagerAdapter(
				getSupportFragmentManager());

		// Set up the ViewPager with the sections adapter.
		mViewPager = findViewById(R.id.pager);
		// The adapter starts with an empty list, so the pager shows no pages until pushData runs.
		mViewPager.setAdapter(mSectionsPagerAdapter);
		CirclePageIndicator cc = findViewById(R.id.indicator);
		cc.setViewPager(mViewPager);

		// The listener goes on the indicator rather than the pager, because the indicator
		// registers itself with the pager and forwards page events.
		cc.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrollStateChanged(int state) {
			}

			@Override
			public void onPageScrolled(int position, float jml, int pos) {
			}

			@Override
			public void onPageSelected(int position) {
				// position is zero-based, so the first page toasts "Halaman 1".
				int po = position + 1;
				Toast.makeText(Tutor.this, "Halaman " + po, Toast.LENGTH_SHORT)
						.show();
			}
		});

		
		new JSONParse().execute();

	}

	private void nextPage() {
	}
	  
	private class JSONParse extends AsyncTask<String, String, String> {

		@Override
		protected String doInBackground(String... args) {
			// Getting JSON from URL
			String pageContent = null;
			try {
				// URLEncoder's UnsupportedEncodingException is a subclass of IOException, so the
				// single catch below covers it along with network failures.
				String id = getIntent().getStringExtra("id");
				Log.e("sad", id);
				String url = "http://api.tutorial-host.example/hijabtutor.php?data=" + URLEncoder.encode(id, "UTF-8");
				HttpClient client = new DefaultHttpClient();
				HttpGet httpget = new HttpGet(url);
				HttpResponse response = client.execute(httpget);
				HttpEntity entity = response.getEntity();
				InputStream is = entity.getContent();
				pageContent = FetchDataTask.streamToString(is);

			} catch (IOException e) {
			}

			// After any caught failure pageContent stays null, and onPostExecute reports that as
			// "Data empty".
			return pageContent;
		}

		@Override
		protected void onPostExecute(String jason) {
			pDialog.dismiss();
			// The overlay shows only while dialogShown is false. The flag is set as soon as the
			// overlay appears, and commit() writes it synchronously, so later launches skip the
			// overlay.
			SharedPreferences settings = getSharedPreferences(PREFS_NAME,
					MODE_PRIVATE);
			Boolean dialogShown = settings.getBoolean("dialogShown", false);

			if (!dialogShown) {
				// change value
				overlayInfo.show();
				SharedPreferences.Editor editor = settings.edit();
				editor.putBoolean("dialogShown", true);
				editor.commit();
			}
			if (jason == null) {
				Toast.makeText(Tutor.this, "Data empty", Toast.LENGTH_SHORT)
						.show();
			} else {
				Log.d("json", jason.toString());
				try {
					// The response must be a top-level JSON array. Each element needs desk, foto,
					// id_judul, judul and no_urut; a missing key throws JSONException, drops the
					// whole list and shows "Data empty".
					JSONArray jsonArray = new JSONArray(jason);
					List<Application> apps = new ArrayList<Application>();

					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject json = jsonArray.getJSONObject(i);
						Application app = new Application();
						// desk goes into title and judul into tipe.
						// DummySectionFragment.newInstance maps them back to the same key names.
						app.setTitle(json.getString("desk"));
						app.setGambar(json.getString("foto"));
						app.setId(json.getString("id_judul"));
						app.setTipe(json.getString("judul"));
						app.setNo(json.getString("no_urut"));
						apps.add(app);
					}
					// Pages change only after every element has parsed, so a partial list is never
					// shown.
					mSectionsPagerAdapter.pushData(apps);

				} catch (JSONException e) {
					e.printStackTrace();
					Toast.makeText(Tutor.this, "Data empty", Toast.LENGTH_SHORT).show();

				}

			}

		}
	}

	public class MyCustomAdapter extends ArrayAdapter<Application> {

		private List<Application> items;

		public MyCustomAdapter(Context ctx, List<Application> items) {
			super(ctx, R.layout.tutor, items);
			this.items = items;
		}

	}

	/**
	 * Backs the pager with a list of Application. The list starts empty and changes only through
	 * pushData.
	 */
	public class SectionsPagerAdapter extends FragmentPagerAdapter {
		private List<Application> mListData = new ArrayList<Application>();

		public SectionsPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {
			// Each call builds a new fragment from the element at position. The pager only asks
			// for positions below getCount().
			Application application = mListData.get(position);
			return DummySectionFragment.newInstance(application);
		}

		@Override
		public int getCount() {
			return mListData.size();
		}

		/**
		 * Replaces the list rather than appending to it. notifyDataSetChanged makes the pager and
		 * indicator read getCount again. It is called on the main thread from onPostExecute.
		 */
		public void pushData(List<Application> listData) {
			// begin from start
			mListData.clear();
			mListData.addAll(listData);
			notifyDataSetChanged();
		}
	}

	public static class DummySectionFragment extends Fragment {

		public static ArrayAdapter<Application> ls;
		public static final String ARG_SECTION_NUMBER = "section_number";
		String ExtStorageDirectory;
		File file;
		String sdCard;
		String savedFilePath;
		Bitmap bitmap;
		

		/**
		 * Copies the five Application values into the argument Bundle under the JSON key names.
		 * The framework can then rebuild the fragment from its arguments alone, which is also why
		 * the public no-argument constructor below exists.
		 */
		public static DummySectionFragment newInstance(Application application) {
			Bundle bundle = new Bundle();
			bundle.putString("id_judul", application.getId()); 
			bundle.putString("judul", application.getTipe());
			bundle.putString("desk", application.getTitle());
			bundle.putString("gambar", application.getGambar()); 
			bundle.putString("no_urut", application.getNo()); 
			DummySectionFragment fragment = new DummySectionFragment();
			fragment.setArguments(bundle);
			return fragment;
		}

		public DummySectionFragment() {
		
		}

		@Override
		public View onCreateView(final LayoutInflater inflater,
				final ViewGroup container, Bundle savedInstanceState) {
			// Each view creation builds a configuration and hands it to init on the shared
			// ImageLoader. It uses a disc cache in the app cache directory with MD5 file names,
			// and LIFO order so the most recently requested image loads first.
			File cacheDir = StorageUtils.getCacheDirectory(this.getActivity());
			
			   DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder()
               .showImageOnLoading(R.drawable.ic_gambar)//stub_image -sementara ini
               .showImageForEmptyUri(R.drawable.ic_gambar)//image_for_empty_url -foto default saat tdk dimemukan
               .showImageOnFail(R.drawable.ic_gambar)//image_for_empty_url -message error
               .cacheInMemory(true)
               .cacheOnDisk(true)
               .considerExifParams(true)
               .displayer(new RoundedBitmapDisplayer(20))
               .build();
			   
			   ImageLoaderConfiguration confige
	             = new ImageLoaderConfiguration.Builder(getActivity())
	                     .threadPriority(Thread.NORM_PRIORITY - 2)
	                     .denyCacheImageMultipleSizesInMemory()
	                     .diskCacheFileNameGenerator(new Md5FileNameGenerator())
	                     .diskCache(new UnlimitedDiscCache(cacheDir))
	                     .tasksProcessingOrder(QueueProcessingType.LIFO)
	                     .diskCacheSize(50 * 1024 * 1024) // 50 Mb
	                     .writeDebugLogs() // Remove for release app
	                     .build();
			   ImageLoader.getInstance().init(confige);
			Bundle bundle = getArguments();

			View rootView = inflater.inflate(R.layout.fragment_main_dummy,
					container, false);
			TextView desk = rootView.findViewById(R.id.textView1);

			desk.setText(bundle.getString("desk"));
			final ImageView imageView;
			// "gambar" holds the element's foto value.
			String url =bundle.getString("gambar");

			ImageLoader imageLoader = ImageLoader.getInstance(); // Get singleton
																	// instance
			DisplayImageOptions options = new DisplayImageOptions.Builder()
					.cacheInMemory(true).cacheOnDisc(true)
					.showImageOnLoading(R.drawable.ic_loading)
					.showImageForEmptyUri(R.drawable.ic_gambar)
					.showImageOnFail(R.drawable.ic_gambar)
					.resetViewBeforeLoading(true)
					.showImageForEmptyUri(null).showImageOnFail(null)
					.showImageOnLoading(null).build();
			 imageView = rootView.findViewById(R.id.banner);

			imageLoader.displayImage(url, imageView, options); 
			
			// Copied into final locals so the tap listener below can send them to ViewGambar,
			// which uses them to request the full image.
			final String id = bundle.getString("id_judul");
			final String no = bundle.getString("no_urut");
			
	      
			// A click only shows the hint and attaches a new PhotoViewAttacher to the banner. Each
			// click creates another attacher. Opening ViewGambar needs a later tap on the attached
			// image.
			imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
               	 Toast.makeText(getActivity(),
                             "Tap 2 kali untuk memperbesar",
                             Toast.LENGTH_SHORT).show();
                   	 PhotoViewAttacher pv = new PhotoViewAttacher(imageView);
                   	 pv.update();
                   	 // A single tap on the attached picture opens it full screen.
                   	 pv.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
                   		 @Override
                   		 public void onViewTap(View view, float x, float y) {
                   			 Intent i = new Intent(getActivity(), ViewGambar.class);
                   			 i.putExtra("id_judul", id);
                   			 i.putExtra("no_urut", no);
                   			 startActivity(i);
                   		 }
                   	 });
                }
            });
			
			// Returning false leaves the long press unconsumed, so the click listener still runs
			// when the finger lifts.
			imageView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
               	 // v is the banner itself, and findViewById on a view matches that view, so i is
               	 // the same ImageView.
               	 ImageView i = v.findViewById(R.id.banner);
               	    Bundle bundle = getArguments();
               	    String nama =bundle.getString("judul");
                     String fileUrl =bundle.getString("gambar");
                     // LongTask receives the image URL, the judul value as a name, the banner view
                     // and the activity.
                     LongTask l=new LongTask(fileUrl,nama,i,getActivity());
                     l.execute();
                   
                   return false;
                }
            });
			
			return rootView;
		}
	}
}
