/*
 * Implements the rating dialog binding with no variables. A 7-slot array from mapBindings supplies
 * slots 6, 3, 5 and 4 to the parent's fields. A single dirty bit marks that a pass is due, and
 * executeBindings clears it without changing any view.
 */
package com.valmedor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valmedor.tarot.card.reading.numerology.R;

public class PriveRaRatingDialogBindingImpl extends PriveRaRatingDialogBinding {

    /**
     * Maps six ids to slots 1 to 6; titleTv and messageTv get slots 1 and 2 but are not handed to
     * the parent.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleTv, 1);
        sViewsWithIds.put(R.id.messageTv, 2);
        sViewsWithIds.put(R.id.rating, 3);
        sViewsWithIds.put(R.id.tv_not_now, 4);
        sViewsWithIds.put(R.id.submit, 5);
        sViewsWithIds.put(R.id.ivClose, 6);
    }
    public long mDirtyFlags = -1L;

    public PriveRaRatingDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 7 slots: the root at 0 plus the six mapped ids.
        this(root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private PriveRaRatingDialogBindingImpl(View root, Object[] bindings) {
        // Slot order differs from the parent's argument order: the close icon is slot 6 and submit
        // is slot 5.
        super(null, root,
            (AppCompatImageView) bindings[6],
            (AppCompatRatingBar) bindings[3],
            (AppCompatTextView) bindings[5],
            (AppCompatTextView) bindings[4]);
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit used and only signals that a pass is pending.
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
            // A pass clears the flag and does nothing else, because no view depends on a variable.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so any id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
