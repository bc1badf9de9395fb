/*
 * Implements the chat request dialog binding with no variables. Views are mapped into a 7-slot
 * array through an id table, and slots 1, 3, 4, 5 and 6 fill the parent's fields. The dirty flag
 * only records that a pass is due, and executeBindings clears it without touching any view.
 */
package com.valmedor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valmedor.tarot.card.reading.numerology.R;

public class ChatRequestDialogBindingImpl extends ChatRequestDialogBinding {

    /**
     * Assigns slots 1 to 6; ll_content takes slot 2 but is not passed to the parent.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_cross, 1);
        sViewsWithIds.put(R.id.ll_content, 2);
        sViewsWithIds.put(R.id.tv_astro_name, 3);
        sViewsWithIds.put(R.id.tv_request_desc, 4);
        sViewsWithIds.put(R.id.btn_decline, 5);
        sViewsWithIds.put(R.id.btn_accept, 6);
    }
    public long mDirtyFlags = -1L;

    public ChatRequestDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 7 covers the root at slot 0 plus the six mapped ids.
        this(root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ChatRequestDialogBindingImpl(View root, Object[] bindings) {
        // The parent constructor's argument order differs from slot order: accept is slot 6 and
        // decline is slot 5.
        super(null, root,
            (LinearLayout) bindings[6],
            (LinearLayout) bindings[5],
            (AppCompatImageView) bindings[1],
            (AppCompatTextView) bindings[3],
            (AppCompatTextView) bindings[4]);
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets the single dirty bit so hasPendingBindings reports true until the first pass.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flag is all a pass does, because no view value depends on a variable.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so any id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
