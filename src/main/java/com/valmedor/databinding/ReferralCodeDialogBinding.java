package com.valmedor.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the referral code dialog. Each field is set once, in the constructor.
 */
public abstract class ReferralCodeDialogBinding extends ViewDataBinding {
  public final AppCompatEditText etReferralCode;

  public final AppCompatImageView ivClose;

  public final TextView titleTv;

  public final TextView tvInstruction;

  public final AppCompatTextView tvRedeem;

  /**
   * Arguments are positional. titleTv and tvInstruction are both TextView, so swapping them
   * compiles and fills the wrong field.
   */
  public ReferralCodeDialogBinding(DataBindingComponent bindingComponent, View root_,
      AppCompatEditText etReferralCode, AppCompatImageView ivClose,
      TextView titleTv, TextView tvInstruction, AppCompatTextView tvRedeem) {
    super(0, root_, bindingComponent);
    this.etReferralCode = etReferralCode;
    this.ivClose = ivClose;
    this.titleTv = titleTv;
    this.tvInstruction = tvInstruction;
    this.tvRedeem = tvRedeem;
  }
}
