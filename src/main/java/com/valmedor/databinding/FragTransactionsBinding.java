/*
 * Declares the typed view fields of the frag_transactions layout and the static ways to obtain
 * them through the data binding framework. inflate and bind both use DataBindingUtil's default
 * DataBindingComponent, so a custom component only takes effect if it is set as the default
 * beforehand. A concrete subclass supplies mapping and rebinding.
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

public abstract class FragTransactionsBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;

    /**
     * Binding of the included no-records layout; its own views are reached through this object.
     */
    public final NoRecordsLayoutBinding noRecordsLayout;

    public final SwipeRefreshLayout swipeRefresh;

    public final RecyclerView transactionList;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * The argument order is root then component, the reverse of the superclass constructor. The 1
     * passed to super is the number of observable local fields ViewDataBinding tracks for this
     * layout.
     */
    public FragTransactionsBinding(View _root, DataBindingComponent _bindingComponent,
            RecyclerView transactionList, SwipeRefreshLayout swipeRefresh,
            NoRecordsLayoutBinding noRecordsLayout) {
        super(_bindingComponent, _root, 1);
        this.noRecordsLayout = noRecordsLayout;
        this.swipeRefresh = swipeRefresh;
        this.transactionList = transactionList;
    }

    public static FragTransactionsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The framework inflates frag_transactions and picks the concrete binding class for it. With a
     * null root and attachToRoot false, the view comes back unattached.
     */
    public static FragTransactionsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<FragTransactionsBinding>inflateInternal(inflater, com.valmedor.tarot.card.reading.numerology.R.layout.frag_transactions, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds an already inflated view. The cast assumes the view was inflated from
     * frag_transactions.
     */
    public static FragTransactionsBinding bind(View view) {
        return (FragTransactionsBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.valmedor.tarot.card.reading.numerology.R.layout.frag_transactions);
    }
}
