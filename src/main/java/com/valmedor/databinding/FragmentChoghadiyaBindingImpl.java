/*
 * Holds the concrete Choghadiya binding. At construction it maps the two RecyclerViews into fixed
 * slots, passes them to the base class, tags the root and queues one rebind. There are no
 * variables or observed fields, so the dirty-flag cycle only sets and clears one bit.
 * invalidateAll sets that bit and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is still set.
 */
package com.valmedor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of the Choghadiya page (day and night lists): maps each id to its slot; no variables or expressions.
 */
public class FragmentChoghadiyaBindingImpl extends FragmentChoghadiyaBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its index in the array that mapBindings returns: day_recycler to 1 and
     * night_recycler to 2.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.day_recycler, 1);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.night_recycler, 2);
    }

    // dirty flag
    public long mDirtyFlags = -1;

    public FragmentChoghadiyaBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Asks mapBindings for an array of three slots; the private constructor reads only indexes
        // 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentChoghadiyaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (RecyclerView) bindings[1], (RecyclerView) bindings[2]);
        // setRootTag attaches this binding to the root view so it can be found again from that
        // view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // Writes to mDirtyFlags happen under the binding's own lock, the same lock that
        // hasPendingBindings and executeBindings take.
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id because this layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There is nothing to bind, so executing only clears the flags; hasPendingBindings then
     * returns false until the next invalidateAll.
     */
    @Override
    protected final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
