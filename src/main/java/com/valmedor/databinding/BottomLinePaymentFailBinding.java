/*
 * Checks that a payment-failure bottom view contains its spacer, its cancel icon, and its cancel
 * and retry buttons. If one is missing, it throws a NullPointerException naming it; it keeps no
 * references.
 */
package com.valmedor.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmedor.tarot.card.reading.numerology.R;

public abstract class BottomLinePaymentFailBinding implements ViewBinding {

  /**
   * Each step sets id before searching, so a break leaves id naming the view that was not found.
   * For example, if the spacer and icon exist but paymnt_btn_cancle does not, the message names
   * paymnt_btn_cancle.
   */
  public static void bind(View rootView) {
    int id;
    missingId: {
      id = R.id.empty_view;
      Space emptyView = (Space) ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      AppCompatImageView ivCancel = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.paymnt_btn_cancle;
      Button paymntBtnCancle = (Button) ViewBindings.findChildViewById(rootView, id);
      if (paymntBtnCancle == null) {
        break missingId;
      }

      id = R.id.paymnt_btn_retry;
      Button paymntBtnRetry = (Button) ViewBindings.findChildViewById(rootView, id);
      if (paymntBtnRetry == null) {
        break missingId;
      }

      return;
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
