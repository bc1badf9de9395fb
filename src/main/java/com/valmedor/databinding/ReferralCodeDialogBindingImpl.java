/*
 * Concrete binding for referral_code_dialog. The public constructor has the data binding library
 * gather the layout's views into an array indexed by viewIds. The private constructor then casts
 * five slots into the base class fields, tags the root and requests a first rebind. Because the
 * layout has no variables or observed fields, executeBindings only clears the dirty flag, and
 * setVariable and onFieldChange always report false.
 */
package com.valmedor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.valmedor.tarot.card.reading.numerology.R;

public class ReferralCodeDialogBindingImpl extends ReferralCodeDialogBinding {

    // View ids of the layout mapped to their binding indexes.
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.titleTv, 1);
        viewIds.put(R.id.et_referral_code, 2);
        viewIds.put(R.id.tv_instruction, 3);
        viewIds.put(R.id.tv_redeem, 4);
        viewIds.put(R.id.ivClose, 5);
    }
    // Non-zero while bindings are pending.
    public long dirtyFlags;

    public ReferralCodeDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Array length 6 leaves room for the highest viewIds index, 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, viewIds));
    }

    private ReferralCodeDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the constructor's parameter order, so slots are taken out of order: 2
        // for the input field, 5 for the close image, then 1, 3 and 4 for title, instruction and
        // redeem.
        this(bindingComponent, root, (AppCompatEditText) bindings[2], (AppCompatImageView) bindings[5], (TextView) bindings[1], (TextView) bindings[3], (AppCompatTextView) bindings[4]);
        setRootTag(root);
        invalidateAll();
    }

    public ReferralCodeDialogBindingImpl(DataBindingComponent bindingComponent, View root, AppCompatEditText etReferralCode, AppCompatImageView ivClose, TextView titleTv, TextView tvInstruction, AppCompatTextView tvRedeem) {
        super(bindingComponent, root, etReferralCode, ivClose, titleTv, tvInstruction, tvRedeem);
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
            // The flag is set under the lock; requestRebind runs after the lock is released.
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
