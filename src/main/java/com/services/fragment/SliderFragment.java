/*
 * Turns a list of Slide objects into an image slider whose slides open a link when tapped.
 * newInstance stores the list as a Serializable argument, and onCreateView reads it back to build
 * one TextSliderView per slide. Each slide gets the title as its caption, an image address made
 * from decoder.transform output followed by the banner value, and the slide's url in its bundle.
 * onSliderClick is registered on every slide, reads that url back and opens it with ACTION_VIEW.
 */
package com.services.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daimajia.slider.library.Animations.DescriptionAnimation;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.TextSliderView;
import com.dratanor.freehotmoviehub.R;
import com.dratanor.freehotmoviehub.StringCipher;
import com.services.model.Slide;

import java.util.ArrayList;

public class SliderFragment extends Fragment implements BaseSliderView.OnSliderClickListener {

    private SliderLayout sliderView;
    /**
     * This instance's own list, kept in its arguments so that it survives a rebuild.
     */
    ArrayList<Slide> sliderItems;
    /**
     * Holds the slide currently being turned into a view inside the onCreateView loop.
     */
    Slide currentItem;

    public static SliderFragment newInstance(ArrayList<Slide> slideItems) {
        SliderFragment sliderFragment = new SliderFragment();
        Bundle args = new Bundle();
        args.putSerializable("items", slideItems);
        sliderFragment.setArguments(args);
        return sliderFragment;
    }

    /**
     * Used once per slide to produce the prefix that goes in front of each banner value.
     */
    StringCipher decoder = new StringCipher();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_slider, container, false);

        sliderView = (SliderLayout) view.findViewById(R.id.slider);
        // Read from the "items" key that newInstance writes; the unchecked cast assumes an
        // ArrayList of Slide.
        sliderItems = (ArrayList<Slide>) getArguments().getSerializable("items");

        // An empty list adds no slides; HomeFragment only creates this fragment when it has at
        // least one slide.
        for (int i = 0; i < sliderItems.size(); i++) {
            currentItem = sliderItems.get(i);

            TextSliderView textSliderView = new TextSliderView(getActivity());
            textSliderView.description(currentItem.getHomeTitle());
            // The banner value is appended as a suffix to the transformed string, so home_banner
            // must be relative to that base rather than a full address.
            textSliderView.image(decoder.transform("\u022c\u0232\u0240\u023c\u0190\u0138\u01a4\u0246\u023a\u023e\u01e6\u0252\u0260\u028e\u01e0\u023a\u0196\u01a2\u0254\u0218\u0250\u01c4\u024c\u0232\u0258\u0160\u0240\u01f6\u024c\u01f4\u0232\u0230\u01c4", "makan besar") + currentItem.getHomeBanner());
            textSliderView.setScaleType(BaseSliderView.ScaleType.Fit);
            // The slide's target url travels in the slider's bundle.
            textSliderView.bundle(new Bundle());
            textSliderView.getBundle().putString("extra", currentItem.getHomeUrl());
            textSliderView.setOnSliderClickListener(this);

            sliderView.addSlider(textSliderView);
        }

        // The indicator and animation are set once, after every slide has been added.
        sliderView.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
        sliderView.setCustomAnimation(new DescriptionAnimation());

        return view;
    }

    @Override
    public void onSliderClick(BaseSliderView slider) {
        // Reads the "extra" string that was stored while the slide was built, and opens it in
        // whatever app handles ACTION_VIEW for that Uri.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(slider.getBundle().getString("extra"))));
    }
}
