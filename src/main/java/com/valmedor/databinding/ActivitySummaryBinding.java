/*
 * Resolves every view of the order summary layout once and keeps each as a final typed field.
 * inflate builds the view detached, optionally adds it to a parent, and passes it to bind. bind
 * walks a fixed list of 27 ids; the first one it cannot find stops the walk and raises an
 * exception naming that id. A returned binding therefore has no null field, and callers can write
 * into its views without null checks.
 */
package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for activity_summary.xml (view binding form): the gems order summary screen's root and
 * the views SummaryActivity and TaskRunnable fill.
 */
public final class ActivitySummaryBinding implements ViewBinding {
  /**
   * The top view that getRoot returns; bind casts whatever root it receives to LinearLayout.
   */
  public final LinearLayout rootView;
  public final ImageView ivBack;
  public final Button actionButton;
  public final ConstraintLayout clTrackShippingDetail;
  /**
   * Declared as a plain View, as is shippedIndicator, so only generic View calls such as
   * visibility or background are available without a cast.
   */
  public final View deliveredIndicator;
  public final TextView invoice;
  public final LinearLayout orderDetailsLayout;
  public final ProgressBar orderProgress;
  public final LinearLayout priceDetailsLayout;
  /**
   * The binding sets no adapter or layout manager; rows appear only after callers supply both.
   */
  public final RecyclerView rvOrderItems;
  public final View shippedIndicator;
  public final TextView totalOrderAmount;
  public final TextView tvAddress;
  public final TextView tvCustomerName;
  public final TextView tvDeliveredDate;
  public final TextView tvDiscount;
  public final TextView tvEmail;
  /**
   * tvOrderDate, tvOrderPlacedDate, tvShippedDate and tvDeliveredDate are four separate views
   * under four ids; none is derived from another.
   */
  public final TextView tvOrderDate;
  public final TextView tvOrderId;
  public final TextView tvOrderPlacedDate;
  public final TextView tvPhone;
  public final TextView tvShippedDate;
  public final TextView tvShipping;
  public final TextView tvSubtotal;
  public final TextView tvTax;
  /**
   * tvTax and tvTaxLabel, and tvTotal, tvTotalAmountLabel and totalOrderAmount, are distinct
   * views; text set on one is not copied to the others.
   */
  public final TextView tvTaxLabel;
  public final TextView tvTotal;
  public final TextView tvTotalAmountLabel;

