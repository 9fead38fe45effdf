package com.gardenix.HijabTipsdanTutorial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import server.StubServer;

public class TutorTest extends StubServerTestBase {

    private static Tutor open(String id, int pages) throws InterruptedException {
        Context context = RuntimeEnvironment.getApplication();
        Tutor tutor = Robolectric.buildActivity(Tutor.class, new Intent(context, Tutor.class).putExtra("id", id))
                .setup().get();
        if (pages > 0) {
            ViewPager pager = tutor.findViewById(R.id.pager);
            await(() -> pager.getAdapter().getCount() == pages && pager.getChildCount() > 0);
        }
        return tutor;
    }

    /**
     * The picture of the pager's page at position, once that page's fragment has its view.
     */
    private static ImageView picture(Tutor tutor, int position) throws InterruptedException {
        String tag = "android:switcher:" + R.id.pager + ":" + position;
        await(() -> tutor.getSupportFragmentManager().findFragmentByTag(tag) != null);
        return tutor.getSupportFragmentManager().findFragmentByTag(tag).getView().findViewById(R.id.banner);
    }

    @Test
    public void showsOnePagePerPageAndTheHelpOverlayOnlyOnce() throws Exception {
        Tutor tutor = open("HJB0000016", 2);
        assertTrue(hasText(tutor.mViewPager, "Lipat pashmina menjadi dua"));
        assertTrue(tutor.overlayInfo.isShowing());
        tutor.mViewPager.setCurrentItem(1);
        assertEquals("Halaman 2", ShadowToast.getTextOfLatestToast());

        Tutor again = open("HJB0000017", 1);
        assertFalse(again.overlayInfo.isShowing());
    }

    @Test
    public void toastsDataEmptyWhenTheServerIsDown() throws Exception {
        StubServer.stop();
        open("HJB0000016", 0);
        await(() -> "Data empty".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void tappedPictureOpensFullScreenWithThatPage() throws Exception {
        Tutor tutor = open("HJB0000016", 2);
        tutor.mViewPager.setCurrentItem(1);
        ImageView picture = picture(tutor, 1);
        await(() -> picture.getDrawable() != null);
        picture.performClick();
        assertEquals("Tap 2 kali untuk memperbesar", ShadowToast.getTextOfLatestToast());
        long now = SystemClock.uptimeMillis();
        picture.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 20, 20, 0));
        picture.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 20, 20, 0));
        await(() -> shadowOf(tutor).peekNextStartedActivity() != null);
        Intent full = shadowOf(tutor).peekNextStartedActivity();
        assertEquals("HJB0000016", full.getStringExtra("id_judul"));
        assertEquals("2", full.getStringExtra("no_urut"));

        ImageLoader.getInstance().destroy();
        tutor.getSharedPreferences(SplashScreen.PREFS_NAME, Context.MODE_PRIVATE).edit()
                .putString("server", "127.0.0.1").commit();
        assertTrue(follow(tutor) instanceof ViewGambar);
        awaitPicture("http://apps.nurani.example/gambar/pashmina2.png");
    }

    @Test
    public void longPressSavesThePictureToTheDevice() throws Exception {
        Tutor tutor = open("HJB0000016", 2);
        picture(tutor, 0).performLongClick();
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                "Hijab Pashmina Simple.png");
        await(() -> ("Gambar disimpan di " + saved.getAbsolutePath()).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(new File("stubs/gambar/pashmina1.png").length(), saved.length());
    }
}
