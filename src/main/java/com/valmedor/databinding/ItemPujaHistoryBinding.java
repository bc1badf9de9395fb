/*
 * Binds one history row from item_puja_history to nine typed child views plus the LinearLayout
 * root. The two inflate overloads build the row and delegate to bind. bind resolves the children
 * in a fixed order and returns a binding only when all nine are present. A missing view is
 * reported through a NullPointerException carrying the resource name of the first id that failed.
 * A layout edit that drops or renames any of these ids therefore breaks every caller of this class
 * at bind time.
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
 * Binding for item_puja_history.xml (view binding form): holds the root and the views the callers read (lineSeprator, tvPrice, tvPurchasedDate, tvSeeDetails, tvTime, tvTitle, ...).
 */
public final class ItemPujaHistoryBinding implements ViewBinding {
  public final LinearLayout rootView;

  /**
   * Typed as a plain View, so whatever widget carries line_seprator in the layout is accepted
   * without a cast failure.
   */
  public final View lineSeprator;

  public final AppCompatTextView tvPrice;

  public final AppCompatTextView tvPurchasedDate;

  public final AppCompatTextView tvSeeDetails;

  public final AppCompatTextView tvTime;

  public final AppCompatTextView tvTitle;

  public final AppCompatTextView tvTransactionId;

  public final AppCompatTextView tvType;

  public final AppCompatTextView tvVisit;

  public ItemPujaHistoryBinding(LinearLayout rootView, View lineSeprator, AppCompatTextView tvPrice, AppCompatTextView tvPurchasedDate, AppCompatTextView tvSeeDetails, AppCompatTextView tvTime, AppCompatTextView tvTitle, AppCompatTextView tvTransactionId, AppCompatTextView tvType, AppCompatTextView tvVisit) {
    this.rootView = rootView;
    this.lineSeprator = lineSeprator;
    this.tvPrice = tvPrice;
    this.tvPurchasedDate = tvPurchasedDate;
    this.tvSeeDetails = tvSeeDetails;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvTransactionId = tvTransactionId;
    this.tvType = tvType;
    this.tvVisit = tvVisit;
  }

  @Override
  public final LinearLayout getRoot() {
    return rootView;
  }

  public static ItemPujaHistoryBinding inflate(LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the row is created detached and gets no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  public static ItemPujaHistoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only; attaching is done separately below.
    View root = inflater.inflate(com.valmedor.tarot.card.reading.numerology.R.layout.item_puja_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemPujaHistoryBinding bind(View rootView) {
    int id;
    // The labeled block acts as a single exit for every failed lookup.
    missingId: {
      id = com.valmedor.tarot.card.reading.numerology.R.id.line_seprator;
      View lineSeprator = ViewBindings.findChildViewById(rootView, id);
      if (lineSeprator == null) {
        break missingId;
      }

      // Ids here mix camel-case and underscore names, so each constant must match its spelling in
      // the layout exactly; tvPrice and tv_price would be distinct ids.
      id = com.valmedor.tarot.card.reading.numerology.R.id.tvPrice;
      AppCompatTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_purchased_date;
      AppCompatTextView tvPurchasedDate = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchasedDate == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_see_details;
      AppCompatTextView tvSeeDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeDetails == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_time;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tvTransactionId;
      AppCompatTextView tvTransactionId = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionId == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_type;
      AppCompatTextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Last of nine checks; reaching the next statement means every lookup returned a view.
      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_visit;
      AppCompatTextView tvVisit = ViewBindings.findChildViewById(rootView, id);
      if (tvVisit == null) {
        break missingId;
      }

      // The root cast requires the top element of item_puja_history to be a LinearLayout.
      return new ItemPujaHistoryBinding((LinearLayout) rootView, lineSeprator, tvPrice, tvPurchasedDate, tvSeeDetails, tvTime, tvTitle, tvTransactionId, tvType, tvVisit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: with tv_time absent, the first four lookups succeed and the fifth breaks, so the
    // message ends with the resource name of tv_time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
