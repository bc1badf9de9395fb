/*
 * Declares the typed binding for the Gowri Panchangam screen in data-binding form, with day and
 * night RecyclerViews as public fields. The static inflate and bind methods pass the layout id and
 * the default binding component to ViewDataBinding, which creates the concrete subclass for that
 * layout. In this document that subclass is FragmentGowriPanchangamBindingImpl.
 */
package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding of the Gowri Panchangam page (day and night lists).
 */
public abstract class FragmentGowriPanchangamBinding extends ViewDataBinding {
    public final RecyclerView dayRecycler;
    public final RecyclerView nightRecycler;

    public FragmentGowriPanchangamBinding(DataBindingComponent _bindingComponent, View _root, RecyclerView dayRecycler, RecyclerView nightRecycler) {
        // The third argument 0 tells ViewDataBinding there are no observable local fields to track
        // for this layout.
        super(_bindingComponent, _root, 0);
        this.dayRecycler = dayRecycler;
        this.nightRecycler = nightRecycler;
    }

    public static FragmentGowriPanchangamBinding inflate(LayoutInflater inflater) {
        // Delegates with a null root and false, leaving the inflated view unattached.
        return inflate(inflater, null, false);
    }

    public static FragmentGowriPanchangamBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<FragmentGowriPanchangamBinding>inflateInternal(inflater, com.valmedor.tarot.card.reading.numerology.R.layout.fragment_gowri_panchangam, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static FragmentGowriPanchangamBinding bind(View view) {
        // The cast assumes the view came from fragment_gowri_panchangam, because the binding class
        // is chosen from that layout id.
        return (FragmentGowriPanchangamBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.valmedor.tarot.card.reading.numerology.R.layout.fragment_gowri_panchangam);
    }
}
