package com.valmedor.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the referral bonus dialog. ReferralBonusEarnedDialogBindingImpl is the concrete
 * subclass.
 */
public abstract class ReferralBonusEarnedDialogBinding extends ViewDataBinding {
  public final AppCompatImageView ivClose;

  public final TextView titleTv;

  public final TextView tvMessage;

  public final AppCompatTextView tvOk;

  /**
   * titleTv and tvMessage are plain TextViews, while tvOk is AppCompatTextView. A swap of the two
   * TextViews compiles unnoticed.
   */
  public ReferralBonusEarnedDialogBinding(DataBindingComponent bindingComponent, View root_,
      AppCompatImageView ivClose, TextView titleTv, TextView tvMessage,
      AppCompatTextView tvOk) {
    super(0, root_, bindingComponent);
    this.ivClose = ivClose;
    this.titleTv = titleTv;
    this.tvMessage = tvMessage;
    this.tvOk = tvOk;
  }
}
