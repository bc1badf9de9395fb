/*
 * Concrete binding for a layout with 29 slots. sViewsWithIds places views 1 to 28 in the array
 * built by ViewDataBinding.mapBindings. The constructor hands the views that have fields to
 * CheckoutCcavenueForWebviewBinding and casts the others locally. One dirty flag tracks pending
 * rebinds; with no variables, a rebind changes nothing in the views.
 */
package com.valmedor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valmedor.tarot.card.reading.numerology.R;

public class CheckoutCcavenueForWebviewBindingImpl extends CheckoutCcavenueForWebviewBinding  {

    /**
     * Slot numbers here differ from the other checkout bindings. For example, ll_complete is slot
     * 5 here but slot 7 in CheckoutAllPaymentsBindingImpl, so slots cannot be copied between
     * classes.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_header, 1);
        sViewsWithIds.put(R.id.ll_menu, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.ll_right_side, 4);
        sViewsWithIds.put(R.id.ll_complete, 5);
        sViewsWithIds.put(R.id.ll_coupon_applied, 6);
        sViewsWithIds.put(R.id.tv_coupon_applied, 7);
        sViewsWithIds.put(R.id.tv_remove_coupon, 8);
        sViewsWithIds.put(R.id.rl_promo, 9);
        sViewsWithIds.put(R.id.et_promo_code, 10);
        sViewsWithIds.put(R.id.bt_apply_promo, 11);
        sViewsWithIds.put(R.id.lbl_plan_name, 12);
        sViewsWithIds.put(R.id.tv_plan_name, 13);
        sViewsWithIds.put(R.id.plan_linear, 14);
        sViewsWithIds.put(R.id.lbl_plan_price, 15);
        sViewsWithIds.put(R.id.tv_plan_price, 16);
        sViewsWithIds.put(R.id.discount_linear, 17);
        sViewsWithIds.put(R.id.tv_discount_val, 18);
        sViewsWithIds.put(R.id.tv_discount_price, 19);
        sViewsWithIds.put(R.id.tax_linear, 20);
        sViewsWithIds.put(R.id.tv_gst_price, 21);
        sViewsWithIds.put(R.id.view_tax, 22);
        sViewsWithIds.put(R.id.total_linear, 23);
        sViewsWithIds.put(R.id.tv_total_price, 24);
        sViewsWithIds.put(R.id.tv_offer_des, 25);
        sViewsWithIds.put(R.id.payButton, 26);
        sViewsWithIds.put(R.id.tv_final_price, 27);
        sViewsWithIds.put(R.id.payment_terms, 28);
    }
    public long mDirtyFlags = -1L;

    public CheckoutCcavenueForWebviewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 29 is one past the highest slot, 28 for payment_terms, since slot 0 holds the root
        // LinearLayout.
        this(root, ViewDataBinding.mapBindings(bindingComponent, root, 29, null, sViewsWithIds));
    }
    private CheckoutCcavenueForWebviewBindingImpl(View root, Object[] bindings) {
        // The casts follow the superclass parameter order, not slot order. For example,
        // bindings[11] for bt_apply_promo is the first view and is cast to android.widget.Button.
        // Each cast must match the view's type in the layout, or construction fails with
        // ClassCastException.
        super(null, root
            , (android.widget.Button) bindings[11]
            , (android.widget.EditText) bindings[10]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.TextView) bindings[28]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[24]
            , (android.view.View) bindings[22]
            );
        // Views without a binding field; the casts still check their types.
        LinearLayout discountLinear = (LinearLayout) bindings[17];
        TextView lblPlanName = (TextView) bindings[12];
        TextView lblPlanPrice = (TextView) bindings[15];
        LinearLayout llComplete = (LinearLayout) bindings[5];
        LinearLayout llRightSide = (LinearLayout) bindings[4];
        LinearLayout planLinear = (LinearLayout) bindings[14];
        RelativeLayout rlHeader = (RelativeLayout) bindings[1];
        LinearLayout totalLinear = (LinearLayout) bindings[23];
        TextView tvTitle = (TextView) bindings[3];
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Leaves one dirty bit set and schedules a rebind.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // There is nothing to bind, so the pass only clears the flag.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Returns true from construction or invalidateAll until executeBindings runs.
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
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist for this layout, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, changes never mark the binding dirty.
        return false;
    }
}
