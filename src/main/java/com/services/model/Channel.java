/*
 * Holds one channel's fields, all as strings except the numeric id, filled in through setters by
 * whoever reads the JSON or the database. Implementing Serializable lets a Channel, or a list of
 * them, be put in a Bundle or Intent extra.
 */
package com.services.model;

import java.io.Serializable;

/**
 * One channel as read from the "HOTMOV" JSON lists and from DatabaseHelper's table.
 */
public class Channel implements Serializable {

    private int id;
    /**
     * Rating and counter are kept as text, like the table's TEXT columns, so reading rows needs no
     * number parsing.
     */
    private String channelTitle, channelRating, channelTrailer, counter, channelThumbnail;

    public void setId(int id) {
        this.id = id;
    }

    public String getChannelTitle() {
        return channelTitle;
    }

    public void setChannelTitle(String channelTitle) {
        this.channelTitle = channelTitle;
    }

    public String getChannelRating() {
        return channelRating;
    }

    public void setChannelRating(String channelRating) {
        this.channelRating = channelRating;
    }

    public void setChannelTrailer(String channelTrailer) {
        this.channelTrailer = channelTrailer;
    }

    public void setCounter(String counter) {
        this.counter = counter;
    }

    public void setChannelThumbnail(String channelThumbnail) {
        this.channelThumbnail = channelThumbnail;
    }
}
