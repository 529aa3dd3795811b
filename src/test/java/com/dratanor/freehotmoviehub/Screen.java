package com.dratanor.freehotmoviehub;

import static org.robolectric.Shadows.shadowOf;

import android.os.AsyncTask;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

final class Screen {

    /**
     * Runs the main looper until the replies of the app's background tasks have been handled, then
     * lets the next frames lay the views out.
     */
    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * Runs the main looper, then until the AsyncTasks queued by then have ended and handed on their
     * results, as AsyncTask.execute runs its tasks one after another.
     */
    static void idleAfterTasks() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        boolean[] done = {false};
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... none) {
                return null;
            }

            @Override
            protected void onPostExecute(Void none) {
                done[0] = true;
            }
        }.execute();
        idleUntil(() -> done[0]);
    }

    /** The channel titles that a list shows. */
    static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.channel_title)).getText().toString());
        }
        return titles;
    }
}
