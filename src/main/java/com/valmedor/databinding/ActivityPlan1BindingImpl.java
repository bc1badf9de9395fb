/*
 * Concrete binding for the plan layout: it wraps the root directly with zero local fields and
 * tracks only whether a binding pass is pending.
 */
package com.valmedor.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.valmedor.tarot.card.reading.numerology.R;

public class ActivityPlan1BindingImpl extends ActivityPlan1Binding  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_close, 1);
        sViewsWithIds.put(R.id.tv_proceedtopay, 2);
    }
    public long dirtyFlags;

    public ActivityPlan1BindingImpl(DataBindingComponent bindingComponent, View root) {
        // No mapBindings call is made, so no child views are looked up; only the root is tagged
        // with this binding.
        this(0, root, bindingComponent);
        setRootTag(root);
        invalidateAll();
    }

    public ActivityPlan1BindingImpl(int _localFieldCount, View root, Object _bindingComponent) {
        super(_localFieldCount, root, _bindingComponent);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Stays nonzero until executeBindings runs; the layout has no expressions, so that
            // pass only clears it.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0x0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout has no variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
