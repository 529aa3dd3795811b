/*
 * Lets a list of Movie feed ChannelAdapter unchanged, since each Movie is a Channel and shows the
 * same title and rating.
 */
package com.services.adapter;

import android.content.Context;

import com.services.model.Movie;

import java.util.ArrayList;

public class MovieAdapter extends ChannelAdapter {

    public MovieAdapter(Context context, ArrayList<Movie> movies) {
        super(context, movies);
    }
}
