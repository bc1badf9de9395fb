/*
 * Concrete binding for checkout_ccavenue_new. sViewsWithIds assigns slots 1 to 26 in the array
 * filled by ViewDataBinding.mapBindings. Because the superclass declares no fields, the
 * constructor casts every slot into a local. One dirty flag drives rebinding: invalidateAll sets
 * it and schedules a pass, executeBindings clears it, and hasPendingBindings reads it.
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

public class CheckoutCcavenueNewBindingImpl extends CheckoutCcavenueNewBinding  {

    /**
     * Slot numbers are local to this layout. payButton is slot 24 and is cast to LinearLayout
     * here, not to a text view as in CheckoutAllPaymentsBindingImpl.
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
    public long mDirtyFlags = -1L;

    public CheckoutCcavenueNewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 27 covers slots 0 through 26, with slot 0 holding the root.
        this(root, ViewDataBinding.mapBindings(bindingComponent, root, 27, null, sViewsWithIds));
    }
    private CheckoutCcavenueNewBindingImpl(View root, Object[] bindings) {
        // Zero observable fields and a null component reach ViewDataBinding through the reordering
        // constructor of CheckoutCcavenueNewBinding, so the bindingComponent argument above is not
        // kept.
        super(0, root, null
            );
        // Views without a binding field; the casts still check their types.
        LinearLayout discountLinear = (LinearLayout) bindings[16];
        EditText etPromoCode = (EditText) bindings[9];
        TextView lblPlanName = (TextView) bindings[11];
        TextView lblPlanPrice = (TextView) bindings[14];
        LinearLayout llCouponApplied = (LinearLayout) bindings[5];
        RelativeLayout llCouponAppliedManual = (RelativeLayout) bindings[8];
        LinearLayout llMenu = (LinearLayout) bindings[2];
        LinearLayout llRightSide = (LinearLayout) bindings[4];
        LinearLayout payButton = (LinearLayout) bindings[24];
        TextView paymentTerms = (TextView) bindings[26];
        LinearLayout planLinear = (LinearLayout) bindings[13];
        RelativeLayout rlHeader = (RelativeLayout) bindings[1];
        LinearLayout taxLinear = (LinearLayout) bindings[19];
        LinearLayout totalLinear = (LinearLayout) bindings[21];
        TextView tvCouponApplied = (TextView) bindings[6];
        TextView tvDiscountPrice = (TextView) bindings[18];
        TextView tvDiscountVal = (TextView) bindings[17];
        TextView tvFinalPrice = (TextView) bindings[25];
        TextView tvGstPrice = (TextView) bindings[20];
        TextView tvOfferDes = (TextView) bindings[23];
        TextView tvPlanName = (TextView) bindings[12];
        TextView tvPlanPrice = (TextView) bindings[15];
        TextView tvRemoveCoupon = (TextView) bindings[7];
        TextView tvTitle = (TextView) bindings[3];
        TextView tvTotalPrice = (TextView) bindings[22];
        TextView txtApply = (TextView) bindings[10];
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // No variables or fields feed the views, so the pass is only a flag reset.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until the first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // The rebind is scheduled after the flag is set, so the pass sees pending work.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Rejects every variable id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so nothing here triggers a rebind.
        return false;
    }
}
