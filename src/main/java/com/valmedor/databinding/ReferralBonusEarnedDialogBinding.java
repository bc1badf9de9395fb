/*
 * Declares the data-binding base for the referral_bonus_earned_dialog layout, exposing its close
 * image, title, message and OK text views as final fields. The static factories defer to the data
 * binding library, which creates the concrete subclass for this layout and fills the fields.
 * inflate creates a new tree, while bind wraps a view already inflated from this layout.
 */
package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ReferralBonusEarnedDialogBinding extends ViewDataBinding {
  public final AppCompatImageView ivClose;

  public final TextView titleTv;

  public final TextView tvMessage;

  public final AppCompatTextView tvOk;

  public ReferralBonusEarnedDialogBinding(DataBindingComponent bindingComponent, View root_,
      AppCompatImageView ivClose, TextView titleTv, TextView tvMessage,
      AppCompatTextView tvOk) {
    // The zero tells the base class to track no observable fields.
    super(bindingComponent, root_, 0);
    this.ivClose = ivClose;
    this.titleTv = titleTv;
    this.tvMessage = tvMessage;
    this.tvOk = tvOk;
  }

  public static ReferralBonusEarnedDialogBinding inflate(LayoutInflater inflater) {
    // Passes a null root, so the view is not attached and gets no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  public static ReferralBonusEarnedDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ReferralBonusEarnedDialogBinding>inflateInternal(inflater, com.valmedor.tarot.card.reading.numerology.R.layout.referral_bonus_earned_dialog, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  public static ReferralBonusEarnedDialogBinding bind(View view) {
    return (ReferralBonusEarnedDialogBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.valmedor.tarot.card.reading.numerology.R.layout.referral_bonus_earned_dialog);
  }
}
