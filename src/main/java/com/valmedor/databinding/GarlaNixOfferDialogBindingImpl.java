/*
 * Data binding for an offer dialog that maps five views with IDs into a six-slot array and passes
 * three of them to the base class. It holds no variables, so its binding cycle is a single dirty
 * flag. invalidateAll sets the flag and asks for a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is still set.
 */
package com.valmedor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.valmedor.tarot.card.reading.numerology.R;

public class GarlaNixOfferDialogBindingImpl extends GarlaNixOfferDialogBinding  {

    /**
     * Maps each view ID to its slot in the array that mapBindings fills. Slots 1 and 2 take the
     * title and message views, and slots 3 to 5 take the two buttons and the close icon.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleTv, 1);
        sViewsWithIds.put(R.id.messageTv, 2);
        sViewsWithIds.put(R.id.btnYes, 3);
        sViewsWithIds.put(R.id.btnNo, 4);
        sViewsWithIds.put(R.id.ivClose, 5);
    }

    public GarlaNixOfferDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots cover index 0 plus the five mapped indexes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private GarlaNixOfferDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 3, 4 and 5 become btnYes, btnNo and ivClose. setRootTag and invalidateAll run only
        // after the chained constructor has assigned the fields.
        this(bindingComponent, root, (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[4], (AppCompatImageView) bindings[5]);
        setRootTag(root);
        invalidateAll();
    }

    public GarlaNixOfferDialogBindingImpl(DataBindingComponent bindingComponent, View root,
            AppCompatTextView btnYes, AppCompatTextView btnNo, AppCompatImageView ivClose) {
        super(bindingComponent, root, btnYes, btnNo, ivClose);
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
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    public long mDirtyFlags;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
