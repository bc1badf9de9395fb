/*
 * Concrete binding for the ad-free price item. mapBindings fills a five-slot array, slot 0 plus
 * four views with IDs, and the private constructor casts all five into the base fields before
 * tagging the root and invalidating. After that only the dirty flag changes: invalidateAll sets it
 * and requests a rebind, and executeBindings clears it.
 */
package com.valmedor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.valmedor.tarot.card.reading.numerology.R;

public class LayoutAdFreePriceItemBindingImpl extends LayoutAdFreePriceItemBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvRecommended, 1);
        sViewsWithIds.put(R.id.tvPrice, 2);
        sViewsWithIds.put(R.id.tvDuration, 3);
        // The tvdes ID feeds the tvDescription field through slot 4.
        sViewsWithIds.put(R.id.tvdes, 4);
    }

    public LayoutAdFreePriceItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots hold index 0 plus indexes 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private LayoutAdFreePriceItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 must be a RelativeLayout because it becomes rootLayout, and slots 1 to 4 must be
        // TextViews, otherwise the casts throw.
        this(bindingComponent, root, (RelativeLayout) bindings[0], (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[4]);
        setRootTag(root);
        invalidateAll();
    }

    public LayoutAdFreePriceItemBindingImpl(DataBindingComponent bindingComponent, View root, RelativeLayout rootLayout,
            TextView tvRecommended, TextView tvPrice, TextView tvDuration, TextView tvDescription) {
        super(bindingComponent, root, rootLayout, tvRecommended, tvPrice, tvDuration, tvDescription);
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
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
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    public long mDirtyFlags;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Always false, so no variable is accepted.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed field, no change can mark the binding dirty.
        return false;
    }
}
