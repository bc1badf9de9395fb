/*
 * Declares the data-binding base for the referral_code_dialog layout, exposing its referral code
 * input, close image, title, instruction and redeem views as final fields. The static factories
 * delegate to the data binding library with its default DataBindingComponent. inflate builds the
 * view tree and the concrete binding together, and bind wraps an existing view from this layout.
 */
package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ReferralCodeDialogBinding extends ViewDataBinding {
  public final AppCompatEditText etReferralCode;

  public final AppCompatImageView ivClose;

  public final TextView titleTv;

  public final TextView tvInstruction;

  public final AppCompatTextView tvRedeem;

  public ReferralCodeDialogBinding(DataBindingComponent bindingComponent, View root_,
      AppCompatEditText etReferralCode, AppCompatImageView ivClose,
      TextView titleTv, TextView tvInstruction, AppCompatTextView tvRedeem) {
    // No observable fields are tracked by this binding.
    super(bindingComponent, root_, 0);
    this.etReferralCode = etReferralCode;
    this.ivClose = ivClose;
    this.titleTv = titleTv;
    this.tvInstruction = tvInstruction;
    this.tvRedeem = tvRedeem;
  }

  public static ReferralCodeDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ReferralCodeDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // The layout id tells the library which concrete binding to build; with attachToRoot true the
    // inflated view is added to root.
    return ViewDataBinding.<ReferralCodeDialogBinding>inflateInternal(inflater, com.valmedor.tarot.card.reading.numerology.R.layout.referral_code_dialog, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  public static ReferralCodeDialogBinding bind(View view) {
    return (ReferralCodeDialogBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.valmedor.tarot.card.reading.numerology.R.layout.referral_code_dialog);
  }
}
