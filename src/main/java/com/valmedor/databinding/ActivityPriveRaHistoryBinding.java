/*
 * View binding for the history layout: it finds required child views by id, and if any is absent
 * it throws a NullPointerException naming that id's resource name. It keeps four of them (back
 * button, history layout, chat list and the bound no-records layout) next to the root. The
 * one-argument inflate checks a longer list of ids than bind does, while the three-argument
 * inflate inflates and then delegates to bind. Both return the same type with the same stored
 * views.
 */
package com.valmedor.databinding;

import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmedor.tarot.card.reading.numerology.R;

/**
 * Plain view binding with no rebind cycle; the fields are fixed once the binding is created.
 */
public final class ActivityPriveRaHistoryBinding implements ViewBinding {
    public final AppCompatImageView backButton;
    public final LinearLayout historyLayout;
    public final NoRecordsLayoutBinding noRecords;
    /**
     * Returned by getRoot; the factory methods cast the inflated root to RelativeLayout, so the
     * layout's top view must be one.
     */
    public final RelativeLayout root;
    public final RecyclerView chatList;



    public ActivityPriveRaHistoryBinding(RelativeLayout rootView, AppCompatImageView appCompatImageView,
        LinearLayout linearLayout,
        NoRecordsLayoutBinding noRecordBind, RecyclerView recyclerView) {
        this.root = rootView;
        this.backButton = appCompatImageView;
        this.historyLayout = linearLayout;
        this.noRecords = noRecordBind;
        this.chatList = recyclerView;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    /**
     * Inflates without a parent and checks ids in a fixed order. Views that are only checked
     * (chargesPerMin, ll_guruji, ll_typing, name, psy_img, tv_timer) are required here but not
     * stored.
     */
    public static ActivityPriveRaHistoryBinding inflate(LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.activity_ask_guru_history, null, false);
        // i is updated to the id being looked up before each lookup, so when a lookup returns null
        // the exception below names exactly that id.
        int i = R.id.chargesPerMin;
        if (((AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.chargesPerMin)) != null)
        {
            i = R.id.iv_back;
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_back);
            if (appCompatImageView != null)
            {
                i = R.id.ll_guruji;
                if (((LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_guruji)) != null)
                {
                    i = R.id.ll_history;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_history);
                    if (linearLayout != null)
                    {
                        i = R.id.ll_typing;
                        if (((LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_typing)) != null)
                        {
                            i = R.id.name;
                            if (((AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.name)) != null)
                            {
                                i = R.id.noRecordView;
                                View noRecordView = ViewBindings.findChildViewById(rootView, R.id.noRecordView);
                                if (noRecordView != null)
                                {
                                    // The nested no-records binding is created as soon as its view
                                    // is found, even though later checks may still fail.
                                    NoRecordsLayoutBinding noRecordBind = NoRecordsLayoutBinding.bind(noRecordView);
                                    i = R.id.psy_img;
                                    if (((AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.psy_img)) != null)
                                    {
                                        i = R.id.rv_chat;
                                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rv_chat);
                                        if (recyclerView != null)
                                        {
                                            i = R.id.tv_timer;
                                            if (((TextView) ViewBindings.findChildViewById(rootView, R.id.tv_timer)) != null)
                                            {
                                                return new ActivityPriveRaHistoryBinding((RelativeLayout) rootView,
                                                    appCompatImageView, linearLayout, noRecordBind, recyclerView);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null; for example if rv_chat is
        // absent, i equals R.id.rv_chat and its resource name is appended to the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    /**
     * Inflates with attachToRoot false and adds the view by hand, so bind receives the layout's
     * own root instead of the parent; parent must be non-null when attachToParent is true.
     */
    public static ActivityPriveRaHistoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(com.valmedor.tarot.card.reading.numerology.R.layout.activity_ask_guru_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks only the four stored views: iv_back, ll_history, noRecordView and rv_chat.
     */
    public static ActivityPriveRaHistoryBinding bind(View rootView) {
        int id;
        // Any missing view breaks out of this labelled block with id still holding the id being
        // sought; for example if iv_back is found but ll_history is not, id is R.id.ll_history and
        // the exception names it.
        missingId: {
            id = com.valmedor.tarot.card.reading.numerology.R.id.iv_back;
            AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(rootView, id);
            if (appCompatImageView == null) {
                break missingId;
            }

            id = com.valmedor.tarot.card.reading.numerology.R.id.ll_history;
            LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            id = com.valmedor.tarot.card.reading.numerology.R.id.noRecordView;
            View noRecordBind = ViewBindings.findChildViewById(rootView, id);
            if (noRecordBind == null) {
                break missingId;
            }
            NoRecordsLayoutBinding noRecordBind_binding = NoRecordsLayoutBinding.bind(noRecordBind);

            id = com.valmedor.tarot.card.reading.numerology.R.id.rv_chat;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // Reached only when all four lookups succeeded; the cast fails if the root is not a
            // RelativeLayout.
            return new ActivityPriveRaHistoryBinding((RelativeLayout) rootView, appCompatImageView, linearLayout, noRecordBind_binding, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
