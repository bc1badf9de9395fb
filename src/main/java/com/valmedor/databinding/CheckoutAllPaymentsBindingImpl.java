/*
 * Concrete binding for the checkout_all_payments layout. The static sViewsWithIds table gives each
 * view id a slot in the array that ViewDataBinding.mapBindings fills from the inflated tree. The
 * private constructor passes the slots that have fields up to CheckoutAllPaymentsBinding and casts
 * the rest locally. Rebind state is one dirty flag: invalidateAll sets it and schedules a rebind,
 * executeBindings clears it, and hasPendingBindings reports it. There are no variables or
 * observable fields, so a rebind changes no view.
 */
package com.valmedor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valmedor.tarot.card.reading.numerology.R;

public class CheckoutAllPaymentsBindingImpl extends CheckoutAllPaymentsBinding  {

    /**
     * Maps a view id to its slot in the bindings array. Slots run from 1 to 53, because slot 0
     * holds the root LinearLayout, as the constructor's use of bindings[0] shows.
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
        sViewsWithIds.put(R.id.cl_coupon_applied_new, 13);
        sViewsWithIds.put(R.id.guideline9, 14);
        sViewsWithIds.put(R.id.guideline10, 15);
        sViewsWithIds.put(R.id.iv_discount, 16);
        sViewsWithIds.put(R.id.txt_coupon_code, 17);
        sViewsWithIds.put(R.id.txt_coupon_code_value, 18);
        sViewsWithIds.put(R.id.guideline11, 19);
        sViewsWithIds.put(R.id.iv_remove_coupon, 20);
        sViewsWithIds.put(R.id.ll_coupon_applied, 21);
        sViewsWithIds.put(R.id.tv_coupon_applied, 22);
        sViewsWithIds.put(R.id.tv_remove_coupon, 23);
        sViewsWithIds.put(R.id.rl_promo, 24);
        sViewsWithIds.put(R.id.et_promo_code, 25);
        sViewsWithIds.put(R.id.bt_apply_promo, 26);
        sViewsWithIds.put(R.id.lbl_plan_name, 27);
        sViewsWithIds.put(R.id.tv_plan_name, 28);
        sViewsWithIds.put(R.id.plan_linear, 29);
        sViewsWithIds.put(R.id.lbl_plan_price, 30);
        sViewsWithIds.put(R.id.tv_plan_price, 31);
        sViewsWithIds.put(R.id.view_shipping, 32);
        sViewsWithIds.put(R.id.ll_shipping, 33);
        sViewsWithIds.put(R.id.tv_shipping, 34);
        sViewsWithIds.put(R.id.view1, 35);
        sViewsWithIds.put(R.id.walletAmount, 36);
        sViewsWithIds.put(R.id.lbl_plan_price1, 37);
        sViewsWithIds.put(R.id.tv_wallet_amount, 38);
        sViewsWithIds.put(R.id.view, 39);
        sViewsWithIds.put(R.id.discount_linear, 40);
        sViewsWithIds.put(R.id.tv_discount_val, 41);
        sViewsWithIds.put(R.id.tv_discount_price, 42);
        sViewsWithIds.put(R.id.tax_linear, 43);
        sViewsWithIds.put(R.id.tv_gst_price, 44);
        sViewsWithIds.put(R.id.view_tax, 45);
        sViewsWithIds.put(R.id.total_linear, 46);
        sViewsWithIds.put(R.id.tv_total_price, 47);
        sViewsWithIds.put(R.id.tv_offer_des, 48);
        sViewsWithIds.put(R.id.ll_payments, 49);
        sViewsWithIds.put(R.id.rv_payment_methods, 50);
        sViewsWithIds.put(R.id.linearLayout, 51);
        sViewsWithIds.put(R.id.payButton, 52);
        sViewsWithIds.put(R.id.payment_terms, 53);
    }
    /**
     * The flag starts at -1 with every bit set; in this class it is later assigned only 0 or 1.
     */
    public long mDirtyFlags = -1L;

    public CheckoutAllPaymentsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 54 is the array size, one more than the highest slot, 53 for payment_terms. A view given
        // a higher slot would need this size raised, or it would index past the array. The null
        // means the layout has no included bindings.
        this(root, ViewDataBinding.mapBindings(bindingComponent, root, 54, null, sViewsWithIds));
    }
    private CheckoutAllPaymentsBindingImpl(View root, Object[] bindings) {
        // Each cast index must match that view's slot in sViewsWithIds; for example, balance is
        // slot 11 and btApplyPromo is slot 26. The bindingComponent is not passed on, so super
        // receives null.
        super(null, root
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatButton) bindings[26]
            , (android.widget.CheckBox) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[40]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[25]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[49]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[52]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[53]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[24]
            , (androidx.recyclerview.widget.RecyclerView) bindings[50]
            , (android.widget.LinearLayout) bindings[43]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[42]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[41]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[44]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[48]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[34]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[47]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[38]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (android.view.View) bindings[39]
            , (android.view.View) bindings[35]
            , (android.view.View) bindings[32]
            , (android.view.View) bindings[45]
            , (android.widget.LinearLayout) bindings[36]
            );
        // Views without a binding field; the casts still check their types.
        AppCompatTextView content = (AppCompatTextView) bindings[10];
        Guideline guideline10 = (Guideline) bindings[15];
        Guideline guideline11 = (Guideline) bindings[19];
        Guideline guideline9 = (Guideline) bindings[14];
        AppCompatImageView ivDiscount = (AppCompatImageView) bindings[16];
        AppCompatImageView ivWallet = (AppCompatImageView) bindings[9];
        AppCompatTextView lblPlanName = (AppCompatTextView) bindings[27];
        AppCompatTextView lblPlanPrice1 = (AppCompatTextView) bindings[37];
        LinearLayout linearLayout = (LinearLayout) bindings[51];
        LinearLayout llComplete = (LinearLayout) bindings[7];
        LinearLayout llRightSide = (LinearLayout) bindings[4];
        LinearLayout planLinear = (LinearLayout) bindings[29];
        RelativeLayout rlHeader = (RelativeLayout) bindings[1];
        LinearLayout totalLinear = (LinearLayout) bindings[46];
        AppCompatTextView tvTitle = (AppCompatTextView) bindings[3];
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks the binding dirty and posts a rebind, so hasPendingBindings reports true until the
        // first executeBindings runs.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // With no variables there is nothing to copy into views, so the pass just resets the flag
        // under the lock.
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // The flag is read under the same lock that invalidateAll and executeBindings use, so a
        // read of this long never overlaps a write from another thread.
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
            mDirtyFlags = 0x1L;
        }
        // requestRebind is called after the flag is set and outside the lock, so the scheduled
        // pass already sees the dirty bit.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false tells the caller that no variable id is accepted.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change is ignored and triggers no
        // rebind.
        return false;
    }
}
