/*
 * Main menu screen. It wires seven buttons: four list buttons and About play an animation before
 * opening their screens, Info opens a dialog and Share opens a chooser. When the launching
 * intent's "false" extra is absent or true, it builds a ShowcaseView tour. Each tap on the tour's
 * button reaches onClick, which uses counter to move the highlight across the four list buttons in
 * order and then hides the tour. Back sends the user to the device home screen instead of closing
 * this activity.
 */
package com.gardenix.HijabTipsdanTutorial;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;

import com.example.jav.ApiUtils;
import com.example.jav.ShowcaseView;
import com.example.jav.targets.Target;
import com.example.jav.targets.ViewTarget;

public class Home extends Activity implements View.OnClickListener {

    /**
     * Used only by setAlpha, to decide whether View.setAlpha may be called.
     */
    private final ApiUtils apiUtils = new ApiUtils();
    private Button btnTerbaru, btnPopuler, btnTutor, btnAbout, btnTips, btnInfo, btnShare;
    /**
     * Tour step index that onClick advances on every tap: 0 to 3 each pick a button to highlight,
     * 4 hides the tour, and later values match no case.
     */
    private int counter = 0;
    private ShowcaseView showcaseView;
    private boolean showDemo = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because window features cannot be requested once
        // content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.home);
        // Loaded once and shared by the Terbaru, Populer, Tutor and Tips listeners below, while
        // animasi serves only About.
        Animation animRotate = AnimationUtils.loadAnimation(this, R.anim.anim_rotate);
        Animation animasi = AnimationUtils.loadAnimation(this, R.anim.scale);
        btnTerbaru = findViewById(R.id.btnTerbaru);
        btnPopuler = findViewById(R.id.btnPopuler);
        btnTutor = findViewById(R.id.btnTutor);
        btnAbout = findViewById(R.id.btnAbout);
        btnTips = findViewById(R.id.btnTips);
        btnInfo=findViewById(R.id.Info);
        btnShare=findViewById(R.id.Share);
        // Defaults to true, so a plain launch shows the tour. Example: started from Back, the
        // extra is false, so kondisi is false and showcaseView stays null.
        Boolean kondisi = getIntent().getBooleanExtra("false", true);

