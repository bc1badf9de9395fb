/*
 * Maps the second login layout's views into a 33-slot array and passes two of them up as the
 * content view and the container; the other views are looked up only to fill the array. With no
 * variables or includes, the dirty flag is the only binding state. invalidateAll sets it to 1 and
 * requests a rebind, and executeBindings resets it to 0.
 */
package com.valmedor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.valmedor.tarot.card.reading.numerology.R;

public class ActivityLoginNew2BindingImpl extends ActivityLoginNew2Binding {

    public static final SparseIntArray viewIds;

    /**
     * Starts at 0, but the constructor calls invalidateAll, so a new binding reports pending work
     * until it first binds.
     */
    public long dirtyFlags;

    static {
        // Indices 1 to 32 are the tracked child views and slot 0 is the root, which is why
        // mapBindings is asked for 33 slots.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.tv_guest_login, 1);
        viewIds.put(R.id.iv_back, 2);
        viewIds.put(R.id.iv_lbl_signature, 3);
        viewIds.put(R.id.tv_ofr_banner, 4);
        viewIds.put(R.id.rl_container, 5);
        viewIds.put(R.id.line, 6);
        viewIds.put(R.id.tv_log_des, 7);
        viewIds.put(R.id.ll_login_options, 8);
        viewIds.put(R.id.tv_phone_number, 9);
        viewIds.put(R.id.tv_email, 10);
        viewIds.put(R.id.tv_validation_error_login, 11);
        viewIds.put(com.valmedor.tarot.card.reading.numerology.R.id.scrollView, 12);
        viewIds.put(R.id.rl_login, 13);
        viewIds.put(R.id.ll_mobileno, 14);
        viewIds.put(R.id.lyt_country_code, 15);
        viewIds.put(R.id.tv_country_flag, 16);
        viewIds.put(R.id.tv_country, 17);
        viewIds.put(R.id.tv_extension_code, 18);
        viewIds.put(R.id.et_mobile_no, 19);
        viewIds.put(R.id.tv_get_otp, 20);
        viewIds.put(R.id.tv_Term, 21);
        viewIds.put(R.id.ll_true_caller, 22);
        viewIds.put(R.id.btn_login_truecaller, 23);
        viewIds.put(R.id.tv_signin_email, 24);
        viewIds.put(R.id.rl_login_email, 25);
        viewIds.put(R.id.ll_email, 26);
        viewIds.put(R.id.et_email, 27);
        viewIds.put(R.id.tv_login, 28);
        viewIds.put(R.id.txtTermGmail, 29);
        viewIds.put(R.id.tv_login_with_otp, 30);
        viewIds.put(R.id.tv_Term2, 31);
        viewIds.put(R.id.ll_bottom, 32);

    }

    public ActivityLoginNew2BindingImpl(DataBindingComponent bindingComponent, View root) {
        // There are no included layouts, so null is passed in place of the include table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, null, viewIds));
    }

    private ActivityLoginNew2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 12 (scrollView) becomes contentView and slot 5 (rl_container) becomes
        // containerLayout.
        this(bindingComponent, root, (View) bindings[12], (ConstraintLayout) bindings[5]);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Public constructor that takes the two views directly and skips the lookup; it calls neither
     * setRootTag nor invalidateAll.
     */
    public ActivityLoginNew2BindingImpl(DataBindingComponent bindingComponent, View root, View contentView, ConstraintLayout containerLayout) {
        super(bindingComponent, root, contentView, containerLayout);


    }


    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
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
