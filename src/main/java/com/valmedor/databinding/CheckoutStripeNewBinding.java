/*
 * Holds typed references to the views of the checkout_stripe_new layout, plus static inflate and
 * bind entry points that go through the default binding component. The constructor only stores
 * what a subclass passes in, one argument per field. Callers therefore reach views directly
 * through these final fields, which are set once and never reassigned, instead of looking them up
 * by id.
 */
package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class CheckoutStripeNewBinding extends ViewDataBinding {

    /**
     * Each field is assigned exactly once, in the constructor, from the matching argument;
     * whatever the subclass passes, including null, is stored as given.
     */
    public final AppCompatTextView balanceText;
    public final AppCompatButton applyPromoButton;
    public final CheckBox checkBox;
    public final ConstraintLayout contentLayout;
    public final LinearLayout paymentDetailStatusLayout;
    public final AppCompatEditText promoCodeEdit;
    public final AppCompatImageView walletIcon;
    public final AppCompatTextView planNameLabel;
    public final LinearLayout couponAppliedLayout;
    public final LinearLayout couponAppliedManualLayout;
    public final LinearLayout planLayout;
    public final LinearLayout discountLayout;
    public final LinearLayout taxLayout;
    public final LinearLayout totalLayout;
    public final LinearLayout shippingLayout;
    public final AppCompatTextView paymentTerms;
    public final RelativeLayout promoLayout;
    public final RelativeLayout headerLayout;
    public final RecyclerView paymentMethodsList;
    public final LinearLayout paymentsLayout;
    public final AppCompatTextView discountLabel;
    public final AppCompatTextView discountAmount;
    public final AppCompatTextView discountValue;
    public final AppCompatTextView gstAmount;
    public final AppCompatTextView offerDescription;
    public final AppCompatTextView planPriceValue;
    public final AppCompatTextView totalPriceValue;
    public final AppCompatTextView totalLabel;
    public final AppCompatTextView finalPriceLabel;
    public final AppCompatTextView payButtonText;
    public final AppCompatTextView termsText;
    public final AppCompatTextView walletAmount;
    public final AppCompatTextView walletAmountText;
    public final AppCompatTextView walletAmountLabel;
    /**
     * These four divider views are typed only as View, so code using them has just the base View
     * API available.
     */
    public final View mainDivider;
    public final View walletDivider;
    /**
     * Filled from the constructor parameter named shippingDivider, so a search for the field name
     * will not find the parameter that supplies it.
     */
    public final View shippingDivider1;
    public final View taxDivider2;
    public final LinearLayout paymentsListLayout;

    /**
     * Takes 39 view arguments after root, one for each field and assigned in this order. Many
     * share a type such as AppCompatTextView, so a subclass that swaps two of them still compiles
     * but points the fields at the wrong views.
     */
    public CheckoutStripeNewBinding(DataBindingComponent bindingComponent, View root
            , AppCompatTextView balanceText, AppCompatButton applyPromoButton, CheckBox checkBox, ConstraintLayout contentLayout,
            LinearLayout paymentDetailStatusLayout, AppCompatEditText promoCodeEdit, AppCompatImageView walletIcon,
            AppCompatTextView planNameLabel, LinearLayout couponAppliedLayout, LinearLayout couponAppliedManualLayout,
            LinearLayout planLayout, LinearLayout discountLayout, LinearLayout taxLayout, LinearLayout totalLayout,
            LinearLayout shippingLayout, AppCompatTextView paymentTerms, RelativeLayout promoLayout, RelativeLayout headerLayout,
            RecyclerView paymentMethodsList, LinearLayout paymentsLayout, AppCompatTextView discountLabel, AppCompatTextView discountAmount,
            AppCompatTextView discountValue, AppCompatTextView gstAmount, AppCompatTextView offerDescription, AppCompatTextView planPriceValue,
            AppCompatTextView totalPriceValue, AppCompatTextView totalLabel, AppCompatTextView finalPriceLabel, AppCompatTextView payButtonText,
            AppCompatTextView termsText, AppCompatTextView walletAmount, AppCompatTextView walletAmountText, AppCompatTextView walletAmountLabel,
            View mainDivider, View walletDivider, View shippingDivider, View taxDivider2,
            LinearLayout paymentsListLayout) {
        // The 0 means this binding observes no local fields.
        super(bindingComponent, root, 0);
        this.balanceText = balanceText;
        this.applyPromoButton = applyPromoButton;
        this.checkBox = checkBox;
        this.contentLayout = contentLayout;
        this.paymentDetailStatusLayout = paymentDetailStatusLayout;
        this.promoCodeEdit = promoCodeEdit;
        this.walletIcon = walletIcon;
        this.planNameLabel = planNameLabel;
        this.couponAppliedLayout = couponAppliedLayout;
        this.couponAppliedManualLayout = couponAppliedManualLayout;
        this.planLayout = planLayout;
        this.discountLayout = discountLayout;
        this.taxLayout = taxLayout;
        this.totalLayout = totalLayout;
        this.shippingLayout = shippingLayout;
        this.paymentTerms = paymentTerms;
        this.promoLayout = promoLayout;
        this.headerLayout = headerLayout;
        this.paymentMethodsList = paymentMethodsList;
        this.paymentsLayout = paymentsLayout;
        this.discountLabel = discountLabel;
        this.discountAmount = discountAmount;
        this.discountValue = discountValue;
        this.gstAmount = gstAmount;
        this.offerDescription = offerDescription;
        this.planPriceValue = planPriceValue;
        this.totalPriceValue = totalPriceValue;
        this.totalLabel = totalLabel;
        this.finalPriceLabel = finalPriceLabel;
        this.payButtonText = payButtonText;
        this.termsText = termsText;
        this.walletAmount = walletAmount;
        this.walletAmountText = walletAmountText;
        this.walletAmountLabel = walletAmountLabel;
        this.mainDivider = mainDivider;
        this.walletDivider = walletDivider;
        // This is the only assignment whose field name differs from its parameter name.
        this.shippingDivider1 = shippingDivider;
        this.taxDivider2 = taxDivider2;
        this.paymentsListLayout = paymentsListLayout;
    }

    public static CheckoutStripeNewBinding inflate(LayoutInflater inflater) {
        // A null parent with attach set to false means the root gets no layout params from a
        // container and stays detached until the caller adds it.
        return inflate(inflater, null, false);
    }

    public static CheckoutStripeNewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // inflateInternal inflates checkout_stripe_new and returns the binding created for it
        // through the default component. Passing attachToRoot as true adds the inflated view to
        // root.
        return ViewDataBinding.<CheckoutStripeNewBinding>inflateInternal(inflater, com.valmedor.tarot.card.reading.numerology.R.layout.checkout_stripe_new, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static CheckoutStripeNewBinding bind(View view) {
        // For a view already inflated from checkout_stripe_new. The cast assumes the lookup for
        // that layout id yields a CheckoutStripeNewBinding.
        return (CheckoutStripeNewBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.valmedor.tarot.card.reading.numerology.R.layout.checkout_stripe_new);
    }
}
