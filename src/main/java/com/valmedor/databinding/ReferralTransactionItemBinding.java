/*
 * Wraps the referral-transaction row layout, exposing an amount, a date, an image view, a name and
 * an id text view as typed fields. inflate builds the tree and passes it to bind, or a caller
 * binds an existing tree directly. bind resolves the five children in order and throws naming the
 * first id that is not found.
 */
package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for referral_transaction_item.xml (view binding form): holds the root and the views the callers read (amount, date, imgBtn, psyName, transactionId).
 */
public final class ReferralTransactionItemBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final AppCompatTextView amount;

  public final AppCompatTextView date;

  public final AppCompatImageView imgBtn;

  public final AppCompatTextView psyName;

  public final AppCompatTextView transactionId;

  /**
   * Four parameters share the AppCompatTextView type, so a reordering here or in bind would
   * compile but attach text to the wrong views.
   */
  public ReferralTransactionItemBinding(LinearLayout rootView, AppCompatTextView amount, AppCompatTextView date, AppCompatImageView imgBtn, AppCompatTextView psyName, AppCompatTextView transactionId) {
    this.rootView = rootView;
    this.amount = amount;
    this.date = date;
    this.imgBtn = imgBtn;
    this.psyName = psyName;
    this.transactionId = transactionId;
  }

  @Override
  public final LinearLayout getRoot() {
    return rootView;
  }

  public static ReferralTransactionItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always receives attachToRoot false, and addView attaches the root only when
   * attachToParent is true; a null parent in that case throws.
   */
  public static ReferralTransactionItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.valmedor.tarot.card.reading.numerology.R.layout.referral_transaction_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups run in the order amount, date, img_btn, psy_name, transaction_id. If date and
   * transaction_id are both absent, the second lookup breaks first and the message names date.
   */
  public static ReferralTransactionItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = com.valmedor.tarot.card.reading.numerology.R.id.amount;
      AppCompatTextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.date;
      AppCompatTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.img_btn;
      AppCompatImageView imgBtn = ViewBindings.findChildViewById(rootView, id);
      if (imgBtn == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.psy_name;
      AppCompatTextView psyName = ViewBindings.findChildViewById(rootView, id);
      if (psyName == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.transaction_id;
      AppCompatTextView transactionId = ViewBindings.findChildViewById(rootView, id);
      if (transactionId == null) {
        break missingId;
      }

      return new ReferralTransactionItemBinding((LinearLayout) rootView, amount, date, imgBtn, psyName, transactionId);
    }
    // The failing id becomes a readable resource name so the message names the layout entry
    // instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
