package com.valmedor.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Abstract base; the concrete views arrive from FragTransactionsBindingImpl, which casts them out
 * of its mapped view array.
 */
public abstract class FragTransactionsBinding extends ViewDataBinding {
    /**
     * Assigned in a static block rather than inline, so it is not a compile-time constant and
     * every reader loads the field at runtime.
     */
    public static final int DEFAULT_VALUE;

    public final NoRecordsLayoutBinding noRecordsLayout;

    public final SwipeRefreshLayout swipeRefresh;

    public final RecyclerView transactionList;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * The root comes before the binding component here, which is the reverse of
     * FragmentAllReportBinding's constructor.
     */
    public FragTransactionsBinding(View _root, DataBindingComponent _bindingComponent,
            RecyclerView transactionList, SwipeRefreshLayout swipeRefresh,
            NoRecordsLayoutBinding noRecordsLayout) {
        super(1, _root, _bindingComponent);
        this.noRecordsLayout = noRecordsLayout;
        this.swipeRefresh = swipeRefresh;
        this.transactionList = transactionList;
    }
}
