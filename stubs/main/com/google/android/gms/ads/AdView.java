/*
 * Stand-in for the ad service's banner view, which is not rebuilt here. It has no ad to show; a
 * load is posted to the main thread and then tells the listener set by that time that it failed
 * for want of an ad (no fill).
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    private a_2 listener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
        load();
    }

    public void a(c_2 request) {
        load();
    }

    public void setAdListener(a_2 listener) {
        this.listener = listener;
    }

    private void load() {
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.a(3);
            }
        });
    }
}
