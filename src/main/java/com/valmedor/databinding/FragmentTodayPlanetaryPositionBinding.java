/*
 * Declares the binding type for fragment_today_planetary_position, with a LinearLayout and a
 * RecyclerView of planet rows. Static factories inflate or bind that layout through the default
 * DataBindingComponent.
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

public abstract class FragmentTodayPlanetaryPositionBinding extends ViewDataBinding {
    public final LinearLayout positionLayout;
    public final RecyclerView planetRows;

    public FragmentTodayPlanetaryPositionBinding(DataBindingComponent bindingComponent, View root,
            LinearLayout positionLayout, RecyclerView planetRows) {
        // Zero observed local fields; the layout has nothing this binding watches.
        super(bindingComponent, root, 0);
        this.positionLayout = positionLayout;
        this.planetRows = planetRows;
    }

    public static FragmentTodayPlanetaryPositionBinding inflate(LayoutInflater inflater) {
        // Null parent and no attach, leaving placement to the caller.
        return inflate(inflater, null, false);
    }

    public static FragmentTodayPlanetaryPositionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<FragmentTodayPlanetaryPositionBinding>inflateInternal(inflater, com.valmedor.tarot.card.reading.numerology.R.layout.fragment_today_planetary_position, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static FragmentTodayPlanetaryPositionBinding bind(View view) {
        // The cast holds only for a root inflated from fragment_today_planetary_position.
        return (FragmentTodayPlanetaryPositionBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.valmedor.tarot.card.reading.numerology.R.layout.fragment_today_planetary_position);
    }
}
