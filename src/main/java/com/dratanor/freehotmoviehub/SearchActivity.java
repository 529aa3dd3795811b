/*
 * Shows a grid of Movie results for a text query received in the launching intent. onCreate
 * normalizes the query and prepares the RecyclerView grid. When the network is available, it
 * starts LoadSearchTask with a request string made of a StringCipher-decoded base string plus the
 * query. The task toggles the progress bar through setLoading and parses the JSON reply into the
 * shared results list on the UI thread. refreshList then binds that list to a fresh MovieAdapter
 * and picks the empty-state view, while the menu's search field opens another SearchActivity for
 * each submitted query.
 */
package com.dratanor.freehotmoviehub;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.services.adapter.MovieAdapter;
import com.services.model.Movie;
import com.services.util.ItemOffsetDecoration;
import com.services.util.NetworkUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchActivity extends AppCompatActivity {

    private ProgressBar progressBar;
    /**
     * The query as sent in the request, with every space turned into '*'.
     */
    String searchQuery;
    /**
     * Created empty in onCreate, filled only by LoadSearchTask.parseResponse and read by
     * refreshList.
     */
    ArrayList<Movie> results;
    private LinearLayout notFoundLayout;
    public RecyclerView recyclerView;
    MovieAdapter adapter;
    StringCipher cipher = new StringCipher();

    /**
     * Switches between the loading state and the list. On false it leaves notFoundLayout
     * untouched, so parseResponse or refreshList must decide whether the empty-state view shows.
     */
    private void setLoading(boolean isLoading) {
        if (isLoading) {
            progressBar.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            notFoundLayout.setVisibility(View.GONE);
        } else {
            progressBar.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds a new adapter over the current results on every call rather than reusing the old one;
     * with zero items the not-found layout is shown over the empty grid.
     */
    private void refreshList() {
        adapter = new MovieAdapter(this, results);
        recyclerView.setAdapter(adapter);
        if (adapter.getItemCount() == 0) notFoundLayout.setVisibility(View.VISIBLE);
        else notFoundLayout.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.catact);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.menu_search));
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        final Intent in = getIntent();
        String tmpSquery = in.getStringExtra("search");
            // The intent must carry a "search" extra, since replace is called on it directly; for
            // example "red car" becomes "red*car".
            searchQuery = tmpSquery.replace(" ", "*");

        results = new ArrayList<>();

        notFoundLayout = (LinearLayout) findViewById(R.id.lyt_not_found);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);

        recyclerView = (RecyclerView) findViewById(R.id.vertical_courses_list);

        // number of grid columns from resources
        int mNoOfColumns = getResources().getInteger(R.integer.number_of_column);

        // seetting grid layout
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(this, mNoOfColumns));

        // adding item decoration
        ItemOffsetDecoration itemDecoration = new ItemOffsetDecoration(this, R.dimen.item_offset);
        recyclerView.addItemDecoration(itemDecoration);

        // Without a network nothing is requested, so neither setLoading nor refreshList runs and
        // the views keep their layout-defined visibility.
        if (NetworkUtils.isNetworkAvailable(this)) {
                // The String[] handed to the raw AsyncTask.execute becomes the params array
                // itself, which is why doInBackground can cast it back to String[] and fetchData
                // reads element 0.
                new LoadSearchTask().execute(new String[]{cipher.transform("\u0230\u0254\u022c\u0256\u0182\u0138\u01b8\u023e\u022e\u023e\u01e0\u025c\u0260\u0294\u01ec\u019e\u022e\u01a0\u0264\u01f4\u026c\u01c4\u0234\u024c\u0250\u00de\u022e\u0270\u026e\u01e2\u022a\u022e\u0228\u01d2\u01ee\u01aa\u023a\u01d8\u0252\u0222\u01e0\u025a\u0264\u0272\u01a4","orang lama") + Uri.encode(searchQuery)});
        }
        final AdView mAdView =(AdView) findViewById(R.id.ad_container);
        final AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);

        final MenuItem searchItem = menu.findItem(R.id.search);

        final SearchView searchView = (SearchView) MenuItemCompat.getActionView(searchItem);

        // Losing focus collapses the menu item and empties the query field; the false argument
        // keeps setQuery from submitting the empty text.
        searchView.setOnQueryTextFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View view, boolean queryTextFocused) {
                if (!queryTextFocused) {
                    MenuItemCompat.collapseActionView(searchItem);
                    searchView.setQuery("", false);
                }
            }

        });

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String query) {
                // open the search results for the submitted query
                Intent i = new Intent(SearchActivity.this, SearchActivity.class);
                // Each submission launches a new SearchActivity on top of this one, so repeated
                // searches stack instances in the back stack.
                i.putExtra("search", query);
                startActivity(i);
                searchView.clearFocus();
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // This class does not override onBackPressed, so the toolbar home button behaves like
            // the system back key.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private class LoadSearchTask extends AsyncTask {

        /**
         * Runs on the worker thread via doInBackground; whatever NetworkUtils.getJsonFromUrl
         * returns, including null, reaches parseResponse unchanged.
         */
        protected String fetchData(String... resource) {
            return NetworkUtils.getJsonFromUrl(resource[0]);
        }

        /**
         * Parse the response and set up the activity with the data received.
         */
        protected void parseResponse(String result) {
            super.onPostExecute(result);
            // Called from onPostExecute, so it runs on the UI thread and may touch views; the
            // progress bar is hidden before the response is checked.
            setLoading(false);
            // A null or empty reply shows the not-found view and skips refreshList, so no adapter
            // is attached.
            if (result == null || result.length() == 0) {
               notFoundLayout.setVisibility(View.VISIBLE);
            } else {
                try {
                    final JSONObject jRoot = new JSONObject(result); // json root object
                    JSONArray jWallpaper = jRoot.getJSONArray("HOTMOV"); // json array
                    // Each element needs an int "id" and four string fields; a missing key throws
                    // JSONException and ends the loop but keeps earlier items. For example, with
                    // three elements where the second lacks "Counter", one Movie is left in
                    // results and refreshList still shows it.
                    for (int i = 0; i < jWallpaper.length(); i++) {
                        JSONObject jsonObject = jWallpaper.getJSONObject(i);

                        Movie mMoviesBean = new Movie();

                        mMoviesBean.setId(jsonObject.getInt("id")); // s no.
                        mMoviesBean.setChannelTitle(jsonObject.getString("channel_title")); // channel name
                        mMoviesBean.setChannelRating(jsonObject.getString("channel_rating")); // channel rating
                        mMoviesBean.setCounter(jsonObject.getString("Counter")); // channel views
                        mMoviesBean.setChannelThumbnail(jsonObject.getString("channel_thumbnail")); // channel image url

                        results.add(mMoviesBean);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Runs after both full and aborted parses, so the not-found view appears only when
                // no element was added.
                refreshList();
            }
        }

        @Override
        protected Object doInBackground(Object[] params) {
            return fetchData((String[]) params);
        }

        @Override
        protected void onPostExecute(Object result) {
            parseResponse((String) result);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            setLoading(true);
        }
    }
}
