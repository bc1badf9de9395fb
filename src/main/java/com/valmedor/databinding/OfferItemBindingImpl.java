/*
 * Binds the offer list item. mapBindings walks the root into 14 slots, 12 of them named in
 * sViewIds, and the private constructor casts ten slots and hands them to OfferItemBinding in its
 * parameter order. The item takes no variables and observes nothing, so its only state is a dirty
 * flag that is set at construction and cleared by one empty bind pass.
 */
package com.valmedor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.valmedor.tarot.card.reading.numerology.R;

public class OfferItemBindingImpl extends OfferItemBinding  {

    public static final SparseIntArray sViewIds = new SparseIntArray();
    static {
        // The constructor indexes by these slot numbers, so changing one here means changing the
        // matching index below.
        sViewIds.put(R.id.tv_deal_type, 1);
        sViewIds.put(R.id.tv_offer, 2);
        sViewIds.put(R.id.tv_min, 3);
        sViewIds.put(R.id.ll_rating, 4);
        sViewIds.put(R.id.astroRating, 5);
        sViewIds.put(R.id.ll_timer, 6);
        sViewIds.put(R.id.iv_clock, 7);
        sViewIds.put(R.id.tv_expire_in, 8);
        sViewIds.put(R.id.tv_expiry, 9);
        sViewIds.put(R.id.tv_operation, 10);
        sViewIds.put(R.id.tv_new_offer_price, 11);
        sViewIds.put(R.id.tv_old_offer_price, 12);
    }

    public OfferItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Fourteen slots, indices 0 to 13; the table names 1 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewIds));
    }

    private OfferItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots pass as 5, 4, 13, 1, 2, 3, 8, 9, 10, 11. Slot 13 has no entry in sViewIds, slot 2
        // is typed as a plain TextView, and slots 6, 7 and 12 are found but not passed on.
        this(bindingComponent, root, (RatingBar) bindings[5], (LinearLayout) bindings[4], (ConstraintLayout) bindings[13], (AppCompatTextView) bindings[1], (TextView) bindings[2], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[8], (AppCompatTextView) bindings[9], (AppCompatTextView) bindings[10], (AppCompatTextView) bindings[11]);
        setRootTag(root);
        invalidateAll();
    }

    public OfferItemBindingImpl(DataBindingComponent component, View view, RatingBar bar, LinearLayout layout,
            ConstraintLayout layout1, AppCompatTextView view1, TextView view2, AppCompatTextView view3,
            AppCompatTextView view4, AppCompatTextView view5, AppCompatTextView view6, AppCompatTextView view7) {
        super(component, view, bar, layout, layout1, view1, view2, view3, view4, view5, view6, view7);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0L;
        }
    }

    // pending rebind flags
    public long dirtyFlags;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
