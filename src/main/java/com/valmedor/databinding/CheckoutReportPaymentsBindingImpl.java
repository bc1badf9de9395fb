/*
 * Builds the binding for the report payments checkout layout. mapBindings walks the view tree into
 * a 46-slot array. Four divider views from that array go up to the abstract parent's public
 * fields, and the rest are only cast to confirm their types. No variable or observable field is
 * supported, so the dirty flag only marks a pending rebind, which executeBindings clears. The
 * constructor finishes with invalidateAll to schedule that first rebind.
 */
package com.valmedor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valmedor.tarot.card.reading.numerology.R;

public class CheckoutReportPaymentsBindingImpl extends CheckoutReportPaymentsBinding {

    /**
     * Gives each id its slot from 1 to 45, while slot 0 is the root LinearLayout, located by its
     * layout tag. Slots 24, 27, 31 and 37 hold the divider views that the private constructor
     * passes to the parent.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_header, 1);
        sViewsWithIds.put(R.id.ll_menu, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.ll_right_side, 4);
        sViewsWithIds.put(R.id.ll_puja_payment_detail_status, 5);
        sViewsWithIds.put(R.id.ll_shipping_detail_status, 6);
        sViewsWithIds.put(R.id.ll_complete, 7);
        sViewsWithIds.put(R.id.pujaBlock, 8);
        sViewsWithIds.put(R.id.ivWallet, 9);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.content, 10);
        sViewsWithIds.put(R.id.balance, 11);
        sViewsWithIds.put(R.id.check, 12);
        sViewsWithIds.put(R.id.ll_coupon_applied, 13);
        sViewsWithIds.put(R.id.tv_coupon_applied, 14);
        sViewsWithIds.put(R.id.tv_remove_coupon, 15);
        sViewsWithIds.put(R.id.rl_promo, 16);
        sViewsWithIds.put(R.id.et_promo_code, 17);
        sViewsWithIds.put(R.id.bt_apply_promo, 18);
        sViewsWithIds.put(R.id.lbl_plan_name, 19);
        sViewsWithIds.put(R.id.tv_plan_name, 20);
        sViewsWithIds.put(R.id.plan_linear, 21);
        sViewsWithIds.put(R.id.lbl_plan_price, 22);
        sViewsWithIds.put(R.id.tv_plan_price, 23);
        sViewsWithIds.put(R.id.view_shipping, 24);
        sViewsWithIds.put(R.id.ll_shipping, 25);
        sViewsWithIds.put(R.id.tv_shipping, 26);
        sViewsWithIds.put(R.id.view1, 27);
        sViewsWithIds.put(R.id.walletAmount, 28);
        sViewsWithIds.put(R.id.lbl_plan_price1, 29);
        sViewsWithIds.put(R.id.tv_wallet_amount, 30);
        sViewsWithIds.put(R.id.view, 31);
        sViewsWithIds.put(R.id.discount_linear, 32);
        sViewsWithIds.put(R.id.tv_discount_val, 33);
        sViewsWithIds.put(R.id.tv_discount_price, 34);
        sViewsWithIds.put(R.id.tax_linear, 35);
        sViewsWithIds.put(R.id.tv_gst_price, 36);
        sViewsWithIds.put(R.id.view_tax, 37);
        sViewsWithIds.put(R.id.total_linear, 38);
        sViewsWithIds.put(R.id.tv_total_price, 39);
        sViewsWithIds.put(R.id.tv_offer_des, 40);
        sViewsWithIds.put(R.id.ll_payments, 41);
        sViewsWithIds.put(R.id.rv_payment_methods, 42);
        sViewsWithIds.put(R.id.linearLayout, 43);
        sViewsWithIds.put(R.id.payButton, 44);
        sViewsWithIds.put(R.id.payment_terms, 45);
    }

    /**
     * Set to -1 so the binding is pending from construction until invalidateAll sets it to 0x1;
     * executeBindings brings it down to 0. Every access in the methods below synchronizes on this
     * object.
     */
    public long mDirtyFlags = -1L;

