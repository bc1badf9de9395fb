/*
 * Collects the login layout's views into a 30-slot array and passes slot 8, the rl_login view, up
 * as the container; the layout has no variables or included layouts. The single dirty flag goes to
 * 1 on invalidateAll, which requests a rebind, and back to 0 in executeBindings.
 */
package com.valmedor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import com.valmedor.tarot.card.reading.numerology.R;

public class ActivityLoginNewBindingImpl extends ActivityLoginNewBinding {

    public static final SparseIntArray viewIds;

    public long dirtyFlags;

    static {
        // Slot 0 is the root and indices 1 to 29 are its tracked children, hence 30 in
        // mapBindings.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.iv_lbl_signature, 1);
        viewIds.put(R.id.tv_log_title, 2);
        viewIds.put(R.id.tv_log_des, 3);
        viewIds.put(R.id.ll_login_options, 4);
        viewIds.put(R.id.tv_phone_number, 5);
        viewIds.put(R.id.tv_email, 6);
        viewIds.put(R.id.tv_validation_error_login, 7);
        viewIds.put(R.id.rl_login, 8);
        viewIds.put(R.id.ll_mobileno, 9);
        viewIds.put(R.id.et_mobile_no, 10);
        viewIds.put(R.id.tv_get_otp, 11);
        viewIds.put(R.id.tv_Term, 12);
        viewIds.put(R.id.ll_mobile_account, 13);
        viewIds.put(R.id.tv_mobile_Signup, 14);
        viewIds.put(R.id.rl_login_email, 15);
        viewIds.put(R.id.ll_email, 16);
        viewIds.put(R.id.et_email, 17);
        viewIds.put(R.id.ll_password, 18);
        viewIds.put(R.id.tl_password, 19);
        viewIds.put(R.id.et_password, 20);
        viewIds.put(R.id.rememberMeCheck, 21);
        viewIds.put(R.id.tv_forgotpass, 22);
        viewIds.put(R.id.tv_login, 23);
        viewIds.put(R.id.txtTermGmail, 24);
        viewIds.put(R.id.ll_create_account, 25);
        viewIds.put(R.id.tv_create_account, 26);
        viewIds.put(R.id.ll_bottom, 27);
        viewIds.put(R.id.tv_guest_login, 28);
        viewIds.put(R.id.tv_back_to_login, 29);

    }

    public ActivityLoginNewBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, null, viewIds));
    }

    private ActivityLoginNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only rl_login is kept; the other looked-up views are dropped after mapping.
        this(bindingComponent, root, (RelativeLayout) bindings[8]);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Direct constructor for an already-found container; unlike the path above, it leaves the root
     * tag and the dirty flag untouched.
     */
    public ActivityLoginNewBindingImpl(DataBindingComponent bindingComponent, View root, RelativeLayout containerLayout) {
        super(bindingComponent, root, containerLayout);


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
            // 1 is the only value used; any non-zero value makes hasPendingBindings return true.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is rejected with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
