/*
 * Collects the views of one subscription row: six text views and a separator View under a
 * LinearLayout root. bind resolves the seven ids in declaration order, assigning each to id before
 * its lookup so the failure path can name the view that was not found; a returned binding
 * therefore has no null field.
 */
package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for subscription_item.xml (view binding form): holds the root and the views the callers read (cardNumber, date, paymentMode, tvCancel, tvCancelSubscription, tvToken, ...).
 */
public final class SubscriptionItemBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final AppCompatTextView cardNumber;

  public final AppCompatTextView date;

  public final AppCompatTextView paymentMode;

  public final AppCompatTextView tvCancel;

  public final AppCompatTextView tvCancelSubscription;

  public final AppCompatTextView tvToken;

  /**
   * Typed only as View, so the lookup accepts any widget under v_separator; the other fields
   * require AppCompatTextView and would fail the cast for a different widget type.
   */
  public final View vSeparator;

  public SubscriptionItemBinding(LinearLayout rootView, AppCompatTextView cardNumber, AppCompatTextView date, AppCompatTextView paymentMode, AppCompatTextView tvCancel, AppCompatTextView tvCancelSubscription, AppCompatTextView tvToken, View vSeparator) {
    this.rootView = rootView;
    this.cardNumber = cardNumber;
    this.date = date;
    this.paymentMode = paymentMode;
    this.tvCancel = tvCancel;
    this.tvCancelSubscription = tvCancelSubscription;
    this.tvToken = tvToken;
    this.vSeparator = vSeparator;
  }

  @Override
  public final LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the row is not attached and its root layout params are not generated from a
   * parent.
   */
  public static SubscriptionItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SubscriptionItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.valmedor.tarot.card.reading.numerology.R.layout.subscription_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SubscriptionItemBinding bind(View rootView) {
    int id;
    // The labeled block lets every failed lookup break to one shared error path below instead of
    // repeating the throw seven times.
    missingId: {
      id = com.valmedor.tarot.card.reading.numerology.R.id.card_number;
      AppCompatTextView cardNumber = ViewBindings.findChildViewById(rootView, id);
      if (cardNumber == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.date;
      AppCompatTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.payment_mode;
      AppCompatTextView paymentMode = ViewBindings.findChildViewById(rootView, id);
      if (paymentMode == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_cancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_cancel_subscription;
      AppCompatTextView tvCancelSubscription = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelSubscription == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_token;
      AppCompatTextView tvToken = ViewBindings.findChildViewById(rootView, id);
      if (tvToken == null) {
        break missingId;
      }

      // Checked last: a layout missing both tv_token and v_separator reports tv_token, because the
      // break at the earlier check ends the search.
      id = com.valmedor.tarot.card.reading.numerology.R.id.v_separator;
      View vSeparator = ViewBindings.findChildViewById(rootView, id);
      if (vSeparator == null) {
        break missingId;
      }

      return new SubscriptionItemBinding((LinearLayout) rootView, cardNumber, date, paymentMode, tvCancel, tvCancelSubscription, tvToken, vSeparator);
    }
    // getResourceName resolves the int id to the package:id/name string; an id with no resource
    // entry would make this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
