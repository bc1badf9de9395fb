/*
 * Declares the typed views of the fragment_astro_remedy_frag layout: two text views, toolbar and
 * no-records includes, a progress bar, a RecyclerView inside a SwipeRefreshLayout, and a
 * ShimmerFrameLayout. Static inflate and bind go through the data binding framework with the
 * default component. The concrete subclass maps each view to its field and forwards rebinding to
 * the two includes.
 */
package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class FragmentAstroRemedyFragBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;

    public final AppCompatTextView titleText;

    public final AppCompatTextView subtitleText;

    /**
     * Included layouts are exposed as their own bindings, so their children are reached through
     * these objects.
     */
    public final NoRecordsLayoutBinding noRecordsLayout;

    public final ProgressBar progressBar;

    public final ToolbarBinding toolbarLayout;

    public final RecyclerView contentList;

    public final ShimmerFrameLayout shimmerLayout;

    public final SwipeRefreshLayout swipeRefresh;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * The 2 passed to super is the number of observable local fields tracked for this layout.
     */
    public FragmentAstroRemedyFragBinding(DataBindingComponent _bindingComponent, View _root,
            AppCompatTextView titleText, AppCompatTextView subtitleText,
            NoRecordsLayoutBinding noRecordsLayout, ProgressBar progressBar, ToolbarBinding toolbarLayout,
            RecyclerView contentList, ShimmerFrameLayout shimmerLayout,
            SwipeRefreshLayout swipeRefresh) {
        super(_bindingComponent, _root, 2);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.noRecordsLayout = noRecordsLayout;
        this.progressBar = progressBar;
        this.toolbarLayout = toolbarLayout;
        this.contentList = contentList;
        this.shimmerLayout = shimmerLayout;
        this.swipeRefresh = swipeRefresh;
    }

    public static FragmentAstroRemedyFragBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The framework inflates fragment_astro_remedy_frag and builds the matching concrete binding.
     */
    public static FragmentAstroRemedyFragBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<FragmentAstroRemedyFragBinding>inflateInternal(inflater, com.valmedor.tarot.card.reading.numerology.R.layout.fragment_astro_remedy_frag, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds an existing view. The cast assumes its layout is fragment_astro_remedy_frag.
     */
    public static FragmentAstroRemedyFragBinding bind(View view) {
        return (FragmentAstroRemedyFragBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.valmedor.tarot.card.reading.numerology.R.layout.fragment_astro_remedy_frag);
    }
}
