/*
 * Opens the channels SQLite database and reads its rows back as Channel objects. SQLiteOpenHelper
 * calls onCreate only when the file is first made, to create the table. getAllChannels gets its
 * connection from getReadableDatabase, which opens or creates the file on demand.
 */
package com.services.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.services.model.Channel;

import java.util.ArrayList;

/**
 * The stored channels that GridFragment lists, one row a channel.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "channels.db";
    /**
     * onUpgrade is called only when this number is higher than the version stored in the file, and
     * it changes nothing.
     */
    private static final int DATABASE_VERSION = 1;

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE channels (id INTEGER PRIMARY KEY, channel_title TEXT, channel_rating TEXT,"
                + " channel_trailer TEXT, counter TEXT, channel_thumbnail TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public ArrayList<Channel> getAllChannels() {
        ArrayList<Channel> channels = new ArrayList<>();
        // The column order in this SELECT fixes the indexes 0 to 5 read below; without ORDER BY,
        // SQLite promises no row order.
        Cursor cursor = getReadableDatabase().rawQuery("SELECT id, channel_title, channel_rating,"
                + " channel_trailer, counter, channel_thumbnail FROM channels", null);
        // An empty table skips the loop and yields an empty list, not null.
        while (cursor.moveToNext()) {
            Channel channel = new Channel();
            channel.setId(cursor.getInt(0));
            channel.setChannelTitle(cursor.getString(1));
            channel.setChannelRating(cursor.getString(2));
            channel.setChannelTrailer(cursor.getString(3));
            channel.setCounter(cursor.getString(4));
            channel.setChannelThumbnail(cursor.getString(5));
            channels.add(channel);
        }
        // Only the cursor is closed; the database stays open inside the helper.
        cursor.close();
        return channels;
    }
}
