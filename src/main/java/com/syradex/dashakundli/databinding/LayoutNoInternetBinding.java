/*
 * Binds the no-internet layout: a LinearLayout root holding an image, an inner LinearLayout, a
 * retry button and two text views. Both inflate overloads end in bind, which looks up the five
 * views in a fixed order. bind builds the binding only when all five are present and otherwise
 * throws with the first missing id's name.
 */
package com.syradex.dashakundli.databinding;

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
 * Binding for layout_no_internet.xml (view binding form): holds the root and the views the callers read (ivNoInternet, llNoInternet, retryNet, tvNoInternetDesc, tvNoInternetTitle).
 */
public final class LayoutNoInternetBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final AppCompatImageView ivNoInternet;

  public final LinearLayout llNoInternet;

  public final AppCompatButton retryNet;

  public final AppCompatTextView tvNoInternetDesc;

  public final AppCompatTextView tvNoInternetTitle;

  /**
   * Stores the views unchecked and in field order; bind is the path that guarantees every one is
   * non-null.
   */
  public LayoutNoInternetBinding(LinearLayout rootView, AppCompatImageView ivNoInternet, LinearLayout llNoInternet, AppCompatButton retryNet, AppCompatTextView tvNoInternetDesc, AppCompatTextView tvNoInternetTitle) {
    this.rootView = rootView;
    this.ivNoInternet = ivNoInternet;
    this.llNoInternet = llNoInternet;
    this.retryNet = retryNet;
    this.tvNoInternetDesc = tvNoInternetDesc;
    this.tvNoInternetTitle = tvNoInternetTitle;
  }

  @Override
  public final LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutNoInternetBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutNoInternetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout params here; attaching happens below, and a true flag with a
    // null parent fails at addView.
    View root = inflater.inflate(com.valmedor.tarot.card.reading.numerology.R.layout.layout_no_internet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutNoInternetBinding bind(View rootView) {
    int id;
    missingId: {
      // Each step sets id before searching, so a missing retry_net, for example, is reported while
      // the two text views after it are never looked up.
      id = com.valmedor.tarot.card.reading.numerology.R.id.iv_no_internet;
      AppCompatImageView ivNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (ivNoInternet == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.ll_no_internet;
      // Found among the root's descendants only, so this is a separate LinearLayout nested inside
      // rootView, not the root itself.
      LinearLayout llNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (llNoInternet == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.retry_net;
      AppCompatButton retryNet = ViewBindings.findChildViewById(rootView, id);
      if (retryNet == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_no_internet_desc;
      AppCompatTextView tvNoInternetDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvNoInternetDesc == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_no_internet_title;
      AppCompatTextView tvNoInternetTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNoInternetTitle == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout, or the cast throws ClassCastException.
      return new LayoutNoInternetBinding((LinearLayout) rootView, ivNoInternet, llNoInternet, retryNet, tvNoInternetDesc, tvNoInternetTitle);
    }
    // After a break, id holds the failed lookup; getResourceName turns it into its
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
