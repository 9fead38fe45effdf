/*
 * Shows a splash layout whose logo and watermark fade in, then opens Home and finishes itself. A
 * background thread counts elapsed time in 100 ms steps while _active is true. When waited reaches
 * _splashTime, or the thread is interrupted, it opens Home.
 */
package com.gardenix.HijabTipsdanTutorial;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.CheckBox;
import android.widget.ImageView;

public class SplashScreen extends Activity {
	ImageView logo;
	ImageView water;
	MediaPlayer mm;
	ImageView text;
	protected boolean _active = true;
	/**
	 * With 100 ms steps, 3000 means 30 sleeps before Home starts.
	 */
	protected int _splashTime = 3000; // time to display the splash screen in ms

	// animation for logo to fade;
	Animation logoFadeIn = new AlphaAnimation(0.0f, 1.0f);
	Animation logoFadeOut = new AlphaAnimation(0.0f, 1.0f);
	Intent i;
	public static final String PREFS_NAME = "MyPrefsFile1";
	public CheckBox dontShowAgain;

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.splashscreen);

		// fade splash screen in
		logo = findViewById(R.id.splashscreen);
		water = findViewById(R.id.watermark);
		
		// The fade lasts 1000 ms and begins 1000 ms after display, so it ends at about 2000 ms,
		// before the 3000 ms hand-off.
		logoFadeIn.setDuration(1000);
		logoFadeIn.setStartOffset(1000);

		logo.setAnimation(logoFadeIn);
		// Both views share one Animation object, so they fade in step.
		water.setAnimation(logoFadeIn);

		// thread for displaying the SplashScreen
		Thread splashTread = new Thread() {
			@Override
			public void run() {
				int waited = 0;
				try {
					// waited only grows while _active holds, so clearing _active stops the loop at
					// its next check.
					while (_active && (waited < _splashTime)) {
						sleep(100);
						if (_active) {
							waited += 100;
						}
					}
				} catch (InterruptedException e) {
					// do nothing
				} finally {
					// finally runs after both a normal end and an interrupt, so Home opens either
					// way. finish() keeps Back from returning to the splash.
					Intent i = new Intent(SplashScreen.this, Home.class);
					startActivity(i);
					SplashScreen.this.finish();
				}
			}

		};
		splashTread.start();
	}

}
