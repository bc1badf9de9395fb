/*
 * Concrete data binding for the dashboard list item: one tree walk fills a four-slot array, and
 * the root plus three id'd views are cast and passed to the abstract parent's fields. No variables
 * or expressions are bound, so invalidation and execution only set and clear a dirty flag.
 */
package com.valmedor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.imageview.ShapeableImageView;
import com.valmedor.tarot.card.reading.numerology.R;

public class LayoutDashboardListItemBindingImpl extends LayoutDashboardListItemBinding  {

    /**
     * Slots 1 to 3 hold the banner image, title and offer views; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_banner, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.tvOffer, 3);
    }

    public long mDirtyFlags;
    public LayoutDashboardListItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Size 4 is slot 0 for the root plus the three mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private LayoutDashboardListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root in slot 0 becomes container, so the item's root must be a RelativeLayout; slots
        // 2 and 3 become the title and offer text.
        this(bindingComponent, root, (ShapeableImageView) bindings[1], (RelativeLayout) bindings[0], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[3]);
        // Tagging and invalidation come after the fields are assigned, so the first scheduled
        // executeBindings runs on a binding whose views are already set.
        setRootTag(root);
        invalidateAll();
    }

    public LayoutDashboardListItemBindingImpl(DataBindingComponent bindingComponent, View root, ShapeableImageView bannerImage, RelativeLayout container, AppCompatTextView titleText, AppCompatTextView offerText) {
        super(bindingComponent, root, bannerImage, container, titleText, offerText);
    }

    // No bound expressions; only clears the pending flags.
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    // Reports whether a rebind is pending.
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    // Marks the binding dirty and schedules a rebind.
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
