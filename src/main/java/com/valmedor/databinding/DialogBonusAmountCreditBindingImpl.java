/*
 * Concrete binding for dialog_bonus_amount_credit. An eight-slot array from mapBindings, keyed by
 * the id table below plus the root at slot 0, is cast into the base class's four view fields.
 * There are no includes or variables, so the dirty mask is the only state and executeBindings only
 * clears it.
 */
package com.valmedor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valmedor.tarot.card.reading.numerology.R;

public class DialogBonusAmountCreditBindingImpl extends DialogBonusAmountCreditBinding {

    /**
     * Ids take slots 1 to 7, and slot 0 is the root, which is why mapBindings is asked for 8
     * slots.
     */
    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    static {

        viewIds = new SparseIntArray();
        viewIds.put(R.id.dialog_container, 1);
        viewIds.put(R.id.ic_close, 2);
        viewIds.put(R.id.tv_title, 3);
        viewIds.put(R.id.tv_message, 4);
        viewIds.put(R.id.btn_start_chat, 5);
        viewIds.put(R.id.btn_check_balance, 6);
        viewIds.put(R.id.lotti_gift_box, 7);
    }

    public DialogBonusAmountCreditBindingImpl(DataBindingComponent bindingComponent, View view) {
        // null for includes because none are declared; slots for views not found stay null.
        this(view, ViewDataBinding.mapBindings(bindingComponent, view, 8, null, viewIds));
    }

    private DialogBonusAmountCreditBindingImpl(View view, Object[] objArr) {
        super(null, view, (AppCompatTextView) objArr[6], (AppCompatTextView) objArr[5],
                (AppCompatImageView) objArr[2], (AppCompatTextView) objArr[4]);
        // Overwritten with 1L by invalidateAll at the end of the constructor, so one pass stays
        // pending.
        this.dirtyFlags = -1L;

        AppCompatTextView titleText = (AppCompatTextView) objArr[3];
        RelativeLayout dialogParent = (RelativeLayout) objArr[0];
        // Clears the tag mapBindings read to locate the root before setRootTag stores this binding
        // on the view.
        dialogParent.setTag(null);

        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing to update, so clearing the mask is what ends the pending state.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // No included bindings to ask, so a clear mask means nothing is pending.
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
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
