/*
 * Binds the views of the Google checkout layout to one object. The public constructor walks the
 * inflated view tree once through mapBindings. The private constructor then takes each view out of
 * the resulting array, using the slot number that sViewsWithIds gives its resource id. No variable
 * is accepted and no field change is handled, so the dirty flag only records whether a rebind is
 * pending. executeBindings does nothing beyond clearing that flag, and construction ends with
 * invalidateAll, which schedules that empty rebind.
 */
package com.valmedor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valmedor.tarot.card.reading.numerology.R;

public class CheckoutGoogleBindingImpl extends CheckoutGoogleBinding {

    /**
     * Maps each view resource id to its slot in the bindings array. Slots run from 1 to 26 because
     * slot 0 holds the root LinearLayout, which mapBindings finds by its layout tag rather than by
     * an id.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_header, 1);
        sViewsWithIds.put(R.id.ll_menu, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.ll_right_side, 4);
        sViewsWithIds.put(R.id.ll_coupon_applied, 5);
        sViewsWithIds.put(R.id.tv_coupon_applied, 6);
        sViewsWithIds.put(R.id.tv_remove_coupon, 7);
        sViewsWithIds.put(R.id.ll_coupon_applied_manual, 8);
        sViewsWithIds.put(R.id.et_promo_code, 9);
        sViewsWithIds.put(R.id.txt_apply, 10);
        sViewsWithIds.put(R.id.lbl_plan_name, 11);
        sViewsWithIds.put(R.id.tv_plan_name, 12);
        sViewsWithIds.put(R.id.plan_linear, 13);
        sViewsWithIds.put(R.id.lbl_plan_price, 14);
        sViewsWithIds.put(R.id.tv_plan_price, 15);
        sViewsWithIds.put(R.id.discount_linear, 16);
        sViewsWithIds.put(R.id.tv_discount_val, 17);
        sViewsWithIds.put(R.id.tv_discount_price, 18);
        sViewsWithIds.put(R.id.tax_linear, 19);
        sViewsWithIds.put(R.id.tv_gst_price, 20);
        sViewsWithIds.put(R.id.total_linear, 21);
        sViewsWithIds.put(R.id.tv_total_price, 22);
        sViewsWithIds.put(R.id.tv_offer_des, 23);
        sViewsWithIds.put(R.id.payButton, 24);
        sViewsWithIds.put(R.id.tv_final_price, 25);
        sViewsWithIds.put(R.id.payment_terms, 26);
    }

    /**
     * Starts at -1 (all bits set), so the binding reads as pending until invalidateAll narrows it
     * to bit 0x1, and executeBindings resets it to 0. Each read or write in the methods below
     * holds this object's lock.
     */
    public long mDirtyFlags = -1L;

    public CheckoutGoogleBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 27 sizes the array as slot 0 for the root plus the 26 ids mapped above, so it must
        // stay one more than the highest slot number in sViewsWithIds.
        this(root, ViewDataBinding.mapBindings(bindingComponent, root, 27, null, sViewsWithIds));
    }

    private CheckoutGoogleBindingImpl(View root, Object[] bindings) {
        // No views are handed up to the parent here; the views below are only cast locally.
        super(0, root, null);
        // Type-checks each bound view.
        LinearLayout discountLinear = (LinearLayout) bindings[16];
        // A view whose class in the layout no longer matches its cast throws ClassCastException
        // during construction. For example, slot 24 must be a LinearLayout for payButton.
        EditText promoCodeEdit = (EditText) bindings[9];
        TextView planNameLabel = (TextView) bindings[11];
        TextView planPriceLabel = (TextView) bindings[14];
        LinearLayout couponAppliedLayout = (LinearLayout) bindings[5];
        RelativeLayout couponAppliedManualLayout = (RelativeLayout) bindings[8];
        LinearLayout menuLayout = (LinearLayout) bindings[2];
        LinearLayout rightSideLayout = (LinearLayout) bindings[4];
        LinearLayout payButton = (LinearLayout) bindings[24];
        TextView paymentTerms = (TextView) bindings[26];
        LinearLayout planLinear = (LinearLayout) bindings[13];
        RelativeLayout headerLayout = (RelativeLayout) bindings[1];
        LinearLayout taxLinear = (LinearLayout) bindings[19];
        LinearLayout totalLinear = (LinearLayout) bindings[21];
        TextView couponAppliedText = (TextView) bindings[6];
        TextView discountPriceText = (TextView) bindings[18];
        TextView discountValueText = (TextView) bindings[17];
        TextView finalPriceText = (TextView) bindings[25];
        TextView gstPriceText = (TextView) bindings[20];
        TextView offerDescriptionText = (TextView) bindings[23];
        TextView planNameText = (TextView) bindings[12];
        TextView planPriceText = (TextView) bindings[15];
        TextView removeCouponText = (TextView) bindings[7];
        TextView titleText = (TextView) bindings[3];
        TextView totalPriceText = (TextView) bindings[22];
        TextView applyText = (TextView) bindings[10];
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Runs last, so the first rebind is scheduled only after every view has been mapped and
        // the root is tagged.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero value counts as pending, including the initial -1. No included bindings
            // were mapped (null was passed), so nothing else needs checking.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Called after leaving the synchronized block, so the lock is not held while the rebind is
        // scheduled.
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // With no bound expressions, a rebind only clears the flags, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Refuses every variable id, so a caller trying to set any variable gets false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change notification ever triggers a rebind.
        return false;
    }
}
