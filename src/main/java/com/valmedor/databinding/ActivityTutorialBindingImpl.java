/*
 * Binds the tutorial screen, which has no includes, variables or expressions. mapBindings locates
 * the root and seven id views in eight slots, and the constructor keeps none of them beyond
 * clearing the root's tag. The dirty flag only records whether a rebind is pending.
 */
package com.valmedor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valmedor.tarot.card.reading.numerology.R;

public class ActivityTutorialBindingImpl extends ActivityTutorialBinding  {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleTv, 1);
        sViewsWithIds.put(R.id.view_pager, 2);
        sViewsWithIds.put(R.id.footerLayout, 3);
        sViewsWithIds.put(R.id.dot_indicator, 4);
        sViewsWithIds.put(R.id.create_account, 5);
        sViewsWithIds.put(R.id.login, 6);
        sViewsWithIds.put(R.id.guest_login, 7);
    }

    public ActivityTutorialBindingImpl(DataBindingComponent bindingComponent, View root) {
        // null means no included layouts. 8 is slot 0 for the root plus id slots 1 to 7.
        this(root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private ActivityTutorialBindingImpl(View root, Object[] bindings) {
        super(0, root, null);
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks the pending rebind that hasPendingBindings reports.
                mDirtyFlags = 0x2L;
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
    public final void executeBindings() {
        synchronized(this) {
            // There is nothing to bind, so clearing the flags is the whole pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
