/*
 * Finds the six views of one astro_mall_item row and keeps them, together with the root
 * LinearLayout, in final fields. inflate creates the row tree and passes it to bind. bind looks up
 * every id under that root in a fixed order, from ivItem to refId. It returns a binding only when
 * all six views are present, and otherwise throws, naming the first one it did not find.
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
 * Binding for astro_mall_item.xml (view binding form): holds the root and the views the callers read (ivItem, labCertificate, name, orderStatus, purchaseDate, refId).
 */
public final class AstroMallItemBinding implements ViewBinding {
  /**
   * This is the same view that was passed to bind, so getRoot returns the top of the row tree and
   * not a copy.
   */
  public final LinearLayout rootView;

  public final AppCompatImageView ivItem;

  public final AppCompatTextView labCertificate;

  public final AppCompatTextView name;

  public final AppCompatTextView orderStatus;

  public final AppCompatTextView purchaseDate;

  public final AppCompatTextView refId;

  public AstroMallItemBinding(LinearLayout rootView, AppCompatImageView ivItem, AppCompatTextView labCertificate, AppCompatTextView name, AppCompatTextView orderStatus, AppCompatTextView purchaseDate, AppCompatTextView refId) {
    this.rootView = rootView;
    this.ivItem = ivItem;
    this.labCertificate = labCertificate;
    this.name = name;
    this.orderStatus = orderStatus;
    this.purchaseDate = purchaseDate;
    this.refId = refId;
  }

  @Override
  public final LinearLayout getRoot() {
    return rootView;
  }

  public static AstroMallItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AstroMallItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating against parent gives the row layout params that match the parent, such as a
    // RecyclerView; attaching is left to the check below.
    View root = inflater.inflate(com.valmedor.tarot.card.reading.numerology.R.layout.astro_mall_item, parent, false);
    // List adapters usually pass false here, because the RecyclerView adds rows itself, and adding
    // the row twice would throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AstroMallItemBinding bind(View rootView) {
    int id;
    // The labelled block lets every failed lookup jump to the same error handling, with id still
    // set to the view that caused the jump.
    missingId: {
      id = com.valmedor.tarot.card.reading.numerology.R.id.iv_item;
      AppCompatImageView ivItem = ViewBindings.findChildViewById(rootView, id);
      if (ivItem == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.lab_certificate;
      AppCompatTextView labCertificate = ViewBindings.findChildViewById(rootView, id);
      if (labCertificate == null) {
        break missingId;
      }

      // R.id.name is a global id that other layouts also use; the lookup searches only under
      // rootView, so a view with the same id elsewhere does not interfere.
      id = com.valmedor.tarot.card.reading.numerology.R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.order_status;
      AppCompatTextView orderStatus = ViewBindings.findChildViewById(rootView, id);
      if (orderStatus == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.purchase_date;
      AppCompatTextView purchaseDate = ViewBindings.findChildViewById(rootView, id);
      if (purchaseDate == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.ref_id;
      AppCompatTextView refId = ViewBindings.findChildViewById(rootView, id);
      if (refId == null) {
        break missingId;
      }

      // The order of arguments matches the constructor's parameter order, so the views must stay
      // in this order if one is added or removed.
      return new AstroMallItemBinding((LinearLayout) rootView, ivItem, labCertificate, name, orderStatus, purchaseDate, refId);
    }
    // For example, if name and the views before it are found but order_status is missing, id is
    // R.id.order_status here, and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
