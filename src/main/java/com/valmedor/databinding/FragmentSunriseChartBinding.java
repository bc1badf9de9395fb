/*
 * Declares the binding type for fragment_sunrise_chart. It exposes a chart LinearLayout, the
 * enclosing ScrollView and two SquareLinear chart views, and its static factories inflate or bind
 * the layout through the default DataBindingComponent. The four fields are final and are supplied
 * only through the constructor.
 */
package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.syradex.dashakundli.calrolix.kundaliactivites.SquareLinear;

public abstract class FragmentSunriseChartBinding extends ViewDataBinding {
    public final LinearLayout chartLayout;
    public final ScrollView scrollContainer;
    public final SquareLinear lagnaChart;
    public final SquareLinear moonChart;

    public FragmentSunriseChartBinding(DataBindingComponent bindingComponent, View root,
            LinearLayout chartLayout, ScrollView scrollContainer, SquareLinear lagnaChart,
            SquareLinear moonChart) {
        // No observed local fields; nothing in the layout is watched for changes.
        super(bindingComponent, root, 0);
        this.chartLayout = chartLayout;
        this.scrollContainer = scrollContainer;
        this.lagnaChart = lagnaChart;
        this.moonChart = moonChart;
    }

    public static FragmentSunriseChartBinding inflate(LayoutInflater inflater) {
        // Null parent and no attach; the caller places the root.
        return inflate(inflater, null, false);
    }

    public static FragmentSunriseChartBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<FragmentSunriseChartBinding>inflateInternal(inflater, com.valmedor.tarot.card.reading.numerology.R.layout.fragment_sunrise_chart, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static FragmentSunriseChartBinding bind(View view) {
        // The view must be the root of fragment_sunrise_chart for the cast to hold.
        return (FragmentSunriseChartBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.valmedor.tarot.card.reading.numerology.R.layout.fragment_sunrise_chart);
    }
}
