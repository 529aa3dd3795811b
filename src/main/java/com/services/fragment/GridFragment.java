/*
 * Shows the channels held in the local DatabaseHelper as a grid and reloads them each time the
 * fragment resumes. onCreateView inflates the layout, creates the store and sets up the
 * RecyclerView with a column count and an offset decoration. onResume then reads all channels, and
 * setupGrid binds them and switches the not-found view on or off. onResume depends on the store
 * that onCreateView creates, and the fragment lifecycle runs onCreateView first.
 */
package com.services.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.dratanor.freehotmoviehub.R;
import com.services.adapter.ChannelAdapter;
import com.services.db.DatabaseHelper;
import com.services.model.Channel;
import com.services.util.ItemOffsetDecoration;

import java.util.ArrayList;

/**
 * Grid of channels from DatabaseHelper. lyt_not_found is shown when adapter.getItemCount() returns 0.
 */
public class GridFragment extends Fragment {

    private ProgressBar progressBar;
    private LinearLayout emptyView;
    ArrayList<Channel> items;
    public RecyclerView gridView;
    ChannelAdapter adapter;
    DatabaseHelper itemStore;

    /**
     * Builds a new adapter on each call instead of updating the old one, so the grid always shows
     * the list onResume has just read. With zero channels the not-found layout is made visible;
     * otherwise it is removed from layout.
     */
    private void setupGrid() {
        adapter = new ChannelAdapter(getActivity(), items);
        gridView.setAdapter(adapter);

        if (adapter.getItemCount() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.roworwrec, container, false);

        items = new ArrayList<>();

        itemStore = new DatabaseHelper(getActivity());

        emptyView = (LinearLayout) view.findViewById(R.id.lyt_not_found);
        progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        gridView = (RecyclerView) view.findViewById(R.id.vertical_courses_list);

        // The column count comes from an integer resource, so it can vary with the resource
        // configuration instead of being fixed in code.
        int mNoOfColumns = getResources().getInteger(R.integer.number_of_column);

        gridView.setHasFixedSize(true);
        gridView.setLayoutManager(new GridLayoutManager(getActivity(), mNoOfColumns));
        ItemOffsetDecoration itemDecoration = new ItemOffsetDecoration(getActivity(), R.dimen.item_offset);
        gridView.addItemDecoration(itemDecoration);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reading on every resume picks up channels that were added or removed while another
        // screen was in front; the empty list from onCreateView is replaced here.
        items = itemStore.getAllChannels();
        setupGrid();
    }
}
