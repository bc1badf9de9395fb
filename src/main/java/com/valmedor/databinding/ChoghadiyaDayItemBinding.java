/*
 * Holds typed references to the views of a day-slot list row. bind looks up each required child by
 * ID in a fixed order and builds the binding only when every lookup succeeds. When a lookup fails,
 * the first missing ID is turned into a resource name and thrown as a NullPointerException. The
 * inflate methods inflate the row layout and pass its root to bind.
 */
package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmedor.tarot.card.reading.numerology.R;

public final class ChoghadiyaDayItemBinding implements ViewBinding {
  /**
   * The inflated row itself; choghadiyaDayItem holds the same view.
   */
  public final LinearLayout rootView;

  public final AppCompatImageView ivRahuKaal;

  public final LinearLayout llChoghadiya;

  public final LinearLayout choghadiyaDayItem;

  public final TextView tvDayCMuhuratOneNew;

  public final TextView tvDayOneNew;

  public final TextView tvMuhuratCOneMsg;

  public final TextView tvMuhuratDayOne;

  public ChoghadiyaDayItemBinding(LinearLayout rootView,
      AppCompatImageView ivRahuKaal, LinearLayout llChoghadiya,
      LinearLayout choghadiyaDayItem, TextView tvDayCMuhuratOneNew,
      TextView tvDayOneNew, TextView tvMuhuratCOneMsg,
      TextView tvMuhuratDayOne) {
    this.rootView = rootView;
    this.ivRahuKaal = ivRahuKaal;
    this.llChoghadiya = llChoghadiya;
    this.choghadiyaDayItem = choghadiyaDayItem;
    this.tvDayCMuhuratOneNew = tvDayCMuhuratOneNew;
    this.tvDayOneNew = tvDayOneNew;
    this.tvMuhuratCOneMsg = tvMuhuratCOneMsg;
    this.tvMuhuratDayOne = tvMuhuratDayOne;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ChoghadiyaDayItemBinding bind(View rootView) {
    // Holds the ID being looked up; when a lookup fails the block is left with this still set, so
    // the error names the first missing view, for example iv_rahu_kaal when the image is absent.
    int id;
    missingId: {
      id = R.id.iv_rahu_kaal;
      AppCompatImageView ivRahuKaal = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_rahu_kaal);
      if (ivRahuKaal == null) {
        break missingId;
      }

      id = R.id.ll_choghadiya;
      LinearLayout llChoghadiya = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_choghadiya);
      if (llChoghadiya == null) {
        break missingId;
      }

      // The root is taken as the row container without any lookup; a root that is not a
      // LinearLayout fails here with a ClassCastException.
      LinearLayout choghadiyaDayItem = (LinearLayout) rootView;

      id = R.id.tvDayCMuhuratOneNew;
      TextView tvDayCMuhuratOneNew = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvDayCMuhuratOneNew);
      if (tvDayCMuhuratOneNew == null) {
        break missingId;
      }

      id = R.id.tvDayOneNew;
      TextView tvDayOneNew = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvDayOneNew);
      if (tvDayOneNew == null) {
        break missingId;
      }

      // Field names and IDs differ here: tvMuhuratCOneMsg is found under tvMuhuratCOneMsgNew, and
      // tvMuhuratDayOne under tvMuhuratDayTimeOneNew.
      id = R.id.tvMuhuratCOneMsgNew;
      TextView tvMuhuratCOneMsg = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvMuhuratCOneMsgNew);
      if (tvMuhuratCOneMsg == null) {
        break missingId;
      }

      id = R.id.tvMuhuratDayTimeOneNew;
      TextView tvMuhuratDayOne = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvMuhuratDayTimeOneNew);
      if (tvMuhuratDayOne == null) {
        break missingId;
      }

      return new ChoghadiyaDayItemBinding(choghadiyaDayItem, ivRahuKaal, llChoghadiya,
          choghadiyaDayItem, tvDayCMuhuratOneNew, tvDayOneNew, tvMuhuratCOneMsg, tvMuhuratDayOne);
    }
    // getResourceName turns the numeric ID into its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ChoghadiyaDayItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ChoghadiyaDayItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The root is added to the parent by hand, so parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(com.valmedor.tarot.card.reading.numerology.R.layout.choghadiya_day_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
