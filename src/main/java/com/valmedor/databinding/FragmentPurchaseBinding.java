package com.valmedor.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Holds the purchase screen's list, its pull-to-refresh container and the included empty-state
 * layout. The binding work itself is done in FragmentPurchaseBindingImpl.
 */
public abstract class FragmentPurchaseBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final com.valmedor.databinding.NoRecordsLayoutBinding noRecordsLayout;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefreshLayout;

    static {
        DEFAULT_VALUE = 0;
    }

    public FragmentPurchaseBinding(View root, DataBindingComponent bindingComponent, RecyclerView recyclerView,
            SwipeRefreshLayout swipeRefreshLayout, com.valmedor.databinding.NoRecordsLayoutBinding noRecordsLayout) {
        // One observed local field: the included no-records layout
        super(1, root, bindingComponent);
        // All three fields are final and set only here, so the views they refer to never change
        // for the life of the binding.
        this.noRecordsLayout = noRecordsLayout;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

}
