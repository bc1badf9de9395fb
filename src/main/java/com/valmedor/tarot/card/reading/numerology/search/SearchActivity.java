/*
 * Runs the expert search screen. onCreate restores a cached expert list and category list from
 * SharedPrefUtil, sets up a horizontal expert row and a vertical result list, and wires the
 * toolbar's search input, filter and close controls. For a non-empty result set, showResults
 * either attaches a Firebase listener on each expert's tl-experts node or computes that expert's
 * online flag from its schedule fields. listenerMap keys those subscriptions by expert id, so they
 * can be detached before the next result set and in onDestroy.
 */
package com.valmedor.tarot.card.reading.numerology.search;

import expertlist.ExpertListAdapter;

import places.SelectedPlacesAdapter;

import S6.y_2;

import T9.o_2;

import W4.j_2;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Z0_2;
import androidx.appcompat.widget.f1_2;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;
import com.razorpay.U_2;
import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.tarot.card.reading.numerology.TarotApp;
import com.valmedor.tarot.card.reading.numerology.awschat.model.getAllPsychicDetailsResult.Item;
import com.valmedor.tarot.card.reading.numerology.screen.ParentAdActivity;
import com.valmedor.tarot.card.reading.numerology.util.AppUtils;
import com.valmedor.tarot.card.reading.numerology.util.DialogHolder;
import com.valmedor.tarot.card.reading.numerology.util.SharedPrefUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import databinding.ActivitySearchBinding;

import lambdas.ActivityLambda;

import searchui.ExpertItemListener;
import searchui.ExpertStatusListener;
import searchui.SearchClickListener;
import searchui.SearchResultListener;

public final class SearchActivity extends ParentAdActivity implements SearchResultListener, ExpertItemListener {
    public static final int DEFAULT_VALUE;
    public final o_2 binding$delegate = j_2.P(new ActivityLambda(this, 28));
    public SelectedPlacesAdapter adapter;
    /**
     * Backing list for the result adapter; seeded in onCreate from the cached expert list only
     * when that cache is non-empty.
     */
    public final ArrayList resultItems;
    /**
     * Category list from the cached category JSON; reassigned to the parsed list rather than
     * filled in place.
     */
    public ArrayList savedItems;
    /**
     * Maps expert id to the ValueEventListener registered on tl-experts/<id>, so
     * removeExpertListeners can reach the same node and listener to detach.
     */
    public final HashMap<Integer, ValueEventListener> listenerMap;

    static {
        DEFAULT_VALUE = 0;
    }

    public SearchActivity() {
        this.resultItems = new ArrayList<>();
        this.savedItems = new ArrayList<>();
        this.listenerMap = new HashMap<>();
    }

    /**
     * Every view access goes through here, reading the binding from binding$delegate on each call
     * rather than holding it in a field.
     */
    public final ActivitySearchBinding getBinding() {
        return (ActivitySearchBinding) this.binding$delegate.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.getBinding().searchToolbar.titleText.setVisibility(View.GONE);
        this.getBinding().searchToolbar.searchLayout.setVisibility(View.VISIBLE);
        ActivitySearchBinding searchBinding = this.getBinding();
        // Orientation 0 lays experts out in a horizontal row; the result list below uses
        // orientation 1 for a vertical list.
        LinearLayoutManager horizontalManager = new LinearLayoutManager(0);
        searchBinding.expertRecycler.setLayoutManager(horizontalManager);

        if (this.getIntent() != null && this.getIntent().getIntExtra("CONST_OFFER_CODE", -1) != -1) {
            this.getIntent().getIntExtra("CONST_OFFER_CODE", -1);
        }

        if (this.getIntent() != null && this.getIntent().getIntExtra("CONST_FREE_MIN", -1) != -1) {
            this.getIntent().getIntExtra("CONST_OFFER_CODE", -1);
        }

        // Both caches are read only when the inherited sharedPrefUtil is set, even though the
        // reads are static calls that take this activity as context.
        if (this.sharedPrefUtil != null) {
            Collection savedExperts = SharedPrefUtil.getExpertList(this);
            if (savedExperts != null && !savedExperts.isEmpty()) {
                this.resultItems.clear();
                this.resultItems.addAll(SharedPrefUtil.getExpertList(this));
            }

            String categoryJson = SharedPrefUtil.getCategoryJson(this);
            // A missing or empty category JSON leaves savedItems as the empty list created in the
            // constructor.
            if (categoryJson != null && categoryJson.length() != 0) {
                categoryJson = SharedPrefUtil.getCategoryJson(this);
                this.savedItems.clear();
                // Gson needs the parameterized type from the TypeToken subclass; a raw ArrayList
                // class would lose the Category element type.
                Object parsed = (new Gson()).fromJson(categoryJson, (new SearchActivity$initializeData$1$type$1()).getType());
                y_2.r(parsed, "fromJson(...)");
                this.savedItems = (ArrayList) parsed;
            }
        }

        this.getBinding().expertRecycler.setAdapter(new ExpertListAdapter(this));
        this.getBinding().expertRecycler.setItemAnimator(new DefaultItemAnimator());

        this.getBinding().searchToolbar.filterButton.setOnClickListener(new SearchClickListener(this, 1));

        this.getBinding().searchToolbar.closeButton.setOnClickListener(new SearchClickListener(this, 2));
        this.getBinding().searchToolbar.filterButton.setVisibility(View.GONE);

        this.getBinding().searchToolbar.filterButton.setImageResource(R.drawable.qu_filter_empty);

        this.getBinding().searchToolbar.searchInput.addTextChangedListener(new Z0_2(this, 8));
        this.getBinding().searchToolbar.searchInput.setOnEditorActionListener(new f1_2(this, 2));
        // setOnClickListener keeps only the latest listener, so this variant-0 SearchClickListener
        // replaces the variant-1 one attached above; the close button keeps variant 2.
        this.getBinding().searchToolbar.filterButton.setOnClickListener(new SearchClickListener(this, 0));
        this.adapter = new SelectedPlacesAdapter(this.resultItems, this);
        this.getBinding().resultRecycler.setLayoutManager(new LinearLayoutManager(1));
        this.getBinding().resultRecycler.setHasFixedSize(true);
        this.getBinding().resultRecycler.setAdapter(this.adapter);
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        this.setResult(0);
        this.finish();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (!this.listenerMap.isEmpty()) {
            this.removeExpertListeners();
        }

    }

