/*
 * Binds an item_daily_predection row to six typed views: an icon, two nested LinearLayouts and
 * three text views. inflate creates the view tree from the layout resource and forwards its root
 * to bind. bind checks each required child by id in a fixed order. It returns a binding with every
 * field non-null, or throws a NullPointerException that names the first missing id. The root is
 * cast to LinearLayout, so the layout must keep that root type.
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
 * Binding for item_daily_predection.xml (view binding form): holds the root and the views the callers read (ivDpIcon, llMainView, llScoreView, tvAuspiciousDes, txtFName, txtPoint).
 */
public final class ItemDailyPredectionBinding implements ViewBinding {
  /**
   * Root exposed by getRoot, taken from bind's cast; the two nested LinearLayout fields are
   * separate children found by id, not this root.
   */
  public final LinearLayout rootView;

  public final AppCompatImageView ivDpIcon;

  /**
   * llMainView and llScoreView share the type LinearLayout, so only the ids used in bind tell them
   * apart.
   */
  public final LinearLayout llMainView;

  public final LinearLayout llScoreView;

  public final AppCompatTextView tvAuspiciousDes;

  public final AppCompatTextView txtFName;

  public final AppCompatTextView txtPoint;

  public ItemDailyPredectionBinding(LinearLayout rootView, AppCompatImageView ivDpIcon, LinearLayout llMainView, LinearLayout llScoreView, AppCompatTextView tvAuspiciousDes, AppCompatTextView txtFName, AppCompatTextView txtPoint) {
    this.rootView = rootView;
    this.ivDpIcon = ivDpIcon;
    this.llMainView = llMainView;
    this.llScoreView = llScoreView;
    this.tvAuspiciousDes = tvAuspiciousDes;
    this.txtFName = txtFName;
    this.txtPoint = txtPoint;
  }

  @Override
  public final LinearLayout getRoot() {
    return rootView;
  }

  public static ItemDailyPredectionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemDailyPredectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflates detached so bind gets the layout root itself; when attachToParent is true, the root
    // is added to parent afterwards, and a null parent then throws at addView.
    View root = inflater.inflate(com.valmedor.tarot.card.reading.numerology.R.layout.item_daily_predection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemDailyPredectionBinding bind(View rootView) {
    int id;
    // Order of checks is iv_dp_icon, ll_main_view, ll_score_view, tv_auspicious_des, txt_fname,
    // txtPoint. id is set before each lookup, so a layout lacking ll_score_view breaks out at the
    // third step with id equal to R.id.ll_score_view.
    missingId: {
      id = com.valmedor.tarot.card.reading.numerology.R.id.iv_dp_icon;
      AppCompatImageView ivDpIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDpIcon == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.ll_main_view;
      LinearLayout llMainView = ViewBindings.findChildViewById(rootView, id);
      if (llMainView == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.ll_score_view;
      LinearLayout llScoreView = ViewBindings.findChildViewById(rootView, id);
      if (llScoreView == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_auspicious_des;
      AppCompatTextView tvAuspiciousDes = ViewBindings.findChildViewById(rootView, id);
      if (tvAuspiciousDes == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.txt_fname;
      AppCompatTextView txtFName = ViewBindings.findChildViewById(rootView, id);
      if (txtFName == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.txtPoint;
      AppCompatTextView txtPoint = ViewBindings.findChildViewById(rootView, id);
      if (txtPoint == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views; a root of another class than
      // LinearLayout throws ClassCastException here.
      return new ItemDailyPredectionBinding((LinearLayout) rootView, ivDpIcon, llMainView, llScoreView, tvAuspiciousDes, txtFName, txtPoint);
    }
    // Looks up the package:id/entry name of the recorded id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
