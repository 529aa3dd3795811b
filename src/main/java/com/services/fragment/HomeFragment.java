/*
 * Builds a network-driven home screen with six horizontal channel rows, a category row, a slider
 * and an optional alert popup. When a network is available, onCreateView loads three AdViews and
 * waits for the third one's listener, which starts HomeDataTask once. HomeDataTask fetches the
 * home JSON, fills the slider, category, heading and channel lists, calls setupAdapters and starts
 * MessageTask, whose reply feeds AlertPopup. Each task is recorded in tasks so that onDestroyView
 * can cancel it. Without a network the home layout is hidden and an error toast is shown.
 */
package com.services.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.a_2;
import com.google.android.gms.ads.c_2;
import com.sdsmdg.tastytoast.TastyToast;
import com.dratanor.freehotmoviehub.CategoryActivity;
import com.dratanor.freehotmoviehub.R;
import com.dratanor.freehotmoviehub.StringCipher;
import com.services.adapter.CategoryAdapter;
import com.services.adapter.ChannelAdapter;
import com.services.model.Category;
import com.services.model.Channel;
import com.services.model.Slide;
import com.services.util.ItemOffsetDecoration;
import com.services.util.NetworkUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeFragment extends Fragment {
    /**
     * Each call to decoder.transform produces the string that a task passes to
     * NetworkUtils.getJsonFromUrl as params[0].
     */
    StringCipher decoder = new StringCipher();

    /**
     * textOne to textSix are the row headings, filled in order from TXTUP entries 0 to 5;
     * alertText is assigned only inside AlertPopup.
     */
    TextView textOne, textTwo, textThree, textFour, textFive, textSix, alertText;
    /**
     * These three layouts are set visible in handleHome as soon as any result comes back, even an
     * empty one.
     */
    RelativeLayout layoutOne, layoutTwo, layoutThree;
    RecyclerView recyclerOne, recyclerTwo, recyclerThree, recyclerFour, recyclerFive, recyclerSix, categoryRecycler;
    ScrollView scrollView;
    ProgressBar progressBar;
    Button buttonOne, buttonTwo;
    /**
     * MessageTask writes these fields and AlertPopup reads them. The button reads alertUrl when it
     * is clicked, so it uses whatever value the field holds at that moment.
     */
    String alertUrl, alertMessage;

    private FragmentManager fragmentManager;
    ArrayList<Category> categories;
    /**
     * Each list is created empty in onCreateView and then only appended to by handleHome; the
     * adapters wrap these same list objects.
     */
    ArrayList<Channel> listOne, listTwo, listThree, listFour, listFive, listSix;
    ArrayList<Slide> sliderItems;
    ChannelAdapter adapterOne, adapterTwo, adapterThree, adapterFour, adapterFive, adapterSix;
    CategoryAdapter categoryAdapter;
    /** The tasks started for the current view; they are cancelled when it is destroyed. */
    ArrayList<AsyncTask<String, Void, String>> tasks = new ArrayList<>();


    /**
     * Runs only after handleHome has filled the lists, so every adapter is created once over
     * finished data and never needs a change notification. The slider is added through the
     * activity's fragment manager, so R.id.ContainerSlider must exist in the activity's view
     * hierarchy.
     */
    private void setupAdapters() {
        categoryAdapter = new CategoryAdapter(getActivity(), categories);
        categoryRecycler.setAdapter(categoryAdapter);

        adapterOne = new ChannelAdapter(getActivity(), listOne);
        recyclerOne.setAdapter(adapterOne);

        adapterTwo = new ChannelAdapter(getActivity(), listTwo);
        recyclerTwo.setAdapter(adapterTwo);

        adapterThree = new ChannelAdapter(getActivity(), listThree);
        recyclerThree.setAdapter(adapterThree);

        adapterFour = new ChannelAdapter(getActivity(), listFour);
        recyclerFour.setAdapter(adapterFour);

        adapterFive = new ChannelAdapter(getActivity(), listFive);
        recyclerFive.setAdapter(adapterFive);

        adapterSix = new ChannelAdapter(getActivity(), listSix);
        recyclerSix.setAdapter(adapterSix);

        // With no parsed slides no SliderFragment is added and the container is left empty.
        if (!sliderItems.isEmpty()) {
            SliderFragment sliderFragment = SliderFragment.newInstance(sliderItems);
            fragmentManager.beginTransaction().add(R.id.ContainerSlider, sliderFragment).commit();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Nothing is found in this view before the null-parent-free inflate returns; every
        // findViewById below depends on the homes layout holding these ids.
        View view = inflater.inflate(R.layout.homes, container, false);

        textOne = (TextView) view.findViewById(R.id.txt_one);
        textTwo = (TextView) view.findViewById(R.id.txt_two);
        textThree = (TextView) view.findViewById(R.id.txt_three);
        textFour = (TextView) view.findViewById(R.id.txt_four);
        textFive = (TextView) view.findViewById(R.id.txt_five);
        textSix = (TextView) view.findViewById(R.id.txt_six);
        layoutOne = (RelativeLayout) view.findViewById(R.id.tuu);
        layoutTwo = (RelativeLayout) view.findViewById(R.id.taa);
        layoutThree = (RelativeLayout) view.findViewById(R.id.tii);
        scrollView = (ScrollView) view.findViewById(R.id.scrollView);
        progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        buttonOne = (Button) view.findViewById(R.id.btn_one);
        buttonTwo = (Button) view.findViewById(R.id.btn_two);
        recyclerOne = (RecyclerView) view.findViewById(R.id.rv_one);
        recyclerTwo = (RecyclerView) view.findViewById(R.id.rv_two);
        recyclerThree = (RecyclerView) view.findViewById(R.id.rv_three);
        recyclerFour = (RecyclerView) view.findViewById(R.id.rv_four);
        recyclerFive = (RecyclerView) view.findViewById(R.id.rv_five);
        recyclerSix = (RecyclerView) view.findViewById(R.id.rv_six);

        RelativeLayout layhome = (RelativeLayout) view.findViewById(R.id.layhome);

        sliderItems = new ArrayList<>();
        listOne = new ArrayList<>();
        listTwo = new ArrayList<>();
        listThree = new ArrayList<>();
        listFour = new ArrayList<>();
        listFive = new ArrayList<>();
        listSix = new ArrayList<>();

        // The activity's manager is kept here, not a child manager, for adding the slider later in
        // setupAdapters.
        fragmentManager = getActivity().getSupportFragmentManager();

        // Each channel row scrolls horizontally, and nested scrolling is off so the row does not
        // take part in the ScrollView's vertical scrolling.
        recyclerOne.setHasFixedSize(false);
        recyclerOne.setNestedScrollingEnabled(false);
        recyclerOne.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        // One decoration instance is shared by all six channel rows; the category row gets none.
        ItemOffsetDecoration itemDecoration = new ItemOffsetDecoration(getActivity(), R.dimen.item_offset);
        recyclerOne.addItemDecoration(itemDecoration);

        recyclerTwo.setHasFixedSize(false);
        recyclerTwo.setNestedScrollingEnabled(false);
        recyclerTwo.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        recyclerTwo.addItemDecoration(itemDecoration);

        recyclerThree.setHasFixedSize(false);
        recyclerThree.setNestedScrollingEnabled(false);
        recyclerThree.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        recyclerThree.addItemDecoration(itemDecoration);

        recyclerFour.setHasFixedSize(false);
        recyclerFour.setNestedScrollingEnabled(false);
        recyclerFour.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        recyclerFour.addItemDecoration(itemDecoration);

        recyclerFive.setHasFixedSize(false);
        recyclerFive.setNestedScrollingEnabled(false);
        recyclerFive.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        recyclerFive.addItemDecoration(itemDecoration);

        recyclerSix.setHasFixedSize(false);
        recyclerSix.setNestedScrollingEnabled(false);
        recyclerSix.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        recyclerSix.addItemDecoration(itemDecoration);

        // Created before any task can run, so handleHome always has a list to append categories
        // to.
        categories = new ArrayList<>();
        categoryRecycler = (RecyclerView) view.findViewById(R.id.cat_home);

        categoryRecycler.setHasFixedSize(false);
        categoryRecycler.setNestedScrollingEnabled(false);
        categoryRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));

        // The network check chooses between the loading path and hiding layhome; nothing below
        // retries if the network returns later.
        if (NetworkUtils.isNetworkAvailable(getActivity())) {
            // The content stays hidden behind the progress bar until handleHome swaps the two.
            progressBar.setVisibility(View.VISIBLE);
            scrollView.setVisibility(View.GONE);

            final AdView adView = (AdView) view.findViewById(R.id.ad_container);
            adView.a(new c_2.a().a());

            final AdView masterAdView = (AdView) view.findViewById(R.id.ad_containers);
            masterAdView.a(new c_2.a().a());

            final AdView masteradView = (AdView) view.findViewById(R.id.ad_containersss);
            masteradView.a(new c_2.a().a());

            // The home data is requested from this ad listener callback.
            masteradView.setAdListener(new a_2() {
                @Override
                public void a() {
                    // Only the first call for this view starts a HomeDataTask; a refreshed ad
                    // finds no listener, so the rows are not appended again.
                    masteradView.setAdListener(null);
                    // The task is added to tasks before execute, so onDestroyView can cancel it
                    // even while its fetch is still running.
                    HomeDataTask homeTask = new HomeDataTask();
                    tasks.add(homeTask);
                    // The transformed string becomes the single parameter that doInBackground
                    // reads as params[0].
                    homeTask.execute(decoder.transform("\u0228\u0232\u0252\u0244\u0182\u01d6\u01c4\u024e\u0194\u025c\u01e0\u025c\u0286\u027a\u01f6\u0234\u0218\u01c6\u0254\u0200\u026c\u01c4\u0244\u01b0\u0262\u017c\u023a\u0296\u0256\u01f8\u0222\u020c\u024e\u01c0\u01ee\u0248\u0246\u01e8\u01a2\u0254\u01f8\u0240", "kategori portal"));
                    // This toast appears as soon as loading starts, before any data has arrived.
                    TastyToast.makeText(getActivity(), getString(R.string.conne_msg3), TastyToast.LENGTH_SHORT, TastyToast.INFO);
                }

                // An ad that fails to load still lets the home data load.
                @Override
                public void a(int errorCode) {
                    // Delegating to a() lets this path share the single-start guard, because a()
                    // clears the listener before it starts the task; errorCode is ignored.
                    a();
                }
            });
        } else {
            // On this path no task is ever started, so the lists stay empty, setupAdapters never
            // runs and the recyclers get no adapter.
            layhome.setVisibility(View.GONE);
            TastyToast.makeText(getActivity(), getString(R.string.conne_msg1), TastyToast.LENGTH_LONG, TastyToast.ERROR);
        }

        // The two buttons open the same CategoryActivity and differ only in the "which" extra, the
        // string "0" or "1".
        buttonOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), CategoryActivity.class);
                intent.putExtra("which", "0");
                startActivity(intent);
            }
        });

        buttonTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), CategoryActivity.class);
                intent.putExtra("which", "1");
                startActivity(intent);
            }
        });

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // cancel(true) may interrupt a running fetch and makes AsyncTask skip onPostExecute, so
        // handleHome and handleMessage do not touch views from a destroyed layout. Tasks that have
        // already finished are unaffected.
        for (AsyncTask<String, Void, String> task : tasks) {
            task.cancel(true);
        }
        // Clearing the list drops the references to the cancelled tasks, so a recreated view
        // starts with an empty record.
        tasks.clear();
    }

    /**
     * Builds the popup from alertMessage and alertUrl as MessageTask has just parsed them.
     */
    private class AlertPopup {

        /**
         * Builds and shows a new dialog on each call. The layout is inflated with a null parent,
         * so the root view gets default layout params.
         */
        private void showAlert() {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            LayoutInflater inflater = LayoutInflater.from(getActivity());
            View view = inflater.inflate(R.layout.alerthome, null);

            alertText = (TextView) view.findViewById(R.id.text_msg);
            alertText.setText(alertMessage);

            Button buttonOK = (Button) view.findViewById(R.id.ok);

            // A "*" url hides the button.
            if (alertUrl != null && alertUrl.equals("*")) {
                buttonOK.setVisibility(View.GONE);
            } else {
                // Any other value, including null, leaves the button visible.
                buttonOK.setVisibility(View.VISIBLE);
            }

            buttonOK.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The Uri is parsed from the field at click time, so the target is whatever
                    // MessageTask last stored there.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(alertUrl)));
                }
            });
            builder.setView(view);

            builder.show();
        }
    }

    /**
     * Started from handleHome with the same cipher text and key that HomeDataTask used, so the
     * alert only appears after the home request has returned.
     */
    @SuppressLint("StaticFieldLeak")
    public class MessageTask extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {

        }

        @Override
        protected String doInBackground(String... params) {
            // Runs off the main thread; whatever getJsonFromUrl returns, null included, reaches
            // onPostExecute unchanged.
            return NetworkUtils.getJsonFromUrl(params[0]);
        }

        @Override
        protected void onPostExecute(String result) {
            handleMessage(result);
        }

        /**
         * Null or empty text only produces an error toast. Otherwise the method reads
         * HOTMOV.msgs_home[0] and takes its "msg" and "url" strings; any missing key throws
         * JSONException, which is logged.
         */
        protected void handleMessage(String msgs) {
            super.onPostExecute(msgs);

            if (null == msgs || msgs.length() == 0) {
                TastyToast.makeText(getActivity(), getString(R.string.nodata), TastyToast.LENGTH_LONG, TastyToast.ERROR);
            } else {

                try {
                    JSONObject mainJson = new JSONObject(msgs);
                    JSONObject mainJsonObj = mainJson.getJSONObject("HOTMOV");
                    JSONArray jsonArray = mainJsonObj.getJSONArray("msgs_home");
                    // Only the first msgs_home element is used; an empty array makes
                    // getJSONObject(0) throw, so no popup is shown.
                    JSONObject objJson = jsonArray.getJSONObject(0);
                    alertMessage = objJson.getString("msg");
                    alertUrl = objJson.getString("url");
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
                // The popup is shown only when parsing succeeded.
                AlertPopup alert = new AlertPopup();
                alert.showAlert();
            }
        }
    }

    /**
     * Fetches the home JSON and fills every list the fragment shows. The listener guard in
     * onCreateView means it runs at most once for each view.
     */
    @SuppressLint("StaticFieldLeak")
    private class HomeDataTask extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the main thread before the fetch, so the progress bar is showing while
            // doInBackground waits on the network.
            progressBar.setVisibility(View.VISIBLE);
            scrollView.setVisibility(View.GONE);
        }

        @Override
        protected String doInBackground(String... params) {
            // The result is returned as text; parsing is left to handleHome on the main thread,
            // where the views can be changed.
            return NetworkUtils.getJsonFromUrl(params[0]);
        }

        @Override
        protected void onPostExecute(String result) {
            handleHome(result);
        }

        /**
         * Swaps progress for content and reveals the three layouts before checking the result, so
         * they appear even when the fetch returned nothing. It then parses the sections in a fixed
         * order: SLIDEME, cate, TXTUP, and then the six HOME arrays.
         */
        protected void handleHome(String homes) {
            super.onPostExecute(homes);

            progressBar.setVisibility(View.GONE);
            scrollView.setVisibility(View.VISIBLE);

            layoutOne.setVisibility(View.VISIBLE);
            layoutTwo.setVisibility(View.VISIBLE);
            layoutThree.setVisibility(View.VISIBLE);

            // MessageTask starts whether or not the home result is usable, because it is launched
            // before the null or empty check.
            MessageTask msgTask = new MessageTask();
            tasks.add(msgTask);

            msgTask.execute(decoder.transform("\u0228\u0232\u0252\u0244\u0182\u01d6\u01c4\u024e\u0194\u025c\u01e0\u025c\u0286\u027a\u01f6\u0234\u0218\u01c6\u0254\u0200\u026c\u01c4\u0244\u01b0\u0262\u017c\u023a\u0296\u0256\u01f8\u0222\u020c\u024e\u01c0\u01ee\u0248\u0246\u01e8\u01a2\u0254\u01f8\u0240", "kategori portal"));

            // For a null or empty result, setupAdapters is skipped and the rows keep no adapter.
            if (null == homes || homes.length() == 0) {
                TastyToast.makeText(getActivity(), getString(R.string.nodata), TastyToast.LENGTH_LONG, TastyToast.ERROR);
            } else {

                // One try block covers all sections. A JSONException at any point stops the later
                // sections but keeps the items already appended, and setupAdapters still runs. For
                // example, if TXTUP has 4 entries, getJSONObject(4) throws: slides and categories
                // are shown, headings one to four are set, and all six channel lists stay empty.
                try {
                    JSONObject mainJson = new JSONObject(homes);
                    JSONObject mainJsonObj = mainJson.getJSONObject("HOTMOV");
                    JSONArray slideme = mainJsonObj.getJSONArray("SLIDEME");
                    JSONObject jsonObjSlide;
                    // Each slide needs all three string keys; if one is missing the loop stops,
                    // and the slides added before it are kept.
                    for (int i = 0; i < slideme.length(); i++) {
                        jsonObjSlide = slideme.getJSONObject(i);
                        Slide slideItem = new Slide();
                        slideItem.setHomeTitle(jsonObjSlide.getString("home_title"));
                        slideItem.setHomeBanner(jsonObjSlide.getString("home_banner"));
                        slideItem.setHomeUrl(jsonObjSlide.getString("home_url"));
                        sliderItems.add(slideItem);
                    }

                    JSONArray cateArray = mainJsonObj.getJSONArray("cate");
                    JSONObject categoriesObj;
                    for (int i = 0; i < cateArray.length(); i++) {
                        categoriesObj = cateArray.getJSONObject(i);
                        Category item = new Category();
                        // A cid value that cannot be read as an int throws and ends the parse at
                        // this category.
                        item.setCid(categoriesObj.getInt("cid"));
                        item.setCategoryName(categoriesObj.getString("category_name"));
                        categories.add(item);
                    }

                    JSONArray textsArray = mainJsonObj.getJSONArray("TXTUP");
                    JSONObject textObj;
                    // TXTUP must hold at least six entries; any beyond index 5 are ignored.
                    textObj = textsArray.getJSONObject(0);
                    textOne.setText(textObj.getString("nama_text"));
                    textObj = textsArray.getJSONObject(1);
                    textTwo.setText(textObj.getString("nama_text"));
                    textObj = textsArray.getJSONObject(2);
                    textThree.setText(textObj.getString("nama_text"));
                    textObj = textsArray.getJSONObject(3);
                    textFour.setText(textObj.getString("nama_text"));
                    textObj = textsArray.getJSONObject(4);
                    textFive.setText(textObj.getString("nama_text"));
                    textObj = textsArray.getJSONObject(5);
                    textSix.setText(textObj.getString("nama_text"));

                    // The row keys differ only in the number of E's, from two in HOMEE for row one
                    // up to seven in HOMEEEEEEE for row six. Only rows one and two read
                    // channel_trailer; rows three to six leave it unset on their Channel objects.
                    JSONArray listOneArray = mainJsonObj.getJSONArray("HOMEE");
                    JSONObject listOneObj;
                    for (int i = 0; i < listOneArray.length(); i++) {
                        listOneObj = listOneArray.getJSONObject(i);
                        Channel item = new Channel();
                        item.setId(listOneObj.getInt("id"));
                        item.setChannelTitle(listOneObj.getString("channel_title"));
                        item.setChannelRating(listOneObj.getString("channel_rating"));
                        item.setChannelTrailer(listOneObj.getString("channel_trailer"));
                        item.setCounter(listOneObj.getString("Counter"));
                        item.setChannelThumbnail(listOneObj.getString("channel_thumbnail"));
                        listOne.add(item);
                    }

                    JSONArray listTwoArray = mainJsonObj.getJSONArray("HOMEEE");
                    JSONObject listTwoObj;
                    for (int i = 0; i < listTwoArray.length(); i++) {
                        listTwoObj = listTwoArray.getJSONObject(i);
                        Channel item = new Channel();
                        item.setId(listTwoObj.getInt("id"));
                        item.setChannelTitle(listTwoObj.getString("channel_title"));
                        item.setChannelRating(listTwoObj.getString("channel_rating"));
                        item.setChannelTrailer(listTwoObj.getString("channel_trailer"));
                        item.setCounter(listTwoObj.getString("Counter"));
                        item.setChannelThumbnail(listTwoObj.getString("channel_thumbnail"));
                        listTwo.add(item);
                    }

                    JSONArray listThreeArray = mainJsonObj.getJSONArray("HOMEEEE");
                    JSONObject listThreeObj;
                    for (int i = 0; i < listThreeArray.length(); i++) {
                        listThreeObj = listThreeArray.getJSONObject(i);
                        Channel item = new Channel();
                        item.setId(listThreeObj.getInt("id"));
                        item.setChannelTitle(listThreeObj.getString("channel_title"));
                        item.setChannelRating(listThreeObj.getString("channel_rating"));
                        item.setCounter(listThreeObj.getString("Counter"));
                        item.setChannelThumbnail(listThreeObj.getString("channel_thumbnail"));
                        listThree.add(item);
                    }


                    JSONArray listFourArray = mainJsonObj.getJSONArray("HOMEEEEE");
                    JSONObject listFourObj;
                    for (int i = 0; i < listFourArray.length(); i++) {
                        listFourObj = listFourArray.getJSONObject(i);
                        Channel item = new Channel();
                        item.setId(listFourObj.getInt("id"));
                        item.setChannelTitle(listFourObj.getString("channel_title"));
                        item.setChannelRating(listFourObj.getString("channel_rating"));
                        item.setCounter(listFourObj.getString("Counter"));
                        item.setChannelThumbnail(listFourObj.getString("channel_thumbnail"));
                        listFour.add(item);
                    }


                    JSONArray listFiveArray = mainJsonObj.getJSONArray("HOMEEEEEE");
                    JSONObject listFiveObj;
                    for (int i = 0; i < listFiveArray.length(); i++) {
                        listFiveObj = listFiveArray.getJSONObject(i);
                        Channel item = new Channel();
                        item.setId(listFiveObj.getInt("id"));
                        item.setChannelTitle(listFiveObj.getString("channel_title"));
                        item.setChannelRating(listFiveObj.getString("channel_rating"));
                        item.setCounter(listFiveObj.getString("Counter"));
                        item.setChannelThumbnail(listFiveObj.getString("channel_thumbnail"));
                        listFive.add(item);
                    }

                    JSONArray listSixArray = mainJsonObj.getJSONArray("HOMEEEEEEE");
                    JSONObject listSixObj;
                    for (int i = 0; i < listSixArray.length(); i++) {
                        listSixObj = listSixArray.getJSONObject(i);
                        Channel item = new Channel();
                        item.setId(listSixObj.getInt("id"));
                        item.setChannelTitle(listSixObj.getString("channel_title"));
                        item.setChannelRating(listSixObj.getString("channel_rating"));
                        item.setCounter(listSixObj.getString("Counter"));
                        item.setChannelThumbnail(listSixObj.getString("channel_thumbnail"));
                        listSix.add(item);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Runs after both a full and a partial parse. Because the lists are only appended
                // to and the task runs once per view, each adapter sees every parsed item exactly
                // once.
                setupAdapters();
            }
        }
    }
}
