/*
 * Wraps an inflated dialog layout after checking that five child views exist under its root, in a
 * fixed order, and builds the binding only when all are found; otherwise bind throws with the
 * resource name of the first missing one. inflate never attaches during inflation, so bind always
 * sees the inflated root, which is added to parent afterwards only on request.
 */
package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for limit_exceed_dialog.xml (view binding form): the gem cart's order-limit dialog with
 * its close icon, message, cart amount and button.
 */
public final class LimitExceedDialogBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView description;

  public final ImageView dialogIcon;

  public final ImageView ivClose;

  public final Button requestCallbackButton;

  public final TextView tvAmount;

  public LimitExceedDialogBinding(LinearLayout rootView, TextView description, ImageView dialogIcon,
      ImageView ivClose, Button requestCallbackButton, TextView tvAmount) {
    this.rootView = rootView;
    this.description = description;
    this.dialogIcon = dialogIcon;
    this.ivClose = ivClose;
    this.requestCallbackButton = requestCallbackButton;
    this.tvAmount = tvAmount;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static LimitExceedDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LimitExceedDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the explicit addView below does the attaching, so with
    // attachToParent true parent must be non-null.
    View root = inflater.inflate(com.valmedor.tarot.card.reading.numerology.R.layout.limit_exceed_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LimitExceedDialogBinding bind(View rootView) {
    int id;
    missingId: {
      id = com.valmedor.tarot.card.reading.numerology.R.id.description;
      // findChildViewById is generic, so each result is typed by the variable it is assigned to; a
      // view of another class under that id fails with ClassCastException.
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.dialog_icon;
      ImageView dialogIcon = ViewBindings.findChildViewById(rootView, id);
      if (dialogIcon == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.request_callback_button;
      Button requestCallbackButton = ViewBindings.findChildViewById(rootView, id);
      if (requestCallbackButton == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      // The root is cast only after all five lookups succeed, so a missing child is reported
      // before a wrong root type.
      return new LimitExceedDialogBinding((LinearLayout) rootView, description, dialogIcon, ivClose, requestCallbackButton, tvAmount);
    }
    // For example, if only tv_amount is missing, the four earlier checks pass, id ends as
    // R.id.tv_amount, and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