  /**
   * Only stores what it is given; the rule that no field is null is enforced by bind, not here, so
   * a direct call with nulls builds a binding with null fields.
   */
  public ActivitySummaryBinding(LinearLayout rootView, ImageView ivBack, Button actionButton, ConstraintLayout clTrackShippingDetail, View deliveredIndicator, TextView invoice, LinearLayout orderDetailsLayout, ProgressBar orderProgress, LinearLayout priceDetailsLayout, RecyclerView rvOrderItems, View shippedIndicator, TextView totalOrderAmount, TextView tvAddress, TextView tvCustomerName, TextView tvDeliveredDate, TextView tvDiscount, TextView tvEmail, TextView tvOrderDate, TextView tvOrderId, TextView tvOrderPlacedDate, TextView tvPhone, TextView tvShippedDate, TextView tvShipping, TextView tvSubtotal, TextView tvTax, TextView tvTaxLabel, TextView tvTotal, TextView tvTotalAmountLabel) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.actionButton = actionButton;
    this.clTrackShippingDetail = clTrackShippingDetail;
    this.deliveredIndicator = deliveredIndicator;
    this.invoice = invoice;
    this.orderDetailsLayout = orderDetailsLayout;
    this.orderProgress = orderProgress;
    this.priceDetailsLayout = priceDetailsLayout;
    this.rvOrderItems = rvOrderItems;
    this.shippedIndicator = shippedIndicator;
    this.totalOrderAmount = totalOrderAmount;
    this.tvAddress = tvAddress;
    this.tvCustomerName = tvCustomerName;
    this.tvDeliveredDate = tvDeliveredDate;
    this.tvDiscount = tvDiscount;
    this.tvEmail = tvEmail;
    this.tvOrderDate = tvOrderDate;
    this.tvOrderId = tvOrderId;
    this.tvOrderPlacedDate = tvOrderPlacedDate;
    this.tvPhone = tvPhone;
    this.tvShippedDate = tvShippedDate;
    this.tvShipping = tvShipping;
    this.tvSubtotal = tvSubtotal;
    this.tvTax = tvTax;
    this.tvTaxLabel = tvTaxLabel;
    this.tvTotal = tvTotal;
    this.tvTotalAmountLabel = tvTotalAmountLabel;
  }

  @Override
  public final LinearLayout getRoot() {
    // Covariant return, so callers get the root as a LinearLayout without casting.
    return rootView;
  }

  public static ActivitySummaryBinding inflate(LayoutInflater inflater) {
    // A null parent with false yields a detached view without parent layout params.
    return inflate(inflater, null, false);
  }

  public static ActivitySummaryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching while the parent still supplies layout params;
    // attachToParent true then adds the view once and needs a non-null parent.
    View root = inflater.inflate(com.valmedor.tarot.card.reading.numerology.R.layout.activity_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivitySummaryBinding bind(View rootView) {
    int id;
    // Each step stores id before its lookup, so leaving the block by break means id names the view
    // that was absent and no later id is searched.
    missingId: {
      id = com.valmedor.tarot.card.reading.numerology.R.id.iv_back;
      // findChildViewById is generic, so the assignment carries a cast; a view of another class
      // under iv_back throws ClassCastException here rather than reaching the null check.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }
      id = com.valmedor.tarot.card.reading.numerology.R.id.action_button;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }
      id = com.valmedor.tarot.card.reading.numerology.R.id.cl_track_shipping_detail;
      ConstraintLayout clTrackShippingDetail = ViewBindings.findChildViewById(rootView, id);
      if (clTrackShippingDetail == null) {
        break missingId;
      }
      id = com.valmedor.tarot.card.reading.numerology.R.id.delivered_indicator;
      // Found with View as the type, so any widget class under delivered_indicator passes this
      // step.
      View deliveredIndicator = ViewBindings.findChildViewById(rootView, id);
      if (deliveredIndicator == null) {
        break missingId;
      }
      id = com.valmedor.tarot.card.reading.numerology.R.id.invoice;
      TextView invoice = ViewBindings.findChildViewById(rootView, id);
      if (invoice == null) {
        break missingId;
      }
      id = com.valmedor.tarot.card.reading.numerology.R.id.order_details_layout;
      LinearLayout orderDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsLayout == null) {
        break missingId;
      }
      id = com.valmedor.tarot.card.reading.numerology.R.id.order_progress;
      ProgressBar orderProgress = ViewBindings.findChildViewById(rootView, id);
      if (orderProgress == null) {
        break missingId;
      }
      id = com.valmedor.tarot.card.reading.numerology.R.id.price_details_layout;
      LinearLayout priceDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceDetailsLayout == null) {
        break missingId;
      }
      id = com.valmedor.tarot.card.reading.numerology.R.id.rv_order_items;
      RecyclerView rvOrderItems = ViewBindings.findChildViewById(rootView, id);
      if (rvOrderItems == null) {
        break missingId;
      }
      id = com.valmedor.tarot.card.reading.numerology.R.id.shipped_indicator;
      View shippedIndicator = ViewBindings.findChildViewById(rootView, id);
      if (shippedIndicator == null) {
        break missingId;
      }
      id = com.valmedor.tarot.card.reading.numerology.R.id.total_order_amount;
      TextView totalOrderAmount = ViewBindings.findChildViewById(rootView, id);
      if (totalOrderAmount == null) {
        break missingId;
      }
      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }
      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_customer_name;
      TextView tvCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerName == null) {
        break missingId;
      }
      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_delivered_date;
      TextView tvDeliveredDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveredDate == null) {
        break missingId;
      }
      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_discount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }
      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }
      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_order_date;
      TextView tvOrderDate = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDate == null) {
        break missingId;
      }
      // Example: if tv_order_id is absent, the walk has passed iv_back through tv_order_date, id
      // now equals R.id.tv_order_id, the null check breaks, nothing after it is looked up, and the
      // message is the fixed prefix plus that id's resource name.
      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_order_id;
      TextView tvOrderId = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderId == null) {
        break missingId;
      }
      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_order_placed_date;
      TextView tvOrderPlacedDate = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPlacedDate == null) {
        break missingId;
      }
      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }
      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_shipped_date;
      TextView tvShippedDate = ViewBindings.findChildViewById(rootView, id);
      if (tvShippedDate == null) {
        break missingId;
      }
      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_shipping;
      TextView tvShipping = ViewBindings.findChildViewById(rootView, id);
      if (tvShipping == null) {
        break missingId;
      }
      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_subtotal;
      TextView tvSubtotal = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtotal == null) {
        break missingId;
      }
      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_tax;
      TextView tvTax = ViewBindings.findChildViewById(rootView, id);
      if (tvTax == null) {
        break missingId;
      }
      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_tax_label;
      TextView tvTaxLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTaxLabel == null) {
        break missingId;
      }
      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }
      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_total_amount_label;
      TextView tvTotalAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmountLabel == null) {
        break missingId;
      }
      // Reached only when all 27 lookups returned non-null; the arguments must follow constructor
      // order, and the cast throws ClassCastException if the root is not a LinearLayout.
      return new ActivitySummaryBinding((LinearLayout) rootView, ivBack, actionButton, clTrackShippingDetail, deliveredIndicator, invoice, orderDetailsLayout, orderProgress, priceDetailsLayout, rvOrderItems, shippedIndicator, totalOrderAmount, tvAddress, tvCustomerName, tvDeliveredDate, tvDiscount, tvEmail, tvOrderDate, tvOrderId, tvOrderPlacedDate, tvPhone, tvShippedDate, tvShipping, tvSubtotal, tvTax, tvTaxLabel, tvTotal, tvTotalAmountLabel);
    }
    // getResourceName gives the package:type/entry form of the id for the message; for an id
    // unknown to these resources it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
