/*
 * Lists Movie entries for one of two categories chosen by the "which" intent extra. onCreate sets
 * up the toolbar and RecyclerView grid, then, if the network is up, runs LoadCategoryTask on a
 * request string decoded by StringCipher. The task shows the spinner through setLoading and parses
 * the JSON reply into the movies list on the UI thread. It then calls refreshList to bind the list
 * and choose the empty-state view. Searching from the menu hands off to SearchActivity, and going
 * back always leads to MainActivity.
 */
package com.dratanor.freehotmoviehub;

import android.annotation.SuppressLint;
import android.content.Intent;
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

public class CategoryActivity extends AppCompatActivity {

    private ProgressBar progressBar;
    /**
     * The raw "which" extra; only the exact value "0" is treated specially.
     */
    String category;
    /**
     * Created empty in onCreate, appended to by LoadCategoryTask.parseResponse and bound by
     * refreshList.
     */
    ArrayList<Movie> movies;
    private LinearLayout notFoundLayout;
    public RecyclerView recyclerView;
    MovieAdapter adapter;
    StringCipher cipher = new StringCipher();

    /**
     * The not-found view is hidden while loading but not restored on false; the caller decides it
     * afterward.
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
     * Replaces the adapter on each call; an empty movies list makes the not-found layout visible.
     */
    private void refreshList() {
        adapter = new MovieAdapter(this, movies);
        recyclerView.setAdapter(adapter);
        if (adapter.getItemCount() == 0) notFoundLayout.setVisibility(View.VISIBLE);
        else notFoundLayout.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        // Instead of finishing, starts MainActivity with FLAG_ACTIVITY_CLEAR_TOP, which clears
        // activities above an existing MainActivity in the task. Both the system back key and the
        // toolbar home button end up here.
        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.catact);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        final Intent in = getIntent();
        // Must be present, because equals is called on it when the request is built.
        category = in.getStringExtra("which");

        movies = new ArrayList<>();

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

        // No request is made offline, leaving the views in their layout-defined states.
        if (NetworkUtils.isNetworkAvailable(this)) {
                // "0" selects the first decoded base string and any other value selects the
                // second, each with its own keyword. The one-element String[] is what
                // doInBackground casts back.
                new LoadCategoryTask().execute(new String[]{category.equals("0") ? cipher.transform("\u0238\u023a\u024e\u023c\u0182\u01ba\u01ba\u01bc\u022c\u025a\u01e6\u0242\u027a\u0286\u0204\u0228\u023a\u01a0\u0258\u01f4\u0268\u0120\u024a\u024e\u0266\u0168\u0232\u027c\u027a\u01ea\u0230\u020c\u0234\u01b8\u01fa\u01aa\u023a\u01f4\u024e\u0222\u0204\u022a\u02a8\u0278","seragam loreng") : cipher.transform("\u0238\u0242\u01aa\u023e\u0192\u01be\u01a2\u024c\u0194\u025c\u01cc\u0260\u0288\u027a\u01f6\u0220\u0232\u01ac\u0270\u0204\u01ce\u01a4\u0250\u0236\u0244\u016e\u0196\u028e\u025e\u0208\u0236\u020c\u023e\u01b8\u01fc\u0238\u0248\u01e8\u019e\u0224\u01e0\u0240\u0288\u027a\u0166\u022a","si bocah petualang")});
        }
        final AdView mAdView =(AdView) findViewById(R.id.ad_container);
        final AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);

        final MenuItem searchItem = menu.findItem(R.id.search);

        // The SearchView is obtained from the menu item through MenuItemCompat.getActionView.
        final SearchView searchView = (SearchView) MenuItemCompat.getActionView(searchItem);

        searchView.setOnQueryTextFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View view, boolean queryTextFocused) {
                // On focus loss the item is collapsed through MenuItemCompat and the field is
                // cleared without a submit.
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
                Intent i = new Intent(CategoryActivity.this, SearchActivity.class);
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
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @SuppressLint("StaticFieldLeak")
    private class LoadCategoryTask extends AsyncTask {

        protected String fetchData(String... resource) {
            // Executed off the UI thread; its return value, possibly null, is passed through
            // onPostExecute into parseResponse.
            return NetworkUtils.getJsonFromUrl(resource[0]);
        }

        /**
         * Parse the response and set up the activity with the data received.
         */
        protected void parseResponse(String result) {
            super.onPostExecute(result);
            // Runs on the UI thread; the spinner is hidden first, so every outcome ends with the
            // grid visible.
            setLoading(false);
            // A null or empty reply shows only the not-found view and never calls refreshList.
            if (result == null || result.length() == 0) {
               notFoundLayout.setVisibility(View.VISIBLE);
            } else {
                try {
                    final JSONObject jRoot = new JSONObject(result); // json root object
                    // The reply must be an object holding a "HOTMOV" array. Otherwise
                    // JSONException jumps to the catch, and refreshList shows whatever the list
                    // already holds.
                    JSONArray jWallpaper = jRoot.getJSONArray("HOTMOV"); // json array
                    // Items are added one at a time, so a bad element at index 4 keeps indexes 0
                    // to 3 and drops the rest.
                    for (int i = 0; i < jWallpaper.length(); i++) {
                        JSONObject jsonObject = jWallpaper.getJSONObject(i);

                        Movie mMoviesBean = new Movie();

                        mMoviesBean.setId(jsonObject.getInt("id")); // s no.
                        mMoviesBean.setChannelTitle(jsonObject.getString("channel_title")); // channel name
                        mMoviesBean.setChannelRating(jsonObject.getString("channel_rating")); // channel rating
                        mMoviesBean.setCounter(jsonObject.getString("Counter")); // channel views
                        mMoviesBean.setChannelThumbnail(jsonObject.getString("channel_thumbnail")); // channel image url

                        movies.add(mMoviesBean);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // After a partial parse the grid still shows the items collected so far.
                refreshList();
            }
        }

        @Override
        protected Object doInBackground(Object[] params) {
            // execute received a String[] as its whole varargs array, so this cast succeeds.
            return fetchData((String[]) params);
        }

        @Override
        protected void onPostExecute(Object result) {
            parseResponse((String) result);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the UI thread before doInBackground, hiding the grid and not-found view
            // while the request is in flight.
            setLoading(true);
        }
    }
}
