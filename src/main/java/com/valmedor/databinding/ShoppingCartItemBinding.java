/*
 * Holds the views of one cart row: two images and five text views plus the LinearLayout root. The
 * inflate overloads create the row from its layout and defer to bind, which looks up the seven
 * children in a fixed order and either returns a fully populated holder or throws for the first id
 * it cannot find, so no field of a returned instance is null.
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
 * Binding for shopping_cart_item.xml (view binding form): holds the root and the views the callers read (ivDelete, ivItem, tvCertificate, tvName, tvPrice, tvProductInfo, ...).
 */
public final class ShoppingCartItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; the seven fields below are views found under it.
   */
  public final LinearLayout rootView;

  public final AppCompatImageView ivDelete;

  public final AppCompatImageView ivItem;

  public final AppCompatTextView tvCertificate;

  public final AppCompatTextView tvName;

  public final AppCompatTextView tvPrice;

  public final AppCompatTextView tvProductInfo;

  public final AppCompatTextView tvWeight;

  public ShoppingCartItemBinding(LinearLayout rootView, AppCompatImageView ivDelete, AppCompatImageView ivItem, AppCompatTextView tvCertificate, AppCompatTextView tvName, AppCompatTextView tvPrice, AppCompatTextView tvProductInfo, AppCompatTextView tvWeight) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivItem = ivItem;
    this.tvCertificate = tvCertificate;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvProductInfo = tvProductInfo;
    this.tvWeight = tvWeight;
  }

  @Override
  public final LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment; the caller must add getRoot() to a
   * container itself.
   */
  public static ShoppingCartItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ShoppingCartItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.valmedor.tarot.card.reading.numerology.R.layout.shopping_cart_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The rootView argument must already be the inflated row layout: it is cast to LinearLayout at
   * the end, only after all lookups succeed.
   */
  public static ShoppingCartItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = com.valmedor.tarot.card.reading.numerology.R.id.iv_delete;
      AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.iv_item;
      AppCompatImageView ivItem = ViewBindings.findChildViewById(rootView, id);
      if (ivItem == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_certificate;
      AppCompatTextView tvCertificate = ViewBindings.findChildViewById(rootView, id);
      if (tvCertificate == null) {
        break missingId;
      }

      // These two ids are camelCase in the layout, unlike the underscore ids around them; the R.id
      // constant has to match the XML name exactly for the lookup to succeed.
      id = com.valmedor.tarot.card.reading.numerology.R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tvPrice;
      AppCompatTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_product_info;
      AppCompatTextView tvProductInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvProductInfo == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_weight;
      AppCompatTextView tvWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvWeight == null) {
        break missingId;
      }

      return new ShoppingCartItemBinding((LinearLayout) rootView, ivDelete, ivItem, tvCertificate, tvName, tvPrice, tvProductInfo, tvWeight);
    }
    // Example: a layout without tv_weight passes six checks, breaks at the seventh with id set to
    // R.id.tv_weight, and the message ends with that resource's package:id/tv_weight name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
