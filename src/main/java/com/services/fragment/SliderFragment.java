package com.services.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.a.i;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.maidans.piders.liblibs.SliderLayout;
import com.dratanor.freehotmoviehub.R;
import com.dratanor.freehotmoviehub.StringDecoder;
import com.services.model.Slide;

import java.util.ArrayList;

public class SliderFragment extends i implements com.maidans.piders.liblibs.b.a.b {

    private SliderLayout sliderView;
    /**
     * Static and shared by all instances. newInstance overwrites it and view creation iterates it,
     * so it must be set before the view is built.
     */
    static ArrayList<Slide> sliderItems;
    Slide currentItem;

    public static SliderFragment newInstance(ArrayList<Slide> slideItems) {
        SliderFragment sliderFragment = new SliderFragment();
        sliderItems = slideItems;
        return sliderFragment;
    }

    StringDecoder decoder = new StringDecoder();

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_slider, container, false);

        sliderView = (SliderLayout) view.findViewById(R.id.slider);

        for (int i = 0; i < sliderItems.size(); i++) {
            currentItem = sliderItems.get(i);

            com.maidans.piders.liblibs.b.b textSliderView = new com.maidans.piders.liblibs.b.b(i());
            textSliderView.a(currentItem.getHomeTitle());
            // The banner address is the decoded prefix with home_banner appended directly, with no
            // separator added.
            textSliderView.b(decoder.decode("\u022c\u0232\u0240\u023c\u0190\u0138\u01a4\u0246\u023a\u023e\u01e6\u0252\u0260\u028e\u01e0\u023a\u0196\u01a2\u0254\u0218\u0250\u01c4\u024c\u0232\u0258\u0160\u0240\u01f6\u024c\u01f4\u0232\u0230\u01c4", "makan besar") + currentItem.getHomeBanner());
            textSliderView.a(com.maidans.piders.liblibs.b.a.c.Fit);
            // The slide's target url travels in the slider's bundle.
            textSliderView.g().putString("extra", currentItem.getHomeUrl());
            textSliderView.a(this);

            sliderView.a(textSliderView);
        }

        sliderView.setPresetIndicator(SliderLayout.a.Center_Bottom);
        sliderView.setCustomAnimation(new com.maidans.piders.liblibs.a.b());

        return view;
    }

    @Override
    public void a(com.maidans.piders.liblibs.b.a sliderView) {
        a(new Intent(Intent.ACTION_VIEW, Uri.parse(sliderView.g().getString("extra"))));
    }
}
