/*
 * Binds the forgot-password layout. Seven slots are mapped and the root LinearLayout goes to the
 * base class. The toolbar include is kept in this class's own field and registered as a child
 * binding. The remaining views are cast only to check their types, and rebinding clears the single
 * dirty flag and forwards to the toolbar.
 */
package com.valmedor.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityForgotPassNewBindingImpl extends ActivityForgotPassNewBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The toolbar include sits in the root (slot 0) and binds into slot 1.
        sIncludes.setIncludes(0, new String[] {"toolbar"},
            new int[] {1},
            new int[] {com.valmedor.tarot.card.reading.numerology.R.layout.toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.tv_log_des, 2);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.rl_login, 3);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.ll_mobileno, 4);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.user_name_edit, 5);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.btn_yes, 6);
    }
    /**
     * Kept in this subclass rather than the base class, and assigned once in the constructor from
     * slot 1.
     */
    public final com.valmedor.databinding.ToolbarBinding toolbarBinding;

    public ActivityForgotPassNewBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * super must run first, so the root is cast inside the call. The mDirtyFlags initializer then
     * runs before the rest of this body.
     */
    private ActivityForgotPassNewBindingImpl(View root, Object[] bindings) {
        super(null, root
            , (android.widget.LinearLayout) bindings[0]
            );
        // Views without their own field are still type-checked.
        AppCompatButton btnYes = (AppCompatButton) bindings[6];
        LinearLayout llMobileno = (LinearLayout) bindings[4];
        RelativeLayout rlLogin = (RelativeLayout) bindings[3];
        AppCompatTextView tvLogDes = (AppCompatTextView) bindings[2];
        AppCompatEditText userNameEdit = (AppCompatEditText) bindings[5];
        this.toolbarBinding = (com.valmedor.databinding.ToolbarBinding) bindings[1];
        // Only a filled slot is registered as a child binding.
        if (this.toolbarBinding != null) {
            setContainedBinding(this.toolbarBinding);
        }
        // rootLayout was set by the base constructor, so its tag can be cleared here.
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0;
        }
        // The toolbar is the only child binding, so its pending bindings are the only work once
        // the flags are cleared.
        executeBindingsOn(toolbarBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Here the flag is 0x1. In the shown code only zero versus nonzero matters, both for
            // hasPendingBindings and for executeBindings.
            mDirtyFlags = 0x1L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
