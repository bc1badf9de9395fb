/*
 * Declares the typed views of the fragment_call_session layout: a RecyclerView, a
 * SwipeRefreshLayout and the included no-records binding. Static inflate and bind obtain a binding
 * through the data binding framework with the default component, and a concrete subclass supplies
 * mapping and rebinding.
 */
package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class FragmentCallSessionBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;

    public final RecyclerView sessionList;

    public final SwipeRefreshLayout swipeRefresh;

    public final NoRecordsLayoutBinding noRecordsLayout;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * The root comes before the component, the reverse of the superclass order. The 1 passed to
     * super is the number of observable local fields tracked.
     */
    public FragmentCallSessionBinding(View _root, DataBindingComponent _bindingComponent,
            RecyclerView sessionList, SwipeRefreshLayout swipeRefresh,
            NoRecordsLayoutBinding noRecordsLayout) {
        super(_bindingComponent, _root, 1);
        this.sessionList = sessionList;
        this.swipeRefresh = swipeRefresh;
        this.noRecordsLayout = noRecordsLayout;
    }

    public static FragmentCallSessionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The framework inflates fragment_call_session and builds the matching concrete binding; with
     * a null root and attachToRoot false the view is returned unattached.
     */
    public static FragmentCallSessionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<FragmentCallSessionBinding>inflateInternal(inflater, com.valmedor.tarot.card.reading.numerology.R.layout.fragment_call_session, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds an existing view. The cast assumes it was inflated from fragment_call_session.
     */
    public static FragmentCallSessionBinding bind(View view) {
        return (FragmentCallSessionBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.valmedor.tarot.card.reading.numerology.R.layout.fragment_call_session);
    }
}