    public final void removeExpertListeners() {

        // Each listener is detached from the tl-experts child named by its expert id, which
        // matches the path it was added on in showResults.
        for (Map.Entry<Integer, ValueEventListener> entry : this.listenerMap.entrySet()) {
            int expertId = entry.getKey();
            ValueEventListener listener = entry.getValue();
            TarotApp.getInstance().databaseRoot.child("tl-experts").child(String.valueOf(expertId)).removeEventListener(listener);
        }

    }

    public final void hideResultViews() {
        this.getBinding().resultLayout.setVisibility(View.GONE);
        this.getBinding().resultRecycler.setVisibility(View.GONE);
        this.getBinding().noResultText.setVisibility(View.GONE);
        this.getBinding().noResultImage.setVisibility(View.GONE);
    }

    /**
     * When empty is true the resultList contents are ignored and only the no-results state with
     * the typed query is shown. Otherwise earlier expert subscriptions are detached first, each
     * item gets either a listener or a computed online status, and the result views are shown.
     */
    public final void showResults(ArrayList resultList, boolean empty) {
        y_2.s(resultList, "resultList");

        if (!empty) {
            if (!this.listenerMap.isEmpty()) {
                this.removeExpertListeners();
            }

            // One timestamp from TarotApp.currentTimeWithOffset is shared by every item in this
            // pass, so all locally computed statuses are judged at the same moment.
            Calendar currentTime = Calendar.getInstance();
            TarotApp.getInstance().getClass();
            currentTime.setTimeInMillis(TarotApp.currentTimeWithOffset());

            for (Item item : (ArrayList<Item>) resultList) {
                Boolean isAIAgent = item.getIsAIAgent();
                // Only items whose isAIAgent is explicitly false get a live Firebase listener;
                // true and null both fall through to the local schedule check below.
                if (isAIAgent != null && !isAIAgent) {

                    // The listener is handed the item, the whole result list and this activity,
                    // and is stored under the expert's id so it can be detached later.
                    ExpertStatusListener listener = new ExpertStatusListener(item, resultList, this, 0);

                    // Fetch only this expert from Firebase
                    TarotApp.getInstance().databaseRoot.child("tl-experts").child(String.valueOf(item.getId())).addValueEventListener(listener);

                    Integer expertId = item.getId();
                    y_2.r(expertId, "getId(...)");
                    this.listenerMap.put(expertId, listener);
                } else {

                    String startTime = item.getStartTime();
                    y_2.r(startTime, "getStartTime(...)");
                    Dialog tag = DialogHolder.dialog;
                    Object shiftHour = item.getShiftHour();
                    y_2.r(shiftHour, "getShiftHour(...)");
                    // When AppUtils.toIntOrNull returns null, the shift hour falls back to 0
                    // instead of stopping the loop.
                    Integer shiftValue = AppUtils.toIntOrNull(shiftHour);
                    int shiftHourInt = shiftValue != null ? shiftValue : 0;
                    String displayName = item.getDisplayName();
                    y_2.r(displayName, "getDisplayName(...)");
                    // The boolean from U_2.m, given the shared time, start time, shift hour and
                    // display name, is stored as online status 1 for true and 0 for false.
                    boolean isOnline = U_2.m(currentTime, startTime, shiftHourInt, displayName);

                    if (isOnline) {
                        item.setOnlineStatus(1);
                    } else {
                        item.setOnlineStatus(0);
                    }
                }

            }

            this.getBinding().resultLayout.setVisibility(View.VISIBLE);
            this.getBinding().resultRecycler.setVisibility(View.VISIBLE);
            this.getBinding().noResultText.setVisibility(View.GONE);
            this.getBinding().noResultImage.setVisibility(View.GONE);
        } else {
            this.getBinding().resultLayout.setVisibility(View.GONE);
            this.getBinding().resultRecycler.setVisibility(View.GONE);
            this.getBinding().noResultText.setVisibility(View.VISIBLE);
            this.getBinding().noResultImage.setVisibility(View.VISIBLE);
            ActivitySearchBinding searchBinding = this.getBinding();
            // The no-results message is a formatted string resource that takes the current search
            // text as its argument.
            String message = this.getString(2131952856, new Object[]{this.getBinding().searchToolbar.searchInput.getText().toString()});
            searchBinding.noResultText.setText(message);
        }

    }

}
