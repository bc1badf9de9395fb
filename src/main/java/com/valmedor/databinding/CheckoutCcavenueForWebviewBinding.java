/*
 * Declares the data-binding base class for the web checkout layout: typed fields for the promo
 * code input and button, the coupon rows, the price and tax lines and the pay area. Unlike the
 * view-binding classes, inflate and bind here delegate to the androidx data binding framework with
 * the default component. The framework picks and builds the concrete binding for this layout, and
 * these methods cast the result back to this type. The fields are set once in the constructor and
 * never reassigned.
 */
package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of the web checkout screen: promo code row, price lines and the pay button.
 */
public abstract class CheckoutCcavenueForWebviewBinding extends ViewDataBinding {
    public final Button btApplyPromo;
    public final EditText etPromoCode;
    public final LinearLayout llCouponApplied;
    public final LinearLayout llMenu;
    public final LinearLayout payButton;
    public final TextView paymentTerms;
    public final RelativeLayout rlPromo;
    public final LinearLayout taxLinear;
    public final TextView tvCouponApplied;
    public final TextView tvDiscountPrice;
    public final TextView tvDiscountVal;
    public final TextView tvFinalPrice;
    public final TextView tvGstPrice;
    public final TextView tvOfferDes;
    public final TextView tvPlanName;
    public final TextView tvPlanPrice;
    public final TextView tvRemoveCoupon;
    public final TextView tvTotalPrice;
    /**
     * Declared as a plain View, so any widget type at that id fits this field.
     */
    public final View viewTax;

    /**
     * Receives the binding component and root from the framework along with each resolved view.
     * The fields are final and set only here, so every subclass sees the same views for its
     * lifetime.
     */
    public CheckoutCcavenueForWebviewBinding(DataBindingComponent _bindingComponent, View _root, Button btApplyPromo, EditText etPromoCode, LinearLayout llCouponApplied, LinearLayout llMenu, LinearLayout payButton, TextView paymentTerms, RelativeLayout rlPromo, LinearLayout taxLinear, TextView tvCouponApplied, TextView tvDiscountPrice, TextView tvDiscountVal, TextView tvFinalPrice, TextView tvGstPrice, TextView tvOfferDes, TextView tvPlanName, TextView tvPlanPrice, TextView tvRemoveCoupon, TextView tvTotalPrice, View viewTax) {
        // The trailing 0 is the local field count passed to ViewDataBinding, meaning this binding
        // tracks no observable fields of its own.
        super(_bindingComponent, _root, 0);
        this.btApplyPromo = btApplyPromo;
        this.etPromoCode = etPromoCode;
        this.llCouponApplied = llCouponApplied;
        this.llMenu = llMenu;
        this.payButton = payButton;
        this.paymentTerms = paymentTerms;
        this.rlPromo = rlPromo;
        this.taxLinear = taxLinear;
        this.tvCouponApplied = tvCouponApplied;
        this.tvDiscountPrice = tvDiscountPrice;
        this.tvDiscountVal = tvDiscountVal;
        this.tvFinalPrice = tvFinalPrice;
        this.tvGstPrice = tvGstPrice;
        this.tvOfferDes = tvOfferDes;
        this.tvPlanName = tvPlanName;
        this.tvPlanPrice = tvPlanPrice;
        this.tvRemoveCoupon = tvRemoveCoupon;
        this.tvTotalPrice = tvTotalPrice;
        this.viewTax = viewTax;
    }

    public static CheckoutCcavenueForWebviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Goes through inflateInternal with the checkout layout id and the default component, so root
     * and attachToRoot follow LayoutInflater's rules. When attachToRoot is true, root must be a
     * non-null parent.
     */
    public static CheckoutCcavenueForWebviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<CheckoutCcavenueForWebviewBinding>inflateInternal(inflater, com.valmedor.tarot.card.reading.numerology.R.layout.checkout_ccavenue_for_webview, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    /**
     * Casts whatever the framework binds for the checkout layout to this type; a view from another
     * layout does not give a binding of this class.
     */
    public static CheckoutCcavenueForWebviewBinding bind(View view) {
        return (CheckoutCcavenueForWebviewBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.valmedor.tarot.card.reading.numerology.R.layout.checkout_ccavenue_for_webview);
    }
}
