/*
 * Binds a fragment layout with a swipe-refresh container, a recycler view and an included
 * empty-state layout. The layout has no binding variables, so binding only tracks a dirty flag
 * under the object's lock and forwards work to the included binding.
 */
package com.valmedor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valmedor.tarot.card.reading.numerology.R;

public class FragmentCallSessionBindingImpl extends FragmentCallSessionBinding  {

    /**
     * Four binding slots are used: the root at 0, the include at 1, the swipe container at 2 and
     * the list at 3.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);
    public static final SparseIntArray sViewsWithIds;
    /**
     * Nonzero means a rebind is pending; only invalidateAll sets it, to 0x2.
     */
    public long mDirtyFlags;

    static {
        // The included layout sits inside view slot 0 and its binding is stored at slot 1.
        sIncludes.setIncludes(0, new String[]{"no_records_layout"}, new int[]{1}, new int[]{R.layout.no_records_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.call_history_swipe, 2);
        sViewsWithIds.put(R.id.call_history, 3);
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Nothing is bound here, so clearing the flag and running the include is the whole
            // bind.
            mDirtyFlags = 0L;
        }
        noRecordsLayout.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the include counts as pending here too.
        if (noRecordsLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        noRecordsLayout.invalidateAll();
        requestRebind();
    }

    public FragmentCallSessionBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root and fills a four-slot array that the private constructor
        // casts by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentCallSessionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(root, bindingComponent, (RecyclerView) bindings[3], (SwipeRefreshLayout) bindings[2], (NoRecordsLayoutBinding) bindings[1]);
        setRootTag(root);
        // Marks everything dirty so the first bind runs.
        invalidateAll();
    }

    public FragmentCallSessionBindingImpl(View root, DataBindingComponent bindingComponent, RecyclerView callHistory,
            SwipeRefreshLayout callHistorySwipe, NoRecordsLayoutBinding noRecordsLayout) {
        super(root, bindingComponent, callHistory, callHistorySwipe, noRecordsLayout);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is rejected, since the layout declares none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
