/*
 * Finds the eight views of the bs_transaction_filter layout and keeps them, together with the root
 * LinearLayout, in final fields. These views are a filter list, two date rows, start, end and
 * range texts, an apply button and a reset text. The inflate overloads create the tree and pass it
 * to bind. bind checks every id under that root in a fixed order and builds the binding only when
 * all eight views exist. Otherwise it throws a NullPointerException that names the first missing
 * view, so no caller ever receives a binding with a null field.
 */
package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for bs_transaction_filter.xml (view binding form): holds the root and the views the callers read (btnApply, llDate, llDate1, rvFilter, tvDateEnd, tvDateRange, ...).
 */
public final class BsTransactionFilterBinding implements ViewBinding {
  /**
   * This is the view that was given to bind and cast to LinearLayout; getRoot returns it for use
   * as a sheet or dialog body.
   */
  public final LinearLayout rootView;

  /**
   * Typed as AppCompatButton, so the AppCompat tinting and styling stay available without a cast.
   */
  public final AppCompatButton btnApply;

  public final LinearLayout llDate;

  public final LinearLayout llDate1;

  /**
   * This list is only found here; its adapter and layout manager must be set by the caller before
   * it shows anything.
   */
  public final RecyclerView rvFilter;

  public final AppCompatTextView tvDateEnd;

  public final AppCompatTextView tvDateRange;

  public final AppCompatTextView tvDateStart;

  public final AppCompatTextView tvReset;

  public BsTransactionFilterBinding(LinearLayout rootView, AppCompatButton btnApply, LinearLayout llDate, LinearLayout llDate1, RecyclerView rvFilter, AppCompatTextView tvDateEnd, AppCompatTextView tvDateRange, AppCompatTextView tvDateStart, AppCompatTextView tvReset) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.llDate = llDate;
    this.llDate1 = llDate1;
    this.rvFilter = rvFilter;
    this.tvDateEnd = tvDateEnd;
    this.tvDateRange = tvDateRange;
    this.tvDateStart = tvDateStart;
    this.tvReset = tvReset;
  }

  @Override
  public final LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach, so the caller decides where the returned root is
   * placed.
   */
  public static BsTransactionFilterBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BsTransactionFilterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with parent while passing false lets the inflater size the root for that parent
    // without adding it; adding happens only below.
    View root = inflater.inflate(com.valmedor.tarot.card.reading.numerology.R.layout.bs_transaction_filter, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The rootView must be the root of a bs_transaction_filter tree; ids are searched only among its
   * descendants.
   */
  public static BsTransactionFilterBinding bind(View rootView) {
    int id;
    // Any failed lookup breaks out of this block to the error code, leaving id at the view that
    // failed.
    missingId: {
      id = com.valmedor.tarot.card.reading.numerology.R.id.btn_apply;
      AppCompatButton btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.ll_date;
      LinearLayout llDate = ViewBindings.findChildViewById(rootView, id);
      if (llDate == null) {
        break missingId;
      }

      // ll_date1 has its own id, separate from ll_date, so both rows must exist in the layout for
      // bind to succeed.
      id = com.valmedor.tarot.card.reading.numerology.R.id.ll_date1;
      LinearLayout llDate1 = ViewBindings.findChildViewById(rootView, id);
      if (llDate1 == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.rv_filter;
      RecyclerView rvFilter = ViewBindings.findChildViewById(rootView, id);
      if (rvFilter == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_date_end;
      AppCompatTextView tvDateEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvDateEnd == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_date_range;
      AppCompatTextView tvDateRange = ViewBindings.findChildViewById(rootView, id);
      if (tvDateRange == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_date_start;
      AppCompatTextView tvDateStart = ViewBindings.findChildViewById(rootView, id);
      if (tvDateStart == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_reset;
      AppCompatTextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order; swapping two views of the
      // same type would still compile but would bind the wrong view.
      return new BsTransactionFilterBinding((LinearLayout) rootView, btnApply, llDate, llDate1, rvFilter, tvDateEnd, tvDateRange, tvDateStart, tvReset);
    }
    // For example, if btn_apply through rv_filter are found but tv_date_end is missing, id is
    // R.id.tv_date_end here, and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing at bind time with the resource name makes a layout that lacks one of these ids easy
    // to trace, instead of producing a null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
