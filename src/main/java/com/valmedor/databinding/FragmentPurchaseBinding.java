/*
 * Declares the binding type for the fragment_purchase layout. It exposes three public view fields:
 * the list, its swipe-to-refresh parent and an included no-records binding. Static factories
 * inflate or bind that layout through the default DataBindingComponent. The fields are final and
 * set only by the constructor, so a concrete subclass must supply all three when it is built.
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

public abstract class FragmentPurchaseBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final com.valmedor.databinding.NoRecordsLayoutBinding noRecordsLayout;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefreshLayout;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Parameters come root first and component second, which is the reverse of the superclass
     * constructor it forwards to; the subclass calls it in this order.
     */
    public FragmentPurchaseBinding(View root, DataBindingComponent bindingComponent, RecyclerView recyclerView,
            SwipeRefreshLayout swipeRefreshLayout, com.valmedor.databinding.NoRecordsLayoutBinding noRecordsLayout) {
        // One observed local field: the included no-records layout
        super(bindingComponent, root, 1);
        this.noRecordsLayout = noRecordsLayout;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    public static FragmentPurchaseBinding inflate(LayoutInflater inflater) {
        // Passes a null parent with no attach, so the root gets no layout params from a parent and
        // the caller places it.
        return inflate(inflater, null, false);
    }

    public static FragmentPurchaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<FragmentPurchaseBinding>inflateInternal(inflater, com.valmedor.tarot.card.reading.numerology.R.layout.fragment_purchase, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static FragmentPurchaseBinding bind(View view) {
        // The view must be the root of fragment_purchase; the cast fails at runtime if the library
        // returns another binding type for that view.
        return (FragmentPurchaseBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.valmedor.tarot.card.reading.numerology.R.layout.fragment_purchase);
    }
}
