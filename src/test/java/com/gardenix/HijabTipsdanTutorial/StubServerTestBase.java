package com.gardenix.HijabTipsdanTutorial;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.utils.MemoryCacheUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import server.StubServer;

/**
 * Starts the stub server for each test and lets the app's screens start one another as Android
 * would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class StubServerTestBase {

    @Before
    public void startStub() throws IOException {
        StubServer.start();
    }

    @After
    public void resetImageLoader() {
        if (ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().destroy();
        }
    }

    /**
     * Runs the main looper, animations and network replies included, until done holds.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    /**
     * Creates and shows the activity that from started last.
     */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T follow(Activity from) throws ClassNotFoundException {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started", next);
        Class<T> type = (Class<T>) Class.forName(next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /**
     * Presses one of Home's buttons, lets its animation end and opens the screen it starts.
     */
    static <T extends Activity> T openFromHome(int button) throws Exception {
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        home.findViewById(button).performClick();
        await(() -> shadowOf(home).peekNextStartedActivity() != null);
        return follow(home);
    }

    /**
     * Waits until the image loader has the picture at url in its memory cache.
     */
    static void awaitPicture(String url) throws InterruptedException {
        await(() -> !MemoryCacheUtils.findCachedBitmapsForImageUri(url, ImageLoader.getInstance().getMemoryCache())
                .isEmpty());
    }

    static boolean hasText(View view, String text) {
        ArrayList<View> found = new ArrayList<>();
        view.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }
}
