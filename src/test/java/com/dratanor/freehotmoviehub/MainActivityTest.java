/*
 * Drives MainActivity and its home, favorites and related fragments through Robolectric. Each test
 * runs either offline, with a shadowed ConnectivityManager that has no active network, or against
 * a local CatalogueServer reached through the "server" system property. Replies are handled on
 * background threads and handed to the main looper, so network tests wait with Screen.idleUntil or
 * idleAfterTasks before asserting. Covered are the offline toast, the home rows and categories,
 * the message popup and its link, failed and late replies, the two category buttons, slider links,
 * the favorites round trip through the database, and related rows.
 */
package com.dratanor.freehotmoviehub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import catalogue.CatalogueServer;

import com.daimajia.slider.library.SliderLayout;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.c_2;
import com.services.db.DatabaseHelper;
import com.services.fragment.GridFragment;
import com.services.fragment.HomeFragment;
import com.services.fragment.RelatedFragment;
import com.services.model.Channel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private CatalogueServer server;

    @After
    public void stopServer() {
        System.clearProperty("server");
        // server stays null in offline tests, hence the check; clearing the property keeps other
        // test classes from routing to a stopped server.
        if (server != null) server.stop();
    }

    private MainActivity startWith(CatalogueServer catalogue) {
        server = catalogue;
        // The property is set before setup, so any request the activity sends from its start
        // already goes to this server.
        System.setProperty("server", server.url());
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private MainActivity startOffline() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes NetworkUtils.isNetworkAvailable return false, so the app
        // takes its offline path without any server.
        shadowOf(manager).setActiveNetworkInfo(null);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int count(MainActivity activity, int id) {
        // Throws if the list has no adapter yet, so callers wait for the rows before counting.
        return ((RecyclerView) activity.findViewById(id)).getAdapter().getItemCount();
    }

    @Test
    public void startsOnHomeAndSaysWhenOffline() {
        MainActivity activity = startOffline();

        // Offline, HomeFragment is still placed and the toolbar titled, but layhome stays hidden
        // and a toast gives the connection message.
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof HomeFragment);
        assertEquals(activity.getString(R.string.app_name), ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
        assertEquals(View.GONE, activity.findViewById(R.id.layhome).getVisibility());
        assertEquals(activity.getString(R.string.conne_msg1), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void homeShowsTheCatalogueAndItsMessage() throws Exception {
        MainActivity activity = startWith(new CatalogueServer(0));
        // The popup is treated as the last thing the home reply produces, so once it exists the
        // rows below are read.
        Screen.idleUntil(() -> ShadowDialog.getLatestDialog() != null);

        for (int id : new int[]{R.id.tuu, R.id.taa, R.id.tii}) {
            assertEquals(View.VISIBLE, activity.findViewById(id).getVisibility());
        }
        assertEquals("New Releases", text(activity, R.id.txt_one));
        assertEquals("Late Night", text(activity, R.id.txt_six));
        // Screen.titles reads laid-out children, so only rows actually on screen count; the two
        // titles are compared in order.
        assertEquals(Arrays.asList("Red Car Chase", "Blue Car Days"), Screen.titles(activity.findViewById(R.id.rv_one)));
        for (int id : new int[]{R.id.rv_two, R.id.rv_three, R.id.rv_four, R.id.rv_five, R.id.rv_six}) {
            assertEquals(1, count(activity, id));
        }
        assertEquals(Collections.singletonList("Midnight Car Wash"), Screen.titles(activity.findViewById(R.id.rv_six)));
        assertEquals(3, count(activity, R.id.cat_home));
        assertNotNull(activity.findViewById(R.id.slider));

        Dialog popup = ShadowDialog.getLatestDialog();
        assertEquals("Welcome back! New titles every week.", ((TextView) popup.findViewById(R.id.text_msg)).getText().toString());
        // Clicking ok is expected to open the message's url as an ACTION_VIEW intent.
        popup.findViewById(R.id.ok).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("http://127.0.0.1/news", opened.getDataString());

        // a refreshed ad loads nothing again
        ((AdView) activity.findViewById(R.id.ad_containersss)).a(new c_2.a().a());
        // Draining the queued AsyncTasks lets any reload the call started finish before rv_one is
        // counted again; a count still of 2 shows nothing was added.
        Screen.idleAfterTasks();
        assertEquals(2, count(activity, R.id.rv_one));
    }

    @Test
    public void homeMessageWithoutLinkHidesItsButton() throws Exception {
        // A url of '*' stands for a message with no link: the popup still appears, but its ok
        // button is gone.
        startWith(new CatalogueServer(0, new JSONObject(
                "{slides: [], categories: [], rows: [a, b, c, d, e, f], message: {msg: m, url: '*'}, channels: []}")));
        Screen.idleUntil(() -> ShadowDialog.getLatestDialog() != null);

        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.ok).getVisibility());
    }

    @Test
    public void homeMessageThatFailsToParseShowsNoPopup() throws Exception {
        // An empty message object, with neither msg nor url, fails to parse; the rows still load,
        // but no dialog is made.
        MainActivity activity = startWith(new CatalogueServer(0, new JSONObject(
                "{slides: [], categories: [], rows: [a, b, c, d, e, f], message: {}, channels: []}")));
        Screen.idleUntil(() -> ((RecyclerView) activity.findViewById(R.id.rv_one)).getAdapter() != null);
        // Waiting for rv_one's adapter shows the reply arrived; idleAfterTasks then gives any
        // popup time to appear before asserting there is none.
        Screen.idleAfterTasks();

        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void leavingHomeBeforeItsReplyIsSafe() throws Exception {
        server = new CatalogueServer(0);
        System.setProperty("server", server.url());
        // The activity is torn down right after setup, before its reply can arrive; handling that
        // reply afterwards must neither show a dialog nor throw.
        Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy();

        Screen.idleAfterTasks();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void homeWithoutReplySaysSoAndShowsNoRows() throws Exception {
        // Port 1 on the loopback refuses connections, so every request fails and getJsonFromUrl
        // returns null.
        System.setProperty("server", "http://127.0.0.1:1/");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // the loading toast, then one for each failed reply
        Screen.idleUntil(() -> ShadowToast.shownToastCount() == 3);

        // Once the three toasts are shown, the last says no data, rv_one never got an adapter and
        // no popup appeared.
        assertEquals(activity.getString(R.string.nodata), ShadowToast.getTextOfLatestToast());
        assertNull(((RecyclerView) activity.findViewById(R.id.rv_one)).getAdapter());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void homeButtonsOpenTheTwoCategories() {
        MainActivity activity = startOffline();

        // No server is needed: each button starts CategoryActivity with its index as the "which"
        // extra, "0" for btn_one and "1" for btn_two.
        activity.findViewById(R.id.btn_one).performClick();
        assertEquals("0", shadowOf(activity).getNextStartedActivity().getStringExtra("which"));
        activity.findViewById(R.id.btn_two).performClick();
        Intent second = shadowOf(activity).getNextStartedActivity();
        assertEquals(CategoryActivity.class.getName(), second.getComponent().getClassName());
        assertEquals("1", second.getStringExtra("which"));
    }

    @Test
    public void sliderOpensEachSlideLink() throws Exception {
        MainActivity activity = startWith(new CatalogueServer(0));
        Screen.idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        SliderLayout slider = activity.findViewById(R.id.slider);

        String[] links = {"http://127.0.0.1/slides/night-harbour", "http://127.0.0.1/slides/desert-run"};
        for (int i = 0; i < links.length; i++) {
            // Moving without animation makes getCurrentSlider return slide i at once, so each
            // click maps to links[i].
            slider.setCurrentPosition(i, false);
            slider.getCurrentSlider().getView().performClick();
            Intent opened = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, opened.getAction());
            assertEquals(links[i], opened.getDataString());
        }
    }

    @Test
    public void favoritesListStoredChannelsAndBackReturnsHome() throws Exception {
        MainActivity activity = startOffline();
        Toolbar toolbar = activity.findViewById(R.id.toolbar);

        // performIdentifierAction reaches onOptionsItemSelected; the fragment transaction commits
        // asynchronously, so the looper is idled before the container is checked.
        toolbar.getMenu().performIdentifierAction(R.id.favorites, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof GridFragment);
        // With nothing stored yet, GridFragment shows its not-found layout.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.lyt_not_found).getVisibility());

        // Rows are inserted straight into the table, then favorites is reopened below so that a
        // new GridFragment reads them.
        SQLiteDatabase db = new DatabaseHelper(activity).getWritableDatabase();
        String insert = "INSERT INTO channels (id, channel_title, channel_rating, channel_trailer, counter,"
                + " channel_thumbnail) VALUES (?, ?, ?, ?, ?, ?)";
        db.execSQL(insert, new Object[]{1, "Silent River", "8.1", "t3", "950", "3.png"});
        db.execSQL(insert, new Object[]{2, "Laugh Track", "5.8", "t6", "300", "6.png"});
        // Back pops the replace that was recorded with addToBackStack, bringing HomeFragment back
        // into the container.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof HomeFragment);

        toolbar.getMenu().performIdentifierAction(R.id.favorites, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, activity.findViewById(R.id.lyt_not_found).getVisibility());
        // Both inserted rows appear in vertical_courses_list, in the order inserted, and the
        // not-found layout is hidden.
        assertEquals(Arrays.asList("Silent River", "Laugh Track"), Screen.titles(activity.findViewById(R.id.vertical_courses_list)));
    }

    @Test
    public void relatedRowShowsItsChannels() throws Exception {
        MainActivity activity = startOffline();
        ArrayList<Channel> related = new ArrayList<>();
        for (String title : new String[]{"Red Car Chase", "The Red Door"}) {
            Channel channel = new Channel();
            channel.setChannelTitle(title);
            related.add(channel);
        }

        // a second row made before the first builds its view keeps its own list
        RelatedFragment first = RelatedFragment.newInstance(related);
        // The subList is copied into a new ArrayList, so the second row's list does not share
        // storage with the first's.
        RelatedFragment second = RelatedFragment.newInstance(new ArrayList<>(related.subList(1, 2)));
        // Both fragments go into the same container; commitNow runs the transaction at once, and
        // idling the looper then lets each list lay out.
        activity.getSupportFragmentManager().beginTransaction()
                .add(R.id.container, first).add(R.id.container, second).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList("Red Car Chase", "The Red Door"), Screen.titles(first.relatedList));
        assertEquals(Collections.singletonList("The Red Door"), Screen.titles(second.relatedList));
    }
}
