/*
 * Binds the Stripe checkout layout's views for the data binding runtime, without binding any
 * variables. The static table maps each view ID to a slot in the array that mapBindings fills. The
 * private constructor hands those slots to the superclass as typed fields. The dirty flag records
 * whether a rebind is pending. Construction ends with invalidateAll, which sets the flag and
 * schedules executeBindings, and that pass only clears the flag because the layout has no
 * expressions to evaluate.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valmedor.tarot.card.reading.numerology.R;

 public class CheckoutStripeNewBindingImpl extends CheckoutStripeNewBinding  {

    /**
     * Slot table shared by every instance: the key is a view ID and the value is its index in the
     * array passed to the private constructor; slot 0 is left for the root, so the 53 entries fill
     * indexes 1 to 53.
     */
    public static final SparseIntArray viewIdMap;
    /**
     * Nonzero means bindings are pending; invalidateAll sets it to 1 and executeBindings resets it
     * to 0, both while holding the instance lock.
     */
    public long dirtyFlags;

    static {
        // Filled once at class load, before any constructor can call mapBindings with it.
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.rl_header, 1);
        viewIdMap.put(R.id.ll_menu, 2);
        viewIdMap.put(R.id.tv_title, 3);
        viewIdMap.put(R.id.ll_right_side, 4);
        viewIdMap.put(R.id.ll_puja_payment_detail_status, 5);
        viewIdMap.put(R.id.ll_shipping_detail_status, 6);
        viewIdMap.put(R.id.ll_complete, 7);
        viewIdMap.put(R.id.pujaBlock, 8);
        viewIdMap.put(R.id.ivWallet, 9);
        viewIdMap.put(com.valmedor.tarot.card.reading.numerology.R.id.content, 10);
        viewIdMap.put(R.id.balance, 11);
        viewIdMap.put(R.id.check, 12);
        viewIdMap.put(R.id.cl_coupon_applied_new, 13);
        viewIdMap.put(R.id.guideline9, 14);
        viewIdMap.put(R.id.guideline10, 15);
        viewIdMap.put(R.id.iv_discount, 16);
        viewIdMap.put(R.id.txt_coupon_code, 17);
        viewIdMap.put(R.id.txt_coupon_code_value, 18);
        viewIdMap.put(R.id.guideline11, 19);
        viewIdMap.put(R.id.iv_remove_coupon, 20);
        viewIdMap.put(R.id.ll_coupon_applied, 21);
        viewIdMap.put(R.id.tv_coupon_applied, 22);
        viewIdMap.put(R.id.tv_remove_coupon, 23);
        viewIdMap.put(R.id.rl_promo, 24);
        viewIdMap.put(R.id.et_promo_code, 25);
        viewIdMap.put(R.id.bt_apply_promo, 26);
        viewIdMap.put(R.id.lbl_plan_name, 27);
        viewIdMap.put(R.id.tv_plan_name, 28);
        viewIdMap.put(R.id.plan_linear, 29);
        viewIdMap.put(R.id.lbl_plan_price, 30);
        viewIdMap.put(R.id.tv_plan_price, 31);
        viewIdMap.put(R.id.view_shipping, 32);
        viewIdMap.put(R.id.ll_shipping, 33);
        viewIdMap.put(R.id.tv_shipping, 34);
        viewIdMap.put(R.id.view1, 35);
        viewIdMap.put(R.id.walletAmount, 36);
        viewIdMap.put(R.id.lbl_plan_price1, 37);
        viewIdMap.put(R.id.tv_wallet_amount, 38);
        viewIdMap.put(R.id.view, 39);
        viewIdMap.put(R.id.discount_linear, 40);
        viewIdMap.put(R.id.tv_discount_val, 41);
        viewIdMap.put(R.id.tv_discount_price, 42);
        viewIdMap.put(R.id.tax_linear, 43);
        viewIdMap.put(R.id.tv_gst_price, 44);
        viewIdMap.put(R.id.view_tax, 45);
        viewIdMap.put(R.id.total_linear, 46);
        viewIdMap.put(R.id.tv_total_price, 47);
        viewIdMap.put(R.id.tv_offer_des, 48);
        viewIdMap.put(R.id.ll_payments, 49);
        viewIdMap.put(R.id.rv_payment_methods, 50);
        viewIdMap.put(R.id.payButton, 51);
        viewIdMap.put(R.id.tv_final_price, 52);
        viewIdMap.put(R.id.payment_terms, 53);
    }

    public CheckoutStripeNewBindingImpl(DataBindingComponent bindingComponent, View view) {
        // 54 is the slot count, one more than the highest index in viewIdMap, so index 53
        // (payment_terms) fits; no included layouts are passed, hence the null.
        this(view, ViewDataBinding.mapBindings(bindingComponent, view, 54, null, viewIdMap));
    }

    /**
     * Each cast must match the view's type in the layout or a ClassCastException is thrown; for
     * example views[11] is the balance view cast to AppCompatTextView, and views[26] is the
     * apply-promo button.
     */
    private CheckoutStripeNewBindingImpl(View view, Object[] views) {
        super( null, view,
               (AppCompatTextView) views[11], (AppCompatButton) views[26],
               (CheckBox) views[12],  (ConstraintLayout) views[13],
               (LinearLayout) views[40],  (AppCompatEditText) views[25],
               (AppCompatImageView) views[20],  (AppCompatTextView) views[30],
               (LinearLayout) views[21],  (LinearLayout) views[2],
               (LinearLayout) views[49],  (LinearLayout) views[5],
               (LinearLayout) views[33],  (LinearLayout) views[6],
               (LinearLayout) views[51],  (AppCompatTextView) views[53],
               (RelativeLayout) views[8],  (RelativeLayout) views[24],
               (RecyclerView) views[50],  (LinearLayout) views[43],
               (AppCompatTextView) views[22],  (AppCompatTextView) views[42],
               (AppCompatTextView) views[41],  (AppCompatTextView) views[52],
               (AppCompatTextView) views[44],  (AppCompatTextView) views[48],
               (AppCompatTextView) views[28],  (AppCompatTextView) views[31],
               (AppCompatTextView) views[23],  (AppCompatTextView) views[34],
               (AppCompatTextView) views[47],  (AppCompatTextView) views[38],
               (AppCompatTextView) views[17],  (AppCompatTextView) views[18],
               (View) views[39],  (View) views[35],  (View) views[32],
               (View) views[45],  (LinearLayout) views[36]);
        // Marks everything dirty; invalidateAll below overwrites this with 1, which
        // hasPendingBindings also reads as pending.
        this.dirtyFlags = -1;
        ((LinearLayout) views[0]).setTag(null);
        // Stores this binding on the root view so later lookups of the binding from that view find
        // this instance.
        setRootTag(view);
        // Comes last so the first rebind is scheduled only after all fields are assigned.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0x0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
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
