/*
 * Declares the binding type for the fragment_rahu_kaal layout. It exposes the container
 * LinearLayout and the RecyclerView of rows, and its static factories inflate or bind the layout
 * through the default DataBindingComponent.
 */
package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentRahuKaalBinding extends ViewDataBinding {
    public final LinearLayout containerLayout;
    public final RecyclerView rahuKaalList;

    public FragmentRahuKaalBinding(DataBindingComponent bindingComponent, View root,
            LinearLayout containerLayout, RecyclerView rahuKaalList) {
        // Zero observed local fields: nothing in the layout is watched by this binding.
        super(bindingComponent, root, 0);
        this.containerLayout = containerLayout;
        this.rahuKaalList = rahuKaalList;
    }

    public static FragmentRahuKaalBinding inflate(LayoutInflater inflater) {
        // Null parent and no attach; the caller adds the returned root itself.
        return inflate(inflater, null, false);
    }

    public static FragmentRahuKaalBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<FragmentRahuKaalBinding>inflateInternal(inflater, com.valmedor.tarot.card.reading.numerology.R.layout.fragment_rahu_kaal, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static FragmentRahuKaalBinding bind(View view) {
        // The view must be the root inflated from fragment_rahu_kaal, or the cast fails.
        return (FragmentRahuKaalBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.valmedor.tarot.card.reading.numerology.R.layout.fragment_rahu_kaal);
    }
}
