/*
 * Binds the subscription info screen, whose only dynamic part is the included common toolbar.
 * mapBindings places the toolbar in slot 1 and two id views in slots 2 and 3 of four. The
 * constructor stores the toolbar and invalidates. executeBindings then clears the flags and passes
 * execution on to the toolbar.
 */
package com.valmedor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valmedor.tarot.card.reading.numerology.R;

public class ActivitySubscriptionInfoBindingImpl extends ActivitySubscriptionInfoBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final CommonToolbarBinding commonToolbar;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[] {"common_toolbar"}, new int[] {1}, new int[] {R.layout.common_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llHoldShow, 2);
        sViewsWithIds.put(R.id.txtFixHold, 3);
    }

    public ActivitySubscriptionInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivitySubscriptionInfoBindingImpl(View root, Object[] bindings) {
        // There are no local observable fields and no binding component. llHoldShow and txtFixHold
        // are mapped into slots 2 and 3 but kept in no field.
        super(0, root, null);
        this.commonToolbar = (com.valmedor.databinding.CommonToolbarBinding) bindings[1];
        // Registered as a child only if the include was found in slot 1.
        if (this.commonToolbar != null) {
            setContainedBinding(this.commonToolbar);
        }
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Nothing in executeBindings tests bit 0x2. It only makes hasPendingBindings
                // report true until the next pass.
                mDirtyFlags = 0x2L;
        }
        commonToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (commonToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing is all that is needed here, since this binding has no expressions of its
            // own.
            mDirtyFlags = 0;
        }
        executeBindingsOn(commonToolbar);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts no variables: every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
