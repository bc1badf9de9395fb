/*
 * Holds typed references to the views of the recommend_list_item layout under a ConstraintLayout
 * root. inflate creates the tree and passes it to bind. bind looks up eight children by id in a
 * fixed order and builds the holder only if all are present, or else throws a NullPointerException
 * naming the first absent id. Six of the found views become fields; the arrow image and the card
 * view must exist for bind to succeed but are not stored.
 */
package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmedor.tarot.card.reading.numerology.R;

public final class RecommendListItemBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AppCompatTextView astrologerName;

  public final AppCompatTextView date;

  public final AppCompatImageView ivItem;

  public final AppCompatTextView status;

  public final AppCompatTextView tvName;

  public final AppCompatTextView tvPrice;

  public RecommendListItemBinding(ConstraintLayout rootView,
      AppCompatTextView astrologerName, AppCompatTextView date,
      AppCompatImageView ivItem, AppCompatTextView status,
      AppCompatTextView tvName, AppCompatTextView tvPrice) {
    this.rootView = rootView;
    this.astrologerName = astrologerName;
    this.date = date;
    this.ivItem = ivItem;
    this.status = status;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static RecommendListItemBinding bind(View rootView) {
    // Each lookup records its id first so that a missing view can be named.
    int id;
    missingId: {
      // This lookup only guards presence: bind fails if the arrow is missing, although the view is
      // not passed to the constructor.
      id = R.id.arrow;
      AppCompatImageView imageView8 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.astrologerName;
      AppCompatTextView astrologerName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (astrologerName == null) {
        break missingId;
      }

      id = R.id.date;
      AppCompatTextView date = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      // The card view is likewise required but not kept. The order of these checks decides which
      // id the error reports when several are missing: with both date and iv_item absent, the
      // message names date.
      id = R.id.iv_card_view;
      CardView ivCardView = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (ivCardView == null) {
        break missingId;
      }

      id = R.id.iv_item;
      AppCompatImageView ivItem = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivItem == null) {
        break missingId;
      }

      id = R.id.status;
      AppCompatTextView status = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      AppCompatTextView tvPrice = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // The root cast assumes a ConstraintLayout; any other root throws ClassCastException.
      return new RecommendListItemBinding((ConstraintLayout) rootView, astrologerName, date, ivItem,
          status, tvName, tvPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static RecommendListItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RecommendListItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the item root itself is returned with parent's layout
    // parameters, then added by hand; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(com.valmedor.tarot.card.reading.numerology.R.layout.recommend_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
