/*
 * Binds the fragment_prive_ra_history layout: a no-records include, a history RecyclerView and a
 * SwipeRefreshLayout, all required. bind resolves the include first, turning its root view into a
 * NoRecordsLayoutBinding, then looks up the list and the refresh layout. It throws with the
 * resource name of the first missing id. inflate creates the layout detached, attaches it manually
 * if asked and then delegates to bind.
 */
package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmedor.tarot.card.reading.numerology.R;

public final class FragmentPriveRaHistoryBinding implements ViewBinding {
    public final RelativeLayout rootView;

    /**
     * Nested binding for the include with id noRecordView, built by NoRecordsLayoutBinding.bind.
     */
    public final NoRecordsLayoutBinding noRecordsLayout;

    public final RecyclerView sessionHistoryList;

    public final SwipeRefreshLayout swipeRefresh;

    public FragmentPriveRaHistoryBinding(RelativeLayout rootView,
            NoRecordsLayoutBinding noRecordsLayout, RecyclerView sessionHistoryList,
            SwipeRefreshLayout swipeRefresh) {
        this.rootView = rootView;
        this.noRecordsLayout = noRecordsLayout;
        this.sessionHistoryList = sessionHistoryList;
        this.swipeRefresh = swipeRefresh;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    /**
     * Each lookup is nested in the previous success, and id is updated first so the single throw
     * at the end names the view that was not found.
     */
    public static FragmentPriveRaHistoryBinding bind(View rootView) {
        int id;
        id = R.id.noRecordView;
        // Fetched as a plain View because the include's own bind does the typed lookups.
        View noRecordView = ViewBindings.findChildViewById(rootView, R.id.noRecordView);
        if (noRecordView != null) {
            // Called before the list and refresh lookups, so any failure inside it surfaces before
            // those ids are checked.
            NoRecordsLayoutBinding bindNoRecordView = NoRecordsLayoutBinding.bind(noRecordView);
            id = R.id.rv_session_history;
            RecyclerView rvSessionHistory = ViewBindings.findChildViewById(rootView, R.id.rv_session_history);
            if (rvSessionHistory != null) {
                // The refresh layout is found under swipe_refresh_live_astro_list and stored as
                // swipeRefresh.
                id = R.id.swipe_refresh_live_astro_list;
                SwipeRefreshLayout swipeRefreshLiveAstroList = ViewBindings.findChildViewById(rootView, R.id.swipe_refresh_live_astro_list);
                if (swipeRefreshLiveAstroList != null) {
                    // Reached only when all three lookups succeed. The root must be a
                    // RelativeLayout or this cast throws.
                    return new FragmentPriveRaHistoryBinding((RelativeLayout) rootView, bindNoRecordView, rvSessionHistory, swipeRefreshLiveAstroList);
                }
            }
        }
        // Example: if rv_session_history is missing, id was last set to R.id.rv_session_history
        // and the message names it.
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)));
    }

    public static FragmentPriveRaHistoryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentPriveRaHistoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so bind receives this layout's root. parent only supplies layout
        // params, and the addView below does the attaching.
        View root = inflater.inflate(com.valmedor.tarot.card.reading.numerology.R.layout.fragment_prive_ra_history, parent, false);
        if (attachToParent) {
            // With attachToParent true, parent must be non-null or this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }
}
