/*
 * Declares typed view handles for the checkout_all_payments layout on top of the data binding
 * runtime. inflate goes through ViewDataBinding.inflateInternal and bind through
 * ViewDataBinding.bind, both with the default binding component. A concrete subclass such as
 * CheckoutAllPaymentsBindingImpl fills the fields through the constructor. Each field is final and
 * set once, so callers read views straight from the binding instead of searching the tree. The
 * layout has no observable variables, since the constructor passes zero local fields to the
 * superclass.
 */
package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The class is abstract because it declares the view fields but no rebind logic;
 * CheckoutAllPaymentsBindingImpl supplies executeBindings and the view lookup.
 */
public abstract class CheckoutAllPaymentsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView balance;

  @NonNull
  public final AppCompatButton btApplyPromo;

  @NonNull
  public final CheckBox check;

  @NonNull
  public final ConstraintLayout clCouponAppliedNew;

  @NonNull
  public final LinearLayout discountLinear;

  @NonNull
  public final AppCompatEditText etPromoCode;

  @NonNull
  public final AppCompatImageView ivRemoveCoupon;

  @NonNull
  public final AppCompatTextView lblPlanPrice;

  @NonNull
  public final LinearLayout llCouponApplied;

  @NonNull
  public final LinearLayout llMenu;

  @NonNull
  public final LinearLayout llPayments;

  @NonNull
  public final LinearLayout llPujaPaymentDetailStatus;

  @NonNull
  public final LinearLayout llShipping;

  @NonNull
  public final LinearLayout llShippingDetailStatus;

  @NonNull
  public final AppCompatTextView payButton;

  @NonNull
  public final AppCompatTextView paymentTerms;

  @NonNull
  public final RelativeLayout pujaBlock;

  @NonNull
  public final RelativeLayout rlPromo;

  /**
   * Only the RecyclerView is held here; nothing in this class sets an adapter or layout manager on
   * it, so screen code has to attach them.
   */
  @NonNull
  public final RecyclerView rvPaymentMethods;

  @NonNull
  public final LinearLayout taxLinear;

  @NonNull
  public final AppCompatTextView tvCouponApplied;

  @NonNull
  public final AppCompatTextView tvDiscountPrice;

  @NonNull
  public final AppCompatTextView tvDiscountVal;

  @NonNull
  public final AppCompatTextView tvGstPrice;

  @NonNull
  public final AppCompatTextView tvOfferDes;

  @NonNull
  public final AppCompatTextView tvPlanName;

  @NonNull
  public final AppCompatTextView tvPlanPrice;

  @NonNull
  public final AppCompatTextView tvRemoveCoupon;

  @NonNull
  public final AppCompatTextView tvShipping;

  @NonNull
  public final AppCompatTextView tvTotalPrice;

  @NonNull
  public final AppCompatTextView tvWalletAmount;

  @NonNull
  public final AppCompatTextView txtCouponCode;

  @NonNull
  public final AppCompatTextView txtCouponCodeValue;

  /**
   * view, view1, viewShipping and viewTax are typed only as View, so callers can change visibility
   * or layout on them but nothing widget-specific.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view1;

  @NonNull
  public final View viewShipping;

  @NonNull
  public final View viewTax;

  @NonNull
  public final LinearLayout walletAmount;

  /**
   * The arguments are positional and several share a type. Their order must line up with the casts
   * in CheckoutAllPaymentsBindingImpl; for example, swapping two AppCompatTextView slots would
   * still compile and bind the wrong views.
   */
  public CheckoutAllPaymentsBinding(DataBindingComponent _bindingComponent, View _root,
      AppCompatTextView balance, AppCompatButton btApplyPromo, CheckBox check,
      ConstraintLayout clCouponAppliedNew, LinearLayout discountLinear,
      AppCompatEditText etPromoCode, AppCompatImageView ivRemoveCoupon,
      AppCompatTextView lblPlanPrice, LinearLayout llCouponApplied, LinearLayout llMenu,
      LinearLayout llPayments, LinearLayout llPujaPaymentDetailStatus, LinearLayout llShipping,
      LinearLayout llShippingDetailStatus, AppCompatTextView payButton,
      AppCompatTextView paymentTerms, RelativeLayout pujaBlock,
      RelativeLayout rlPromo, RecyclerView rvPaymentMethods,
      LinearLayout taxLinear, AppCompatTextView tvCouponApplied, AppCompatTextView tvDiscountPrice,
      AppCompatTextView tvDiscountVal, AppCompatTextView tvGstPrice, AppCompatTextView tvOfferDes,
      AppCompatTextView tvPlanName, AppCompatTextView tvPlanPrice,
      AppCompatTextView tvRemoveCoupon, AppCompatTextView tvShipping,
      AppCompatTextView tvTotalPrice, AppCompatTextView tvWalletAmount,
      AppCompatTextView txtCouponCode, AppCompatTextView txtCouponCodeValue, View view, View view1,
      View viewShipping, View viewTax, LinearLayout walletAmount) {
    // The final 0 is the local field count: no observable fields are tracked, so no field change
    // ever reaches this binding.
    super(_bindingComponent, _root, 0);
    this.balance = balance;
    this.btApplyPromo = btApplyPromo;
    this.check = check;
    this.clCouponAppliedNew = clCouponAppliedNew;
    this.discountLinear = discountLinear;
    this.etPromoCode = etPromoCode;
    this.ivRemoveCoupon = ivRemoveCoupon;
    this.lblPlanPrice = lblPlanPrice;
    this.llCouponApplied = llCouponApplied;
    this.llMenu = llMenu;
    this.llPayments = llPayments;
    this.llPujaPaymentDetailStatus = llPujaPaymentDetailStatus;
    this.llShipping = llShipping;
    this.llShippingDetailStatus = llShippingDetailStatus;
    this.payButton = payButton;
    this.paymentTerms = paymentTerms;
    this.pujaBlock = pujaBlock;
    this.rlPromo = rlPromo;
    this.rvPaymentMethods = rvPaymentMethods;
    this.taxLinear = taxLinear;
    this.tvCouponApplied = tvCouponApplied;
    this.tvDiscountPrice = tvDiscountPrice;
    this.tvDiscountVal = tvDiscountVal;
    this.tvGstPrice = tvGstPrice;
    this.tvOfferDes = tvOfferDes;
    this.tvPlanName = tvPlanName;
    this.tvPlanPrice = tvPlanPrice;
    this.tvRemoveCoupon = tvRemoveCoupon;
    this.tvShipping = tvShipping;
    this.tvTotalPrice = tvTotalPrice;
    this.tvWalletAmount = tvWalletAmount;
    this.txtCouponCode = txtCouponCode;
    this.txtCouponCodeValue = txtCouponCodeValue;
    this.view = view;
    this.view1 = view1;
    this.viewShipping = viewShipping;
    this.viewTax = viewTax;
    this.walletAmount = walletAmount;
  }

  public static CheckoutAllPaymentsBinding inflate(LayoutInflater inflater) {
    // This overload passes no parent and no attach, so the caller adds the returned root to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  public static CheckoutAllPaymentsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // inflateInternal inflates the layout and returns the binding mapped to it; the explicit type
    // argument lets the generic result be returned as this class.
    return ViewDataBinding.<CheckoutAllPaymentsBinding>inflateInternal(inflater, com.valmedor.tarot.card.reading.numerology.R.layout.checkout_all_payments, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  public static CheckoutAllPaymentsBinding bind(View view) {
    // The view passed in must come from checkout_all_payments, because the result is cast to this
    // type.
    return (CheckoutAllPaymentsBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.valmedor.tarot.card.reading.numerology.R.layout.checkout_all_payments);
  }
}
