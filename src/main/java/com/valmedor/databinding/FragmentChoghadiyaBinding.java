/*
 * Declares the typed binding for the Choghadiya screen in data-binding form, with the day and
 * night RecyclerViews as public fields. The static inflate and bind methods hand the layout id and
 * the default binding component to ViewDataBinding, which creates the concrete subclass for that
 * layout. In this document that subclass is FragmentChoghadiyaBindingImpl.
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
 * Base binding of the Choghadiya page (day and night lists).
 */
public abstract class FragmentChoghadiyaBinding extends ViewDataBinding {
    public final RecyclerView dayRecycler;
    public final RecyclerView nightRecycler;

    public FragmentChoghadiyaBinding(DataBindingComponent _bindingComponent, View _root, RecyclerView dayRecycler, RecyclerView nightRecycler) {
        // The third argument 0 tells ViewDataBinding that this layout has no observable local
        // fields to track.
        super(_bindingComponent, _root, 0);
        this.dayRecycler = dayRecycler;
        this.nightRecycler = nightRecycler;
    }

    public static FragmentChoghadiyaBinding inflate(LayoutInflater inflater) {
        // Delegates with a null root and false, so the inflated view is left unattached.
        return inflate(inflater, null, false);
    }

    public static FragmentChoghadiyaBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<FragmentChoghadiyaBinding>inflateInternal(inflater, com.valmedor.tarot.card.reading.numerology.R.layout.fragment_choghadiya, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static FragmentChoghadiyaBinding bind(View view) {
        // The cast assumes the view was inflated from fragment_choghadiya, because the binding
        // class is chosen from that layout id.
        return (FragmentChoghadiyaBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.valmedor.tarot.card.reading.numerology.R.layout.fragment_choghadiya);
    }
}
