package com.valmedor.databinding;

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
 * View binding for the guru history screen. Only four views are kept as fields, but inflate()
 * requires several more to exist in the layout.
 */
public final class ActivityPriveRaHistoryBinding implements ViewBinding {
    public final AppCompatImageView backButton;
    public final LinearLayout historyLayout;
    public final NoRecordsLayoutBinding noRecords;
    public final RelativeLayout root;
    public final RecyclerView chatList;



    /**
     * Assigns the fields as given without checks. inflate() is where the presence of each view is
     * enforced.
     */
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
     * Inflates with no parent and does not attach. Every looked-up id must be found, including
     * chargesPerMin, ll_guruji, ll_typing, name, psy_img and tv_timer, which no field keeps.
     */
    public static ActivityPriveRaHistoryBinding inflate(LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.activity_ask_guru_history, null, false);
        // i always holds the id currently being looked up, so the exception names the first view
        // that was not found.
        int i = R.id.chargesPerMin;
        if (((AppCompatTextView) ViewBindings.a(R.id.chargesPerMin, rootView)) != null)
        {
            i = R.id.iv_back;
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.a(R.id.iv_back, rootView);
            if (appCompatImageView != null)
            {
                i = R.id.ll_guruji;
                if (((LinearLayout) ViewBindings.a(R.id.ll_guruji, rootView)) != null)
                {
                    i = R.id.ll_history;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.a(R.id.ll_history, rootView);
                    if (linearLayout != null)
                    {
                        i = R.id.ll_typing;
                        if (((LinearLayout) ViewBindings.a(R.id.ll_typing, rootView)) != null)
                        {
                            i = R.id.name;
                            if (((AppCompatTextView) ViewBindings.a(R.id.name, rootView)) != null)
                            {
                                i = R.id.noRecordView;
                                View noRecordView = ViewBindings.a(R.id.noRecordView, rootView);
                                if (noRecordView != null)
                                {
                                    // The included no-records view is wrapped before the remaining
                                    // checks run. If a later view is missing, this wrapper is
                                    // discarded along with everything else.
                                    NoRecordsLayoutBinding noRecordBind = NoRecordsLayoutBinding.bind(noRecordView);
                                    i = R.id.psy_img;
                                    if (((AppCompatImageView) ViewBindings.a(R.id.psy_img, rootView)) != null)
                                    {
                                        i = R.id.rv_chat;
                                        RecyclerView recyclerView = (RecyclerView) ViewBindings.a(R.id.rv_chat, rootView);
                                        if (recyclerView != null)
                                        {
                                            i = R.id.tv_timer;
                                            if (((TextView) ViewBindings.a(R.id.tv_timer, rootView)) != null)
                                            {
                                                // The layout's root must be a RelativeLayout; any
                                                // other root type fails here with a
                                                // ClassCastException.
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
        // Reached only when a lookup returns null. The message ends with the resource name of id
        // i.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
