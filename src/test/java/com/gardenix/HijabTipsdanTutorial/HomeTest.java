/*
 * Robolectric tests of the app's start and its home screen, run against the stub server that
 * StubServerTestBase provides. They check that the splash fades in and opens Home, that the
 * showcase tour steps through its titles and then leaves the window, that Info shows a dialog,
 * that Share sends a chooser with a text link, that the back key goes to the launcher, and that
 * About opens from its button. Waits go through the base class's await.
 */
package com.gardenix.HijabTipsdanTutorial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.Button;

import com.example.jav.ShowcaseView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

public class HomeTest extends StubServerTestBase {

    /**
     * Looks among the decor view's direct children, where build adds the overlay; returns null
     * once hide has removed it.
     */
    static ShowcaseView showcase(Home home) {
        ViewGroup decor = (ViewGroup) home.getWindow().getDecorView();
        for (int i = 0; i < decor.getChildCount(); i++) {
            if (decor.getChildAt(i) instanceof ShowcaseView) {
                return (ShowcaseView) decor.getChildAt(i);
            }
        }
        return null;
    }

    private static Home home() {
        // setup takes the activity through create, start and resume, and makes it visible.
        return Robolectric.buildActivity(Home.class).setup().get();
    }

    @Test
    public void launcherSplashFadesInThenOpensHomeAfterThreeSeconds() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(SplashScreen.class.getName(), launch.getComponent().getClassName());
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class, launch).setup().get();
        assertTrue(splash.findViewById(R.id.splashscreen).getAnimation() instanceof AlphaAnimation);
        assertTrue(splash.findViewById(R.id.watermark).getAnimation() instanceof AlphaAnimation);
        // At 1.5 s, half of the splash's 3 s, no activity may have been started yet.
        Thread.sleep(1500);
        assertNull(shadowOf(splash).peekNextStartedActivity());
        // Then waits until the splash finishes itself, after which the next started activity must
        // be Home.
        await(splash::isFinishing);
        assertEquals(Home.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void tourStepsThroughTheButtonsThenHides() throws Exception {
        Home home = home();
        ShowcaseView showcase = showcase(home);
        // The overlay stays INVISIBLE until its fade-in starts, so the test waits for VISIBLE
        // before reading its text.
        await(() -> showcase.getVisibility() == View.VISIBLE);
        assertTrue(hasText(showcase, "Hello NuraniLover!"));
        Button button = null;
        // The overlay adds exactly one Button as a direct child, with the texts inside a separate
        // card, so this loop finds it.
        for (int i = 0; i < showcase.getChildCount(); i++) {
            if (showcase.getChildAt(i) instanceof Button) {
                button = (Button) showcase.getChildAt(i);
            }
        }
        assertEquals("OK", button.getText().toString());
        // Each click must advance the tour to the next title; after the fourth click the button
        // reads Close.
        for (String title : new String[] {"Hijab Terbaru", "Hijab Terpopuler", "Hijab Tutorial", "Hijab Tips"}) {
            button.performClick();
            assertTrue(title, hasText(showcase, title));
        }
        assertEquals("Close", button.getText().toString());
        button.performClick();
        // hide removes the overlay only when its fade-out ends, so the test waits for that.
        await(() -> showcase(home) == null);
    }

    @Test
    public void infoShowsTheDescriptionDialog() {
        home().findViewById(R.id.Info).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Info", shadowOf(dialog).getTitle().toString());
        // Only the start of the message is checked, so the rest of the description may change.
        assertTrue(shadowOf(dialog).getMessage().toString().startsWith("Aplikasi lengkap untuk Hijabers"));
        assertEquals("Tutup", dialog.getButton(DialogInterface.BUTTON_NEUTRAL).getText().toString());
    }

    @Test
    public void shareOffersTheAppsLink() {
        Home home = home();
        home.findViewById(R.id.Share).performClick();
        // Share wraps the send intent in a chooser, so the plain-text intent is read from the
        // chooser's EXTRA_INTENT.
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("https://play.google.com/store/apps/details?id=com.gardenix.HijabTipsdanTutorial",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void backKeyGoesToTheLauncherAndHomeStays() {
        Home home = home();
        // Back must start the launcher's home intent instead of finishing, so Home stays alive
        // underneath.
        home.onBackPressed();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, intent.getAction());
        assertTrue(intent.hasCategory(Intent.CATEGORY_HOME));
        assertFalse(home.isFinishing());
    }

    @Test
    public void aboutOpensAfterTheButtonsAnimation() throws Exception {
        // openFromHome comes from the base class and returns the screen that the button starts
        // once its animation has run.
        assertTrue(openFromHome(R.id.btnAbout) instanceof About);
    }
}
