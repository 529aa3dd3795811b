package com.services.fragment;

import android.os.Bundle;
import android.support.v4.a.i;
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
 * Grid of channels from DatabaseHelper. lyt_not_found is shown when adapter.a() returns 0.
 */
public class GridFragment extends i {

    private ProgressBar progressBar;
    private LinearLayout emptyView;
    ArrayList<Channel> items;
    public RecyclerView gridView;
    ChannelAdapter adapter;
    DatabaseHelper itemStore;

    private void setupGrid() {
        adapter = new ChannelAdapter(i(), items);
        gridView.setAdapter(adapter);

        if (adapter.a() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.roworwrec, container, false);

        items = new ArrayList<>();

        itemStore = new DatabaseHelper(i());

        emptyView = (LinearLayout) view.findViewById(R.id.lyt_not_found);
        progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        gridView = (RecyclerView) view.findViewById(R.id.vertical_courses_list);

        // The column count comes from a resource integer, so it can differ by configuration.
        int mNoOfColumns = j().getInteger(R.integer.number_of_column);

        gridView.setHasFixedSize(true);
        gridView.setLayoutManager(new GridLayoutManager(i(), mNoOfColumns));
        ItemOffsetDecoration other = new ItemOffsetDecoration(i(), R.dimen.item_offset);
        gridView.a(other);

        return view;
    }

    @Override
    public void p() {
        super.p();

        items = itemStore.getAllChannels();
        setupGrid();
    }
}
