/*
 * Shows a horizontal row of channels handed in through newInstance. The list is stored as a
 * Serializable argument and read back in onCreateView, where it is given to a ChannelAdapter. The
 * fragment never fetches or changes the list itself.
 */
package com.services.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dratanor.freehotmoviehub.R;
import com.services.adapter.ChannelAdapter;
import com.services.model.Channel;
import com.services.util.ItemOffsetDecoration;

import java.util.ArrayList;

public class RelatedFragment extends Fragment {
    /**
     * This instance's own list, kept in its arguments so that it survives a rebuild.
     */
    ArrayList<Channel> relatedItems;
    public RecyclerView relatedList;
    ChannelAdapter adapter;

    /**
     * Callers need this factory: a fragment made with the plain constructor has no arguments, so
     * getArguments() would return null in onCreateView.
     */
    public static RelatedFragment newInstance(ArrayList<Channel> items) {
        RelatedFragment fragment = new RelatedFragment();
        Bundle args = new Bundle();
        args.putSerializable("items", items);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_related, container, false);

        relatedList = (RecyclerView) view.findViewById(R.id.recycleView);
        relatedList.setHasFixedSize(false);
        // With nested scrolling off, the row does not take part in nested scrolling with a parent
        // scroll container.
        relatedList.setNestedScrollingEnabled(false);
        relatedList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        ItemOffsetDecoration itemDecoration = new ItemOffsetDecoration(getActivity(), R.dimen.item_offset);
        relatedList.addItemDecoration(itemDecoration);

        // Read from the same "items" key that newInstance writes; the unchecked cast assumes that
        // key holds an ArrayList of Channel.
        relatedItems = (ArrayList<Channel>) getArguments().getSerializable("items");
        adapter = new ChannelAdapter(getActivity(), relatedItems);
        relatedList.setAdapter(adapter);

        return view;
    }
}
