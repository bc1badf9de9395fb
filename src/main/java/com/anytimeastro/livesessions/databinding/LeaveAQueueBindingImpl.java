/*
 * Builds the leave-queue dialog's binding. mapBindings walks the root view once and fills an
 * eight-slot array using the id table, and the private constructor passes slots 1 to 7 to the
 * superclass. The only state is mDirtyFlags, read and written under the instance lock.
 * invalidateAll sets it, requestRebind later runs executeBindings, which clears it, and
 * hasPendingBindings reports whether that clear has happened yet.
 */
package com.anytimeastro.livesessions.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the leave-the-queue dialog (expert, waiting time and the two buttons): maps each id to its slot; no variables or expressions.
 */
public class LeaveAQueueBindingImpl extends LeaveAQueueBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Null, so mapBindings resolves no included layouts and only the ids listed below.
        sIncludes = null;
        // Each value is the view's slot in the bindings array. No id here uses slot 0, so slots
        // run 1 to 7 and the array size given to mapBindings is 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.btn_cancel, 1);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.btn_exit, 2);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.iv_expert_profile, 3);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.layout_waiting_time, 4);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.tv_description, 5);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.tvExpertName, 6);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.tv_waiting_time, 7);
    }

    // dirty flag
    public long mDirtyFlags = -1;

    public LeaveAQueueBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Collects the views in one pass over root, then delegates to the private constructor with
        // the filled array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private LeaveAQueueBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view's type in the layout. For example, if slot 4 is not a
        // LinearLayout, this line throws ClassCastException.
        super(bindingComponent, root, (AppCompatButton) bindings[1], (AppCompatButton) bindings[2], (AppCompatImageView) bindings[3], (LinearLayout) bindings[4], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[7]);
        // Tags the root with this binding so the library can find the binding from the view later.
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, because bit 0 is the only flag this binding uses.
            mDirtyFlags = 0x1L;
        }
        // Called after the lock is released; the rebind runs later and clears the flag.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // The flag is nonzero from construction (-1, then 1) until executeBindings sets it to
            // 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no variables, so every id is declined.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected final void executeBindings() {
        synchronized(this) {
            // Only clears the flags, because there are no expressions to push into the views.
            mDirtyFlags = 0;
        }
    }
}
