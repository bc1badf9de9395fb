/*
 * Concrete binding for fragment_purchase. The public constructor has mapBindings collect tagged
 * views and the include into a four-slot array; the private constructor casts three slots into the
 * inherited fields and schedules a first rebind. The layout has no variables, so dirtyFlags only
 * records that a rebind is pending. executeBindings, hasPendingBindings and invalidateAll each
 * also forward to the included no-records binding, so the child stays in step with this one.
 */
package com.valmedor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valmedor.tarot.card.reading.numerology.R;

public class FragmentPurchaseBindingImpl extends FragmentPurchaseBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The include sits inside the view at slot 1 and its binding is stored in slot 2, which is
        // why the private constructor casts bindings[1] to SwipeRefreshLayout and bindings[2] to
        // NoRecordsLayoutBinding.
        sIncludes.setIncludes(1
            , new String[] {"no_records_layout"}
            , new int[] {2}
            , new int[] {com.valmedor.tarot.card.reading.numerology.R.layout.no_records_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.rv_deals_purchased, 3);
    }

    public long dirtyFlags;
    public FragmentPurchaseBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The slot count 4 must exceed the highest slot used, here 3 for rv_deals_purchased.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentPurchaseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(root, bindingComponent, (RecyclerView) bindings[3], (SwipeRefreshLayout) bindings[1], (com.valmedor.databinding.NoRecordsLayoutBinding) bindings[2]);
        // Runs only after this(...) has assigned the fields, because invalidateAll below
        // dereferences noRecordsLayout.
        setRootTag(root);
        invalidateAll();
    }

    public FragmentPurchaseBindingImpl(View root, DataBindingComponent bindingComponent, RecyclerView recyclerView,
            SwipeRefreshLayout swipeRefreshLayout, com.valmedor.databinding.NoRecordsLayoutBinding noRecordsLayout) {
        super(root, bindingComponent, recyclerView, swipeRefreshLayout, noRecordsLayout);
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // The flag is cleared under the lock before the child runs, so an invalidation
            // arriving during the child's work sets a fresh nonzero mark that stays pending.
            dirtyFlags = 0;
        }
        this.noRecordsLayout.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The child is checked outside this instance's lock, so the monitor is not held while the
        // child takes its own.
        if (noRecordsLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings report true until executeBindings
                // clears it.
                dirtyFlags = 2;
        }
        this.noRecordsLayout.invalidateAll();

        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist in this layout, so every id is reported as not handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed field can change in a way that needs this binding to rebind.
        return false;
    }
}
