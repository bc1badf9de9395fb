/*
 * Concrete binding for referral_bonus_earned_dialog. The public constructor asks the data binding
 * library to collect the layout's views into a six-slot array by the indexes in viewIds, and the
 * private constructor casts four of those slots into the base class fields. With no variables or
 * observed fields, the dirty flag only records that a rebind was requested, and executeBindings
 * clears it without touching any view.
 */
package com.valmedor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.valmedor.tarot.card.reading.numerology.R;

public class ReferralBonusEarnedDialogBindingImpl extends ReferralBonusEarnedDialogBinding {

    // View ids of the layout mapped to their binding indexes.
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.titleTv, 1);
        viewIds.put(R.id.tv_message, 2);
        viewIds.put(R.id.tv_ok, 3);
        viewIds.put(R.id.ivClose, 4);
        viewIds.put(R.id.lotti_gift_box, 5);
    }
    // Non-zero while bindings are pending.
    public long dirtyFlags;

    public ReferralBonusEarnedDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Size 6 is one more than 5, the highest index in viewIds, so every mapped index fits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, viewIds));
    }

    private ReferralBonusEarnedDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are matched to parameters by the viewIds indexes, not by position: slot 4
        // (ivClose) comes first, then slots 1, 2 and 3 for the title, message and OK views.
        this(bindingComponent, root, (AppCompatImageView) bindings[4], (TextView) bindings[1], (TextView) bindings[2], (AppCompatTextView) bindings[3]);
        setRootTag(root);
        invalidateAll();
    }

    public ReferralBonusEarnedDialogBindingImpl(DataBindingComponent bindingComponent, View root, AppCompatImageView ivClose, TextView titleTv, TextView tvMessage, AppCompatTextView tvOk) {
        super(bindingComponent, root, ivClose, titleTv, tvMessage, tvOk);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
            return;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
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
