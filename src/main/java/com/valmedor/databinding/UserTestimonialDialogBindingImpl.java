/*
 * Data-binding implementation for the testimonial dialog layout. Six view ids are mapped into a
 * seven-slot array, and the private constructor casts slots 1 to 6 into the typed fields of
 * UserTestimonialDialogBinding, then tags the root and requests a first rebind. With no variables
 * or observable fields, mDirtyFlags only moves between 1 after invalidateAll and 0 after
 * executeBindings.
 */
package com.valmedor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

import com.valmedor.tarot.card.reading.numerology.R;

public class UserTestimonialDialogBindingImpl extends UserTestimonialDialogBinding  {
    
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_video_thumb, 1);
        sViewsWithIds.put(R.id.tv_username, 2);
        sViewsWithIds.put(R.id.tv_city, 3);
        sViewsWithIds.put(R.id.user_rating, 4);
        sViewsWithIds.put(R.id.tv_testimony, 5);
        sViewsWithIds.put(R.id.ivClose, 6);
    }

    public UserTestimonialDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 7 is the array length, one more than the highest slot, 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private UserTestimonialDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the public constructor's parameters, not the slot numbers: slot 6
        // comes first and slot 1 second. A view of another type at any id throws
        // ClassCastException.
        this(bindingComponent, root, (AppCompatImageView) bindings[6], (ImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[5], (TextView) bindings[2], (RatingBar) bindings[4]);
        setRootTag(root);
        invalidateAll();
    }

    public UserTestimonialDialogBindingImpl(DataBindingComponent bindingComponent, View root,
            AppCompatImageView ivClose, ImageView ivVideoThumb, TextView tvCity, TextView tvTestimony,
            TextView tvUsername, RatingBar userRating) {
        super(bindingComponent, root, ivClose, ivVideoThumb, tvCity, tvTestimony, tvUsername, userRating);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public final void executeBindings() {
        synchronized(this) {
            // There is nothing to bind, so this only clears the pending flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is rejected because none are declared.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