        if (kondisi) {
            // Starts with no target and sends taps on the tour's button to this activity's
            // onClick; the button is relabelled with R.string.ok right after build.
            showcaseView = new ShowcaseView.Builder(this)
                    .setTarget(Target.NONE)
                    .setOnClickListener(this)
                    .setContentTitle("Hello NuraniLover!")
                    .setContentText("Selamat datang di aplikasi mobile Nurani."+" Disini kamu bisa mengupdate informasi seputar tips, fashion, kecantikan & kesehatan dan tutorial exclusive dari Nurani")
                    .setStyle(R.style.CustomShowcaseTheme)
                    .build();

            showcaseView.setButtonText(getString(R.string.ok));
        }
        // Info opens the dialog built in click().
        btnInfo.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                click();
            }
        });
        btnShare.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                // Shares the store link as plain text through a system chooser, so the user picks
                // the app that receives it.
                Intent share = new Intent(android.content.Intent.ACTION_SEND);
                share.setType("text/plain");
                // Marks the launched activity to be cleared from this task when the task is reset.
                share.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
                share.putExtra(Intent.EXTRA_SUBJECT, "Aku udap pakai aplikasi ini, keren loh!");
                share.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.gardenix.HijabTipsdanTutorial");
                startActivity(Intent.createChooser(share, "Share This App!"));
            }
        });
        btnAbout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is set just after the animation starts, and About opens only once
                // the scale animation has ended.
                v.startAnimation(animasi);
                animasi.setAnimationListener(new Animation.AnimationListener() {
                    public void onAnimationStart(Animation animasi) {
                    }

                    public void onAnimationRepeat(Animation animasi) {

                    }

                    public void onAnimationEnd(Animation animasi) {
                        Intent i = new Intent(Home.this, About.class);
                        startActivity(i);
                    }
                });
            }
        });

        btnTerbaru.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // animRotate is shared by four buttons; each click replaces its listener, so the
                // end callback opens the screen of the last button tapped.
                v.startAnimation(animRotate);
                animRotate.setAnimationListener(new Animation.AnimationListener() {
                    public void onAnimationStart(Animation animRotate) {
                    }

                    public void onAnimationRepeat(Animation animRotate) {

                    }

                    public void onAnimationEnd(Animation animRotate) {
                        Intent i = new Intent(Home.this, ListTerbaru.class);
                        startActivity(i);
                        // Replaces the default transition and must follow startActivity. Terbaru
                        // and Tutor use left_in/right_out, while Populer and Tips use
                        // right_in/left_out.
                        overridePendingTransition(R.anim.left_in, R.anim.right_out);

                    }
                });
            }
        });

        btnPopuler.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.startAnimation(animRotate);
                animRotate.setAnimationListener(new Animation.AnimationListener() {
                    public void onAnimationStart(Animation animRotate) {
                    }

                    public void onAnimationRepeat(Animation animRotate) {

                    }

                    public void onAnimationEnd(Animation animRotate) {
                        Intent i = new Intent(Home.this, ListPopuler.class);
                        startActivity(i);
                        overridePendingTransition(R.anim.right_in, R.anim.left_out);

                    }
                });
            }
        });

        btnTutor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.startAnimation(animRotate);
                animRotate.setAnimationListener(new Animation.AnimationListener() {
                    public void onAnimationStart(Animation animRotate) {
                    }

                    public void onAnimationRepeat(Animation animRotate) {

                    }

                    public void onAnimationEnd(Animation animRotate) {
                        Intent i = new Intent(Home.this, MainTutor.class);
                        startActivity(i);
                        overridePendingTransition(R.anim.left_in, R.anim.right_out);
                    }
                });
            }
        });

        btnTips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.startAnimation(animRotate);
                animRotate.setAnimationListener(new Animation.AnimationListener() {
                    public void onAnimationStart(Animation animRotate) {
                    }

                    public void onAnimationRepeat(Animation animRotate) {

                    }

                    public void onAnimationEnd(Animation animRotate) {
                        Intent i = new Intent(Home.this, ListTips.class);
                        startActivity(i);
                        overridePendingTransition(R.anim.right_in, R.anim.left_out);

                    }
                });

            }

        });
    }

    /**
     * Applies alpha to each given view only when apiUtils.isCompatWithHoneycomb() returns true,
     * because View.setAlpha exists from API 11 (Honeycomb); otherwise, or with no views, it does
     * nothing.
     */
    private void setAlpha(float alpha, View... views) {
        if (apiUtils.isCompatWithHoneycomb()) {
            for (View view : views) {
                view.setAlpha(alpha);
            }
        }
    }

    /**
     * Receives taps on the tour's button only, since the menu buttons have their own listeners.
     * Example: the first tap (counter 0) highlights btnTerbaru. The fourth tap (counter 3)
     * highlights btnTips and relabels the button Close. The fifth tap (counter 4) hides the tour
     * and sets the four buttons' alpha to 1.
     */
    @Override
    public void onClick(View v) {
            switch (counter) {
                case 0:
                    showcaseView.setShowcase(new ViewTarget(btnTerbaru), true);
                    showcaseView.setContentTitle("Hijab Terbaru");
                    showcaseView.setContentText("Berisi Tips dan Tutorial terbaru yang up-to-date");
                    break;
                case 1:
                    showcaseView.setShowcase(new ViewTarget(btnPopuler), true);
                    showcaseView.setContentTitle("Hijab Terpopuler");
                    showcaseView.setContentText("Berisi Tips dan Tutorial yang sedang Trend versi Nurani");
                    break;
                case 2:
                    showcaseView.setShowcase(new ViewTarget(btnTutor), true);
                    showcaseView.setContentTitle("Hijab Tutorial");
                    showcaseView.setContentText("Berisi Tutorial hijab nurani yang membuatmu terlihat lebih cantik");
                    break;
                case 3:
                    showcaseView.setShowcase(new ViewTarget(btnTips), true);
                    showcaseView.setContentTitle("Hijab Tips");
                    showcaseView.setContentText("Berisi Tips hijab nurani yang menarik");
                    showcaseView.setButtonText("Close");
                    break;

                case 4:
                    showcaseView.hide();
                    setAlpha(1.0f, btnTerbaru, btnPopuler, btnTutor, btnTips);
                    break;
            }
        // Runs after the switch on every tap, so counter keeps rising past 4, where no case
        // matches and nothing changes.
        counter++;
    }
    /**
     * Shows a one-button info dialog. The neutral button's listener is empty, and the dialog
     * closes itself when that button is pressed.
     */
    public void click(){
        AlertDialog.Builder adb = new AlertDialog.Builder(Home.this);
        adb.setTitle("Info");
        // The text goes through Html.fromHtml, so any HTML tags in it would be rendered instead of
        // shown as characters.
        adb.setMessage(Html.fromHtml("Aplikasi lengkap untuk Hijabers yang berisikan Hijab Tips, Tutorial dan Update seputar dunia Hijab Terkini dari Smartphonemu"));
        adb.setNeutralButton("Tutup", new AlertDialog.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        adb.show();
    }
	/**
	 * Instead of finishing, this launches the device home screen and leaves this activity in its
	 * task.
	 */
	@Override
	public void onBackPressed()
	{
		
		Intent intent = new Intent(Intent.ACTION_MAIN);
		intent.addCategory(Intent.CATEGORY_HOME);
		// NEW_TASK lets the home screen open in its own task rather than on top of this one.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
	}
}
