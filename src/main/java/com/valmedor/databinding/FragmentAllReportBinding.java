/*
 * Declares the typed views of the fragment_all_report layout, namely a button, a RecyclerView and
 * a RelativeLayout container, plus static inflate and bind methods. Both methods go through the
 * data binding framework with its default component, and the concrete subclass maps the views and
 * runs the binding lifecycle.
 */
package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentAllReportBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;

    public final Button addReportButton;

    public final RecyclerView reportList;

    public final RelativeLayout reportContainer;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Here the component comes before the root. The 0 passed to super means no observable local
     * fields are tracked.
     */
    public FragmentAllReportBinding(DataBindingComponent _bindingComponent, View _root, Button addReportButton,
            RecyclerView reportList, RelativeLayout reportContainer) {
        super(_bindingComponent, _root, 0);
        this.addReportButton = addReportButton;
        this.reportList = reportList;
        this.reportContainer = reportContainer;
    }

    public static FragmentAllReportBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The framework inflates fragment_all_report and instantiates the matching concrete binding.
     */
    public static FragmentAllReportBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<FragmentAllReportBinding>inflateInternal(inflater, com.valmedor.tarot.card.reading.numerology.R.layout.fragment_all_report, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds an existing view. The cast assumes the view came from fragment_all_report.
     */
    public static FragmentAllReportBinding bind(View view) {
        return (FragmentAllReportBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.valmedor.tarot.card.reading.numerology.R.layout.fragment_all_report);
    }
}
