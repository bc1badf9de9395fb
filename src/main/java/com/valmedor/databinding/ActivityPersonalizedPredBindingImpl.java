/*
 * Fills ActivityPersonalizedPredBinding for its layout. mapBindings places the root, the mapped
 * views and the included toolbar binding in a 7-slot array, and the constructors cast the recycler
 * and toolbar slots into the superclass fields. The toolbar is treated as a child binding:
 * invalidation, pending checks and binding passes are forwarded to it after this binding's own
 * dirtyFlags are handled.
 */
package com.valmedor.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.valmedor.tarot.card.reading.numerology.R;

public class ActivityPersonalizedPredBindingImpl extends ActivityPersonalizedPredBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        // The include sits inside the view in slot 1, not the root, and its binding goes to slot
        // 5.
        sIncludes.setIncludes(1, new String[] {"toolbar"}, new int[] {5}, new int[] {R.layout.toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.network_lay, 3);
        sViewsWithIds.put(R.id.progress_lay, 4);
        sViewsWithIds.put(R.id.rv_prediction, 6);
    }
    public long dirtyFlags;

    public ActivityPersonalizedPredBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivityPersonalizedPredBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 6 holds rv_prediction and becomes predictionRecycler; slot 5 holds the toolbar
        // binding.
        this(bindingComponent, root, (RecyclerView) bindings[6], (ToolbarBinding) bindings[5]);
        setRootTag(root);
        invalidateAll();
    }

    public ActivityPersonalizedPredBindingImpl(DataBindingComponent bindingComponent, View root,
            RecyclerView predictionRecycler, ToolbarBinding toolbar) {
        super(bindingComponent, root, predictionRecycler, toolbar);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Any nonzero value marks pending work, since hasPendingBindings only compares it with
            // 0.
            dirtyFlags = 0x4L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0x0L;
        }
        // Brings the toolbar up to date in the same pass.
        executeBindingsOn(toolbar);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
