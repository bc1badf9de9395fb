/*
 * Concrete binding for the extend live session call dialog. It maps four slots: the root plus the
 * timer text and two buttons, which are cast but not kept. After mapping, the constructor clears
 * the root's layout tag, records itself on the root and requests a rebind. Since nothing is bound,
 * executeBindings only resets the dirty flag that hasPendingBindings reports.
 */
package com.valmedor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valmedor.tarot.card.reading.numerology.R;

public class DialogExtendLiveSessionCallBindingImpl extends DialogExtendLiveSessionCallBinding {

    /**
     * The timer text takes slot 1, the end call button 2 and the recharge button 3. Slot 0 is the
     * root, so the constructor passes a size of 4.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recharge_timer, 1);
        sViewsWithIds.put(R.id.btn_end_call, 2);
        sViewsWithIds.put(R.id.btn_recharge_now, 3);
    }

    public long mDirtyFlags = -1L;

    public DialogExtendLiveSessionCallBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    // Receives the views mapped from the root, indexed as in sViewsWithIds
    private DialogExtendLiveSessionCallBindingImpl(View root, Object[] bindings) {
        // Zero local fields and a null component, in the count-first order the base constructor
        // takes.
        super(0, root, null);
        // Casts the views this binding does not keep, as the layout declares them
        AppCompatButton endCallButton = (AppCompatButton) bindings[2];
        AppCompatButton rechargeNowButton = (AppCompatButton) bindings[3];
        AppCompatTextView rechargeTimerText = (AppCompatTextView) bindings[1];
        ((CardView) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so hasPendingBindings stays true until
        // executeBindings runs.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Requesting outside the lock avoids holding this monitor while the library schedules the
        // rebind.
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