    public CheckoutReportPaymentsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 46 is root slot 0 plus the 45 ids above, so it has to stay one larger than the highest
        // slot. The binding component is used only for this mapping, since the private constructor
        // hands null to the parent.
        this(root, ViewDataBinding.mapBindings(bindingComponent, root, 46, null, sViewsWithIds));
    }

    private CheckoutReportPaymentsBindingImpl(View root, Object[] bindings) {
        // The argument order sets the parent's fields: slot 31 (view) becomes divider, 27 (view1)
        // becomes divider1, 24 (view_shipping) becomes shippingDivider and 37 (view_tax) becomes
        // taxDivider. Reordering these arguments changes which view each divider field refers to.
        super(null, root
                , (View) bindings[31]
                , (View) bindings[27]
                , (View) bindings[24]
                , (View) bindings[37]
        );
        // Type-checks each bound view.
        AppCompatTextView balance = (AppCompatTextView) bindings[11];
        // A mismatch between a view's class in the layout and its cast throws ClassCastException
        // while the binding is built. Here slot 44, payButton, must be an AppCompatTextView,
        // unlike the LinearLayout that the Google checkout binding expects for the same id.
        AppCompatButton applyPromoButton = (AppCompatButton) bindings[18];
        CheckBox check = (CheckBox) bindings[12];
        AppCompatTextView content = (AppCompatTextView) bindings[10];
        LinearLayout discountLinear = (LinearLayout) bindings[32];
        AppCompatEditText promoCodeEdit = (AppCompatEditText) bindings[17];
        AppCompatImageView walletIcon = (AppCompatImageView) bindings[9];
        AppCompatTextView planNameLabel = (AppCompatTextView) bindings[19];
        AppCompatTextView planPriceLabel = (AppCompatTextView) bindings[22];
        AppCompatTextView planPriceLabel1 = (AppCompatTextView) bindings[29];
        LinearLayout linearLayout = (LinearLayout) bindings[43];
        LinearLayout completeLayout = (LinearLayout) bindings[7];
        LinearLayout couponAppliedLayout = (LinearLayout) bindings[13];
        LinearLayout menuLayout = (LinearLayout) bindings[2];
        LinearLayout paymentsLayout = (LinearLayout) bindings[41];
        LinearLayout pujaPaymentDetailStatusLayout = (LinearLayout) bindings[5];
        LinearLayout rightSideLayout = (LinearLayout) bindings[4];
        LinearLayout shippingLayout = (LinearLayout) bindings[25];
        LinearLayout shippingDetailStatusLayout = (LinearLayout) bindings[6];
        AppCompatTextView payButton = (AppCompatTextView) bindings[44];
        AppCompatTextView paymentTerms = (AppCompatTextView) bindings[45];
        LinearLayout planLinear = (LinearLayout) bindings[21];
        RelativeLayout pujaBlock = (RelativeLayout) bindings[8];
        RelativeLayout headerLayout = (RelativeLayout) bindings[1];
        RelativeLayout promoLayout = (RelativeLayout) bindings[16];
        // Slot 42 must be a RecyclerView, so replacing the payment methods list with another view
        // class fails at this cast.
        RecyclerView paymentMethodsList = (RecyclerView) bindings[42];
        LinearLayout taxLinear = (LinearLayout) bindings[35];
        LinearLayout totalLinear = (LinearLayout) bindings[38];
        AppCompatTextView couponAppliedText = (AppCompatTextView) bindings[14];
        AppCompatTextView discountPriceText = (AppCompatTextView) bindings[34];
        AppCompatTextView discountValueText = (AppCompatTextView) bindings[33];
        AppCompatTextView gstPriceText = (AppCompatTextView) bindings[36];
        AppCompatTextView offerDescriptionText = (AppCompatTextView) bindings[40];
        AppCompatTextView planNameText = (AppCompatTextView) bindings[20];
        AppCompatTextView planPriceText = (AppCompatTextView) bindings[23];
        AppCompatTextView removeCouponText = (AppCompatTextView) bindings[15];
        AppCompatTextView shippingText = (AppCompatTextView) bindings[26];
        AppCompatTextView titleText = (AppCompatTextView) bindings[3];
        AppCompatTextView totalPriceText = (AppCompatTextView) bindings[39];
        AppCompatTextView walletAmountText = (AppCompatTextView) bindings[30];
        LinearLayout walletAmount = (LinearLayout) bindings[28];
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Placed after both tag steps, so the scheduled rebind finds a fully built binding.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True whenever any dirty bit is set, which includes the initial -1 before
            // invalidateAll runs.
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
        // Requested after the lock is released, so the rebind is never scheduled while this
        // object's monitor is held.
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is bound from expressions, so executing only clears the flags and ends the
            // pending state.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field observers are registered, so a change never requests a rebind.
        return false;
    }
}
