/*
 * Checks SearchActivity's results against a local CatalogueServer started before each test and
 * stopped after, with the "server" property routing requests to it. Each test passes the query as
 * the "search" extra, waits until the activity's adapter exists, then compares the shown titles or
 * the not-found layout.
 */
package com.dratanor.freehotmoviehub;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import catalogue.CatalogueServer;

import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    private CatalogueServer server;

    @Before
    public void startServer() throws Exception {
        server = new CatalogueServer(0);
        System.setProperty("server", server.url());
    }

    @After
    public void stopServer() {
        // Clearing the property keeps later test classes from routing requests to the stopped
        // server.
        System.clearProperty("server");
        server.stop();
    }

    private SearchActivity search(String query) throws Exception {
        Intent intent = new Intent().putExtra("search", query);
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        Screen.idleUntil(() -> activity.adapter != null);
        return activity;
    }

    @Test
    public void twoWordsFindOnlyTheChannelsHoldingBoth() throws Exception {
        // Two words in mixed case: only titles that hold both words, ignoring case, are expected,
        // so "red CAR" matches Red Car Chase but neither Blue Car Days nor The Red Door.
        SearchActivity activity = search("red CAR");

        assertEquals(Collections.singletonList("Red Car Chase"), Screen.titles(activity.recyclerView));
        assertEquals(View.GONE, activity.findViewById(R.id.lyt_not_found).getVisibility());
    }

    @Test
    public void queryMatchingNothingShowsNotFound() throws Exception {
        // No title holds these words, so the adapter exists but has zero rows and lyt_not_found is
        // shown.
        SearchActivity activity = search("purple zebra");

        assertEquals(0, activity.recyclerView.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.lyt_not_found).getVisibility());
    }
}
