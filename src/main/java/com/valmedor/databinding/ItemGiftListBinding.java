/*
 * Gives typed access to the three views of one gift list row. inflate creates the row from
 * item_gift_list and passes its root to bind. bind looks up each child by id and either builds the
 * holder or throws, naming the first child it could not find. The four fields are final and set
 * only by the constructor, so one instance always refers to one inflated row.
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
 * Binding for item_gift_list.xml (view binding form): holds the root and the views the callers read (ivGift, tvGiftName, tvGiftPrice).
 */
public final class ItemGiftListBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final AppCompatImageView ivGift;

  public final AppCompatTextView tvGiftName;

  public final AppCompatTextView tvGiftPrice;

  public ItemGiftListBinding(LinearLayout rootView, AppCompatImageView ivGift, AppCompatTextView tvGiftName, AppCompatTextView tvGiftPrice) {
    this.rootView = rootView;
    this.ivGift = ivGift;
    this.tvGiftName = tvGiftName;
    this.tvGiftPrice = tvGiftPrice;
  }

  @Override
  public final LinearLayout getRoot() {
    return rootView;
  }

  public static ItemGiftListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemGiftListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The row is inflated without attaching and added afterwards, so the parent's layout params
    // apply but the returned root is the row itself, not the parent. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(com.valmedor.tarot.card.reading.numerology.R.layout.item_gift_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemGiftListBinding bind(View rootView) {
    int id;
    // id is declared outside the labeled block so that, after a break, it still holds the id of
    // the lookup that failed.
    missingId: {
      id = com.valmedor.tarot.card.reading.numerology.R.id.iv_gift;
      AppCompatImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_gift_name;
      AppCompatTextView tvGiftName = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftName == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_gift_price;
      AppCompatTextView tvGiftPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftPrice == null) {
        break missingId;
      }

      // The cast throws ClassCastException, not the missing-view error, if rootView is not a
      // LinearLayout.
      return new ItemGiftListBinding((LinearLayout) rootView, ivGift, tvGiftName, tvGiftPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
