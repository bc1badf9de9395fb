/*
 * Maps the inflated frag_transactions views into slots, passes the typed ones to the abstract
 * parent, and keeps a dirty-flag word for rebinding. No variables are declared, so its binding
 * work consists of clearing its flags and forwarding executeBindings, pending checks and
 * invalidation to the included no-records binding.
 */
package com.valmedor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valmedor.tarot.card.reading.numerology.R;

public class FragTransactionsBindingImpl extends FragTransactionsBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 2.
     */
    public long mDirtyFlags = -1L;

    /**
     * mapBindings walks the tree and fills a 4-slot array. Slot 0 is the SwipeRefreshLayout, 1 the
     * inner LinearLayout, 2 the included binding and 3 the RecyclerView found through
     * sViewsWithIds.
     */
    public FragTransactionsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    // The views are mapped once and then handed to the super constructor.
    private FragTransactionsBindingImpl(View root, Object[] bindings) {
        super(root, null, (RecyclerView) bindings[3],
                (SwipeRefreshLayout) bindings[0],
                (NoRecordsLayoutBinding) bindings[2]);
        ((LinearLayout) bindings[1]).setTag(null);
        ViewDataBinding noRecordsLayout = this.noRecordsLayout;
        // setContainedBinding makes the include follow this binding's lifecycle owner.
        if (noRecordsLayout != null) {
            setContainedBinding(noRecordsLayout);
        }
        this.swipeRefresh.setTag(null);
        // Stores this binding on the root so the framework can return it for that view later.
        setRootTag(root);
        invalidateAll();
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The include sits inside slot 1. Its binding goes to slot 2 and is inflated from
        // no_records_layout.
        sIncludes.setIncludes(1, new String[]{"no_records_layout"}, new int[]{2}, new int[]{R.layout.no_records_layout});
        sViewsWithIds = new SparseIntArray();
        // The list has no binding expression, so it is found by id and placed in slot 3.
        sViewsWithIds.put(R.id.transaction_list, 3);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flags inside the lock keeps a concurrent invalidateAll from being lost
            // between the check and the reset.
            this.mDirtyFlags = 0L;
        }
        executeBindingsOn(this.noRecordsLayout);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending for this binding as well.
        if (this.noRecordsLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings return true until executeBindings resets
            // it to 0.
            this.mDirtyFlags = 2L;
        }
        // Invalidates the include too, so one full rebind covers both levels before requestRebind
        // schedules it.
        this.noRecordsLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist in this layout, so every variable id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
