/*
 * Binds channels to RecyclerView rows inflated from item_channel, filling each row's title and
 * rating texts. The wildcard list type lets subclasses such as MovieAdapter pass a list of a
 * Channel subtype. Each holder looks up its two TextViews once, when it is created, so binding
 * only sets text.
 */
package com.services.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dratanor.freehotmoviehub.R;
import com.services.model.Channel;

import java.util.List;

/**
 * Shows each channel's title and rating; the list is held as passed.
 */
public class ChannelAdapter extends RecyclerView.Adapter<ChannelAdapter.ViewHolder> {

    private final Context context;
    private final List<? extends Channel> channels;

    public ChannelAdapter(Context context, List<? extends Channel> channels) {
        this.context = context;
        this.channels = channels;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_channel, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Channel channel = channels.get(position);
        holder.title.setText(channel.getChannelTitle());
        // The rating is a String, so setText shows it as text; an int passed here would be taken
        // as a resource id.
        holder.rating.setText(channel.getChannelRating());
    }

    @Override
    public int getItemCount() {
        return channels.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView title, rating;

        ViewHolder(View view) {
            super(view);
            // findViewById returns null if item_channel lacks either id, and binding would then
            // throw.
            title = (TextView) view.findViewById(R.id.channel_title);
            rating = (TextView) view.findViewById(R.id.channel_rating);
        }
    }
}
