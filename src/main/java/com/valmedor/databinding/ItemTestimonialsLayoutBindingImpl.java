/*
 * Concrete binding for the testimonial item. mapBindings fills nine slots, slot 0 plus eight views
 * with IDs, and slot 0 becomes the cardView field. There are no variables: invalidateAll sets
 * mDirtyFlags, executeBindings clears it and hasPendingBindings reads it, all under the instance
 * lock.
 */
package com.valmedor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import com.valmedor.tarot.card.reading.numerology.R;

public class ItemTestimonialsLayoutBindingImpl extends ItemTestimonialsLayoutBinding  {

    /**
     * Slots 1 to 8 go to the eight views with IDs, in the order listed.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlFirst, 1);
        sViewsWithIds.put(R.id.imgImageView, 2);
        sViewsWithIds.put(R.id.txtUserName, 3);
        sViewsWithIds.put(R.id.ivRating, 4);
        sViewsWithIds.put(R.id.tvDate, 5);
        sViewsWithIds.put(R.id.txtGooglePlay, 6);
        sViewsWithIds.put(R.id.img_Info, 7);
        sViewsWithIds.put(R.id.tvUserReview, 8);
    }

    public ItemTestimonialsLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Nine slots hold index 0 plus the eight mapped indexes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private ItemTestimonialsLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, absent from the ID map, is cast to CardView, so that view must be a CardView.
        this(bindingComponent, root, (CardView) bindings[0]);
        setRootTag(root);
        invalidateAll();
    }

    public ItemTestimonialsLayoutBindingImpl(DataBindingComponent bindingComponent, View root, CardView cardView) {
        super(bindingComponent, root, cardView);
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
            // Writes 2 rather than 1. Only zero versus non-zero is checked in this class, so
            // hasPendingBindings still returns true.
            mDirtyFlags = 2L;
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
