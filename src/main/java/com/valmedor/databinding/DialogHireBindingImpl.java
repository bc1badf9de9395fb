/*
 * Concrete binding for the hire dialog. mapBindings fills six slots from the root, and the
 * constructor hands the five identified views to the base class. It then clears the root's layout
 * tag, records this binding on the root and requests a rebind. The rebind only resets the dirty
 * flag, since no variable or field is bound.
 */
package com.valmedor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valmedor.tarot.card.reading.numerology.R;

public class DialogHireBindingImpl extends DialogHireBinding {

    /**
     * Icon in slot 1, title in 2, message in 3, cancel in 4 and proceed in 5. Slot 0 holds the
     * root, giving the size of 6 below.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();

        sViewsWithIds.put(R.id.imageIcon, 1);
        sViewsWithIds.put(R.id.titleTv, 2);
        sViewsWithIds.put(R.id.messageTv, 3);
        sViewsWithIds.put(R.id.cancel, 4);
        sViewsWithIds.put(R.id.proceed, 5);
    }

    /**
     * All bits are set until the constructor's invalidateAll sets the flag to 1.
     */
    public long mDirtyFlags = -1;

    public DialogHireBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    // Receives the views mapped from the root, indexed as in sViewsWithIds
    private DialogHireBindingImpl(View root, Object[] bindings) {
        // Reorders the slots to the base constructor's order: cancel (4), icon (1), message (3),
        // proceed (5) and title (2).
        super(null, root, (Button) bindings[4], (ImageView) bindings[1], (TextView) bindings[3], (Button) bindings[5], (TextView) bindings[2]);

        ((RelativeLayout) bindings[0]).setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }

        requestRebind();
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
