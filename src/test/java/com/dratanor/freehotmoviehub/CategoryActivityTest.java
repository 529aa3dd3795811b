/*
 * Checks CategoryActivity against a local CatalogueServer: which channels each "which" extra
 * lists, the not-found layout for an empty reply, and where search, up and back lead. The server's
 * address goes in through the "server" system property, which NetworkUtils.getJsonFromUrl uses to
 * reroute requests. Each test waits until the activity's adapter is set before it reads rows.
 */
package com.dratanor.freehotmoviehub;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import catalogue.CatalogueServer;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class CategoryActivityTest {

    private CatalogueServer server;

    @After
    public void stopServer() {
        // Clearing the property keeps later tests in the same JVM from sending requests to a
        // stopped server.
        System.clearProperty("server");
        server.stop();
    }

    /**
     * Installs the given server, starts the activity with the category index as its extra, and
     * waits until the reply has produced an adapter.
     */
    private CategoryActivity open(CatalogueServer catalogue, String which) throws Exception {
        server = catalogue;
        System.setProperty("server", server.url());
        Intent intent = new Intent().putExtra("which", which);
        CategoryActivity activity = Robolectric.buildActivity(CategoryActivity.class, intent).setup().get();
        Screen.idleUntil(() -> activity.adapter != null);
        return activity;
    }

    @Test
    public void eachCategoryListsItsChannels() throws Exception {
        CategoryActivity first = open(new CatalogueServer(0), "0");
        assertEquals(Arrays.asList("Red Car Chase", "Silent River", "Mountain Echo"), Screen.titles(first.recyclerView));
        assertEquals(View.GONE, first.findViewById(R.id.lyt_not_found).getVisibility());
        // The first server is stopped here because open overwrites the field, and @After stops
        // only the last one.
        server.stop();

        List<String> second = Screen.titles(open(new CatalogueServer(0), "1").recyclerView);
        assertEquals(Arrays.asList("Blue Car Days", "The Red Door", "Laugh Track", "Midnight Car Wash"), second);
    }

    @Test
    public void emptyCategoryShowsNotFound() throws Exception {
        // A catalogue whose channels array is empty must leave the list with zero rows and show
        // lyt_not_found instead.
        CategoryActivity activity = open(new CatalogueServer(0, new JSONObject("{channels: []}")), "1");

        assertEquals(0, activity.recyclerView.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.lyt_not_found).getVisibility());
    }

    @Test
    public void searchOpensResultsAndUpAndBackGoHome() throws Exception {
        CategoryActivity activity = open(new CatalogueServer(0), "0");
        Toolbar toolbar = activity.findViewById(R.id.toolbar);

        ((SearchView) toolbar.getMenu().findItem(R.id.search).getActionView()).setQuery("red car", true);
        // setQuery with submit true fires the submit handler, so the next started activity is
        // expected to be SearchActivity carrying the query as its "search" extra.
        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("red car", search.getStringExtra("search"));

        // Both the toolbar's up item and the back key are expected to start MainActivity, and back
        // must also set FLAG_ACTIVITY_CLEAR_TOP.
        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.onBackPressed();
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // Masking with the flag tests only that bit, so other flags on the intent do not fail the
        // check.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }
}
