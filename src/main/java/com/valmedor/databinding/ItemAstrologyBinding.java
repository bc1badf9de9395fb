/*
 * Gives callers typed access to the five required views of an item_astrology row. The path runs
 * from inflate, which builds the view tree, to bind, which locates each child by id. bind returns
 * a binding only when every child exists. A missing child makes it throw a NullPointerException
 * carrying that child's resource name, and a root that is not a LinearLayout fails the final cast.
 */
package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for item_astrology.xml (view binding form): holds the root and the views the callers read (imgIcon, ribbon, rlItem, tvDes, tvTitle).
 */
public final class ItemAstrologyBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final AppCompatImageView imgIcon;

  public final AppCompatTextView ribbon;

  public final RelativeLayout rlItem;

  public final AppCompatTextView tvDes;

  public final AppCompatTextView tvTitle;

  public ItemAstrologyBinding(LinearLayout rootView, AppCompatImageView imgIcon, AppCompatTextView ribbon, RelativeLayout rlItem, AppCompatTextView tvDes, AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.ribbon = ribbon;
    this.rlItem = rlItem;
    this.tvDes = tvDes;
    this.tvTitle = tvTitle;
  }

  @Override
  public final LinearLayout getRoot() {
    return rootView;
  }

  public static ItemAstrologyBinding inflate(LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  public static ItemAstrologyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The attach flag is handled after inflation rather than by the inflater, which keeps the
    // returned view the layout root that bind expects. A true flag requires a non-null parent.
    View root = inflater.inflate(com.valmedor.tarot.card.reading.numerology.R.layout.item_astrology, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemAstrologyBinding bind(View rootView) {
    int id;
    // Lookups run in the order img_icon, ribbon, rl_item, tv_des, tvTitle. The first null result
    // breaks out with id still set to that view. If only tv_des is missing, id is R.id.tv_des when
    // control reaches the throw.
    missingId: {
      id = com.valmedor.tarot.card.reading.numerology.R.id.img_icon;
      AppCompatImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.ribbon;
      AppCompatTextView ribbon = ViewBindings.findChildViewById(rootView, id);
      if (ribbon == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.rl_item;
      RelativeLayout rlItem = ViewBindings.findChildViewById(rootView, id);
      if (rlItem == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_des;
      AppCompatTextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached when every lookup returned a view; the cast enforces the LinearLayout root
      // type.
      return new ItemAstrologyBinding((LinearLayout) rootView, imgIcon, ribbon, rlItem, tvDes, tvTitle);
    }
    // The message carries the package:id/entry name of the first missing view, not every missing
    // one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
