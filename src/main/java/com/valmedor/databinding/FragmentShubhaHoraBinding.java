/*
 * Declares the binding type for fragment_shubha_hora, with a container and two RecyclerViews, one
 * for day and one for night. Static factories inflate or bind that layout through the default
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

public abstract class FragmentShubhaHoraBinding extends ViewDataBinding {
    public final RecyclerView dayList;
    public final LinearLayout horaContainer;
    public final RecyclerView nightList;

    public FragmentShubhaHoraBinding(DataBindingComponent bindingComponent, View root,
            LinearLayout horaContainer, RecyclerView dayList, RecyclerView nightList) {
        // No observed local fields; the layout has nothing this binding watches for changes.
        super(bindingComponent, root, 0);
        this.horaContainer = horaContainer;
        this.dayList = dayList;
        this.nightList = nightList;
    }

    public static FragmentShubhaHoraBinding inflate(LayoutInflater inflater) {
        // Creates a root with no parent and leaves attachment to the caller.
        return inflate(inflater, null, false);
    }

    public static FragmentShubhaHoraBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<FragmentShubhaHoraBinding>inflateInternal(inflater, com.valmedor.tarot.card.reading.numerology.R.layout.fragment_shubha_hora, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static FragmentShubhaHoraBinding bind(View view) {
        // Valid only for a root inflated from fragment_shubha_hora; for any other root the cast
        // fails.
        return (FragmentShubhaHoraBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.valmedor.tarot.card.reading.numerology.R.layout.fragment_shubha_hora);
    }
}
