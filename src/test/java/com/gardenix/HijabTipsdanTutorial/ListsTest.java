/*
 * Tests the list screens against the stub server's fixed data. They cover each list's row titles
 * and order, and which screen a row opens with which id. They also cover the tip page's content
 * and picture, the toasts shown when the server is stopped, and the up button returning to Home
 * without the tour. A last test checks that the tutorial list survives a recreate made before its
 * fetch finishes. Rows are read back from the ListView's children once the async fetch has filled
 * it.
 */
package com.gardenix.HijabTipsdanTutorial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ListActivity;
import android.content.Intent;
import android.os.Looper;
import android.text.style.URLSpan;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import server.StubServer;

public class ListsTest extends StubServerTestBase {

    /**
     * Waits for the list's rows and returns their titles, top first.
     */
    private static List<String> titles(ListView list, int rows) throws InterruptedException {
        // Rows appear only after the fetch completes and the list lays them out; getChildCount
        // counts only laid-out rows, so the expected rows must fit on the screen.
        await(() -> list.getChildCount() == rows);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < rows; i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.title)).getText().toString());
        }
        return titles;
    }

    private static Intent clickRow(Activity activity, ListView list, int position) throws InterruptedException {
        // The start of the next activity is checked with peek, so its intent stays queued for the
        // caller.
        shadowOf(list).performItemClick(position);
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).peekNextStartedActivity();
    }

    private static void assertOpens(ListActivity list, int position, Class<?> screen, String id) throws Exception {
        Intent intent = clickRow(list, list.getListView(), position);
        // Pops the intent, so the next call's peek waits for a new start instead of seeing this
        // one again.
        shadowOf(list).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertEquals(id, intent.getStringExtra("id"));
    }

    @Test
    public void newestListsNewestFirstAndOpensTipsOrTutor() throws Exception {
        // Row 0 carries a tips id and must open Tips, and row 1 carries a tutorial id and must
        // open Tutor; the tipe field decides which.
        ListTerbaru list = openFromHome(R.id.btnTerbaru);
        assertEquals(Arrays.asList("Memilih bahan hijab", "Hijab Segi Empat Kreasi", "Hijab Pashmina Simple",
                "Merawat hijab satin"), titles(list.getListView(), 4));
        assertOpens(list, 0, Tips.class, "TPS0000001");
        assertOpens(list, 1, Tutor.class, "HJB0000017");
    }

    @Test
    public void popularListsMostViewedFirstAndOpensTutorOrTips() throws Exception {
        ListPopuler list = openFromHome(R.id.btnPopuler);
        assertEquals(Arrays.asList("Hijab Pashmina Simple", "Merawat hijab satin", "Hijab Segi Empat Kreasi",
                "Memilih bahan hijab"), titles(list.getListView(), 4));
        assertOpens(list, 0, Tutor.class, "HJB0000016");
        assertOpens(list, 1, Tips.class, "TPS0000002");
    }

    @Test
    public void tipsListOpensTheTipWithItsTitleTextAndPicture() throws Exception {
        ListTips list = openFromHome(R.id.btnTips);
        assertEquals(Arrays.asList("Memilih bahan hijab", "Merawat hijab satin"), titles(list.getListView(), 2));
        clickRow(list, list.getListView(), 0);
        Tips tips = follow(list);
        TextView title = tips.findViewById(R.id.textView1);
        TextView text = tips.findViewById(R.id.textView2);
        // The tip page loads its content asynchronously, so the test waits until the title has
        // text.
        await(() -> title.length() > 0);
        // The page shows the title in upper case, while the list shows it in mixed case.
        assertEquals("MEMILIH BAHAN HIJAB", title.getText().toString());
        assertTrue(text.getText().toString().startsWith("Bahan katun menyerap keringat."));
        // The body text must carry a link span whose target is this URL.
        URLSpan[] links = text.getUrls();
        assertEquals("http://apps.nurani.example/bahan", links[0].getURL());
        // awaitPicture comes from the base class and waits for the page to request this picture.
        awaitPicture("http://apps.nurani.example/gambar/tips1.png");
    }

    @Test
    public void tipPageSaysSoWhenTheServerIsDown() throws Exception {
        // Stopping the stub server before the screen opens makes its fetch fail.
        StubServer.stop();
        Robolectric.buildActivity(Tips.class, new Intent().putExtra("id", "TPS0000001")).setup();
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Data empty", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tutorialListOpensTutorAndUpGoesHomeWithoutTheTour() throws Exception {
        MainTutor main = openFromHome(R.id.btnTutor);
        ListView list = main.findViewById(android.R.id.list);
        assertEquals(Arrays.asList("Hijab Pashmina Simple", "Hijab Segi Empat Kreasi"), titles(list, 2));
        Intent tutor = clickRow(main, list, 1);
        // Pops the Tutor intent, so the wait after the up click sees only the start that up
        // causes.
        shadowOf(main).getNextStartedActivity();
        assertEquals(Tutor.class.getName(), tutor.getComponent().getClassName());
        assertEquals("HJB0000017", tutor.getStringExtra("id"));

        // Up replaces the list with the Back fragment, which opens Home; no tour overlay may
        // appear there.
        assertTrue(shadowOf(main).clickMenuItem(android.R.id.home));
        await(() -> shadowOf(main).peekNextStartedActivity() != null);
        Home home = follow(main);
        assertNull(HomeTest.showcase(home));
    }

    @Test
    public void tutorialListToastsTheFailureWhenTheServerIsDown() throws Exception {
        StubServer.stop();
        Robolectric.buildActivity(MainTutor.class).setup();
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        // Only the prefix is fixed, because FetchDataTask appends the exception's own message.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Koneksi gagal"));
    }

    @Test
    public void tutorialListTurnedBeforeItsDataArrivesShowsTheNewList() throws Exception {
        PausedExecutorService fetches = new PausedExecutorService();
        // The paused executor holds every background fetch until runAll is called, so the first
        // activity can be recreated while its fetch is still pending.
        ShadowPausedAsyncTask.overrideExecutor(fetches);
        ActivityController<MainTutor> controller = Robolectric.buildActivity(MainTutor.class).setup();
        // recreate passes saved state, so MainTutor does not add a second fragment; the fragment
        // manager restores the list fragment instead.
        controller.recreate();
        fetches.runAll();
        // runAll only ran the background work; idling the main looper delivers the onPostExecute
        // callbacks.
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = controller.get().findViewById(android.R.id.list);
        // Reads the recreated activity's list, which must hold the data rather than the destroyed
        // instance's list.
        assertEquals(Arrays.asList("Hijab Pashmina Simple", "Hijab Segi Empat Kreasi"), titles(list, 2));
    }
}
