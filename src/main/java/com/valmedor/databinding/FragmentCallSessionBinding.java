package com.valmedor.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Same shape as FragTransactionsBinding: root before binding component, then the list, the swipe
 * refresh and the included no-records binding.
 */
public abstract class FragmentCallSessionBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;

    public final RecyclerView sessionList;

    public final SwipeRefreshLayout swipeRefresh;

    public final NoRecordsLayoutBinding noRecordsLayout;

    static {
        // Assigned in a static block, so the value is read at runtime instead of being inlined.
        DEFAULT_VALUE = 0;
    }

    public FragmentCallSessionBinding(View _root, DataBindingComponent _bindingComponent,
            RecyclerView sessionList, SwipeRefreshLayout swipeRefresh,
            NoRecordsLayoutBinding noRecordsLayout) {
        super(1, _root, _bindingComponent);
        this.sessionList = sessionList;
        this.swipeRefresh = swipeRefresh;
        this.noRecordsLayout = noRecordsLayout;
    }
}
