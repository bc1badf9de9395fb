/*
 * Builds the failure-layout binding. The runtime's constructor maps three slots and keeps the text
 * view from slot 2, then tags the root and schedules a bind. The layout has no variables, so
 * binding only clears the dirty flag.
 */
package com.valmedor.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

public class ActivityFailureBindingImpl extends ActivityFailureBinding  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // okButton is mapped into slot 1 so that mapBindings accounts for it, but no field keeps
        // it.
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.okButton, 1);
    }

    public ActivityFailureBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots and no includes. The constructor chain passes the slot-2 view on to the
        // constructor that takes the field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ActivityFailureBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // setRootTag and invalidateAll run only on this path. A binding created directly through
        // the public three-argument constructor keeps its flag at 0.
        this(bindingComponent, root, (AppCompatTextView) bindings[2]);
        setRootTag(root);
        invalidateAll();
    }

    public ActivityFailureBindingImpl(DataBindingComponent bindingComponent, View root, AppCompatTextView messageText) {
        super(bindingComponent, root, messageText);
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0;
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
            // Sets the single flag to 0x1. Any nonzero value means pending work until
            // executeBindings sets it back to 0.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // dirty flag
    public long mDirtyFlags;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
