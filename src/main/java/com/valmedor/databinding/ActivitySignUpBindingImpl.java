/*
 * Creates the sign-up binding from sixteen slots: no include table, the root at 0 and fifteen
 * id-tagged views at 1 to 15. Eight slots become the base class's fields, and the rest are mapped
 * but not kept. Binding work is a single dirty flag that invalidateAll sets and executeBindings
 * clears.
 */
package com.valmedor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.valmedor.tarot.card.reading.numerology.R;

public class ActivitySignUpBindingImpl extends ActivitySignUpBinding  {

    /**
     * Slot index for each id; for example, et_name maps to 7 (nameInput) and line maps to 10
     * (divider).
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_lbl_signature, 1);
        sViewsWithIds.put(R.id.tv_log_title, 2);
        sViewsWithIds.put(R.id.tv_log_des, 3);
        sViewsWithIds.put(R.id.tv_validation_error_login, 4);
        sViewsWithIds.put(R.id.rl_login_email, 5);
        sViewsWithIds.put(R.id.ll_name, 6);
        sViewsWithIds.put(R.id.et_name, 7);
        sViewsWithIds.put(R.id.ll_dob, 8);
        sViewsWithIds.put(R.id.iv_birthday_cake, 9);
        sViewsWithIds.put(R.id.line, 10);
        sViewsWithIds.put(R.id.tv_dob, 11);
        sViewsWithIds.put(R.id.iv_calender, 12);
        sViewsWithIds.put(R.id.tv_submit, 13);
        sViewsWithIds.put(R.id.ll_bottom, 14);
        sViewsWithIds.put(R.id.tv_skip, 15);
    }
    public long mDirtyFlags;

    public ActivitySignUpBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 16 is root slot 0 plus the 15 ids; null means no includes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }

    private ActivitySignUpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the base constructor: slots 7, 10, 8, 14, 11, 13, 15, 4; slots 1, 2, 3, 5,
        // 6, 9 and 12 are not kept.
        this(bindingComponent, root, (AppCompatEditText) bindings[7], (View) bindings[10], (RelativeLayout) bindings[8], (RelativeLayout) bindings[14], (AppCompatTextView) bindings[11], (AppCompatTextView) bindings[13], (AppCompatTextView) bindings[15], (AppCompatTextView) bindings[4]);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Passes the views straight through; only the private constructor tags the root and
     * invalidates.
     */
    public ActivitySignUpBindingImpl(DataBindingComponent bindingComponent, View root, AppCompatEditText nameInput,
            View divider, RelativeLayout dobLayout, RelativeLayout bottomLayout, AppCompatTextView dobText,
            AppCompatTextView submitText, AppCompatTextView skipText, AppCompatTextView validationErrorText) {
        super(bindingComponent, root, nameInput, divider, dobLayout, bottomLayout, dobText, submitText, skipText,
                validationErrorText);
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0L;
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
            // Any nonzero value means pending; executeBindings resets it to 0.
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
