/*
 * Binds the item_chat_wait_list row to sixteen typed view fields: three buttons, several text
 * views for charges, name, operation type and wait time, two images and three nested
 * LinearLayouts. inflate builds the view tree and passes its root to bind. bind looks up each
 * child by id in constructor order and fails fast on the first absent id with a
 * NullPointerException that names it. The inflated root must be a LinearLayout.
 */
package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for item_chat_wait_list.xml (view binding form): holds the root and the views the callers read (btnAccept, btnAnswer, btnDecline, busyCallCharges, busyLlFreeMinCall, busyTvCallCharges, ...).
 */
public final class ItemChatWaitListBinding implements ViewBinding {
  /**
   * Root returned by getRoot; assigned from the cast in bind, so it is always a LinearLayout.
   */
  public final LinearLayout rootView;

  /**
   * btnAccept, btnAnswer and btnDecline are all AppCompatButton, so swapping their ids in bind
   * would still compile while wiring the wrong button.
   */
  public final AppCompatButton btnAccept;

  public final AppCompatButton btnAnswer;

  public final AppCompatButton btnDecline;

  /**
   * The four busy-prefixed fields form one group: busyLlFreeMinCall is a LinearLayout, and the
   * other three are AppCompatTextView. Like the other text fields, they are distinguished only by
   * id.
   */
  public final AppCompatTextView busyCallCharges;

  public final LinearLayout busyLlFreeMinCall;

  public final AppCompatTextView busyTvCallCharges;

  public final AppCompatTextView busyTvCallChargesFree;

  public final AppCompatTextView busyTvCallChargesOld;

  public final AppCompatImageView icInfo;

  public final AppCompatImageView ivPsyImg;

  public final LinearLayout llPsyNameRate;

  public final LinearLayout llWaitingTime;

  public final AppCompatTextView tvAvailableAstro;

  public final AppCompatTextView tvOperationType;

  public final AppCompatTextView tvPsyName;

  public final AppCompatTextView tvWaitTimeData;

  /**
   * Takes the root and then the sixteen views positionally. Many parameters share the type
   * AppCompatTextView, so a reordered argument list compiles but fills the wrong fields. The order
   * in bind's final call must match this signature exactly.
   */
  public ItemChatWaitListBinding(LinearLayout rootView, AppCompatButton btnAccept, AppCompatButton btnAnswer, AppCompatButton btnDecline, AppCompatTextView busyCallCharges, LinearLayout busyLlFreeMinCall, AppCompatTextView busyTvCallCharges, AppCompatTextView busyTvCallChargesFree, AppCompatTextView busyTvCallChargesOld, AppCompatImageView icInfo, AppCompatImageView ivPsyImg, LinearLayout llPsyNameRate, LinearLayout llWaitingTime, AppCompatTextView tvAvailableAstro, AppCompatTextView tvOperationType, AppCompatTextView tvPsyName, AppCompatTextView tvWaitTimeData) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.btnAnswer = btnAnswer;
    this.btnDecline = btnDecline;
    this.busyCallCharges = busyCallCharges;
    this.busyLlFreeMinCall = busyLlFreeMinCall;
    this.busyTvCallCharges = busyTvCallCharges;
    this.busyTvCallChargesFree = busyTvCallChargesFree;
    this.busyTvCallChargesOld = busyTvCallChargesOld;
    this.icInfo = icInfo;
    this.ivPsyImg = ivPsyImg;
    this.llPsyNameRate = llPsyNameRate;
    this.llWaitingTime = llWaitingTime;
    this.tvAvailableAstro = tvAvailableAstro;
    this.tvOperationType = tvOperationType;
    this.tvPsyName = tvPsyName;
    this.tvWaitTimeData = tvWaitTimeData;
  }

  @Override
  public final LinearLayout getRoot() {
    return rootView;
  }

  public static ItemChatWaitListBinding inflate(LayoutInflater inflater) {
    // Passes a null parent, so the root gets no container LayoutParams and stays detached.
    return inflate(inflater, null, false);
  }

  public static ItemChatWaitListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the returned view is the layout root; addView runs only
    // when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(com.valmedor.tarot.card.reading.numerology.R.layout.item_chat_wait_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemChatWaitListBinding bind(View rootView) {
    int id;
    // With sixteen sequential checks, id always holds the constant of the step being tried. A
    // break therefore reports the earliest failure in this order. For example, if btn_accept
    // through busy_tv_call_charges_old exist but ic_info does not, the ninth step breaks, and the
    // remaining seven lookups are skipped.
    missingId: {
      id = com.valmedor.tarot.card.reading.numerology.R.id.btn_accept;
      AppCompatButton btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.btnAnswer;
      AppCompatButton btnAnswer = ViewBindings.findChildViewById(rootView, id);
      if (btnAnswer == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.btnDecline;
      AppCompatButton btnDecline = ViewBindings.findChildViewById(rootView, id);
      if (btnDecline == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.busy_call_charges;
      AppCompatTextView busyCallCharges = ViewBindings.findChildViewById(rootView, id);
      if (busyCallCharges == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.busy_ll_free_min_call;
      LinearLayout busyLlFreeMinCall = ViewBindings.findChildViewById(rootView, id);
      if (busyLlFreeMinCall == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.busy_tv_call_charges;
      AppCompatTextView busyTvCallCharges = ViewBindings.findChildViewById(rootView, id);
      if (busyTvCallCharges == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.busy_tv_call_charges_free;
      AppCompatTextView busyTvCallChargesFree = ViewBindings.findChildViewById(rootView, id);
      if (busyTvCallChargesFree == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.busy_tv_call_charges_old;
      AppCompatTextView busyTvCallChargesOld = ViewBindings.findChildViewById(rootView, id);
      if (busyTvCallChargesOld == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.ic_info;
      AppCompatImageView icInfo = ViewBindings.findChildViewById(rootView, id);
      if (icInfo == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.iv_psy_img;
      AppCompatImageView ivPsyImg = ViewBindings.findChildViewById(rootView, id);
      if (ivPsyImg == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.ll_psy_name_rate;
      LinearLayout llPsyNameRate = ViewBindings.findChildViewById(rootView, id);
      if (llPsyNameRate == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.ll_waiting_time;
      LinearLayout llWaitingTime = ViewBindings.findChildViewById(rootView, id);
      if (llWaitingTime == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_available_astro;
      AppCompatTextView tvAvailableAstro = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableAstro == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_operation_type;
      AppCompatTextView tvOperationType = ViewBindings.findChildViewById(rootView, id);
      if (tvOperationType == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_psy_name;
      AppCompatTextView tvPsyName = ViewBindings.findChildViewById(rootView, id);
      if (tvPsyName == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_wait_time_data;
      AppCompatTextView tvWaitTimeData = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitTimeData == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups returned views; the argument order here mirrors the
      // constructor signature.
      return new ItemChatWaitListBinding((LinearLayout) rootView, btnAccept, btnAnswer, btnDecline, busyCallCharges, busyLlFreeMinCall, busyTvCallCharges, busyTvCallChargesFree, busyTvCallChargesOld, icInfo, ivPsyImg, llPsyNameRate, llWaitingTime, tvAvailableAstro, tvOperationType, tvPsyName, tvWaitTimeData);
    }
    // Resolves the failing id to its package:id/entry name, so the exception for the example above
    // ends in id/ic_info.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
