/*
 * Turns the empty cart layout into a typed holder of its root, a shopping button and a container
 * layout. Both inflate overloads create the view tree and hand it to bind, which is also the entry
 * point for views inflated elsewhere. bind checks the button first and then the container, and
 * stops at the first one it cannot find.
 */
package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for layout_empty_cart.xml (view binding form): holds the root and the views the callers read (btnShoppingNow, noCartItemLayout).
 */
public final class LayoutEmptyCartBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final AppCompatButton btnShoppingNow;

  public final LinearLayout noCartItemLayout;

  public LayoutEmptyCartBinding(LinearLayout rootView, AppCompatButton btnShoppingNow, LinearLayout noCartItemLayout) {
    this.rootView = rootView;
    this.btnShoppingNow = btnShoppingNow;
    this.noCartItemLayout = noCartItemLayout;
  }

  @Override
  public final LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutEmptyCartBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutEmptyCartBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent serves only for layout params; attaching is done separately below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(com.valmedor.tarot.card.reading.numerology.R.layout.layout_empty_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutEmptyCartBinding bind(View rootView) {
    int id;
    missingId: {
      id = com.valmedor.tarot.card.reading.numerology.R.id.btn_shopping_now;
      AppCompatButton btnShoppingNow = ViewBindings.findChildViewById(rootView, id);
      if (btnShoppingNow == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.no_cart_item_layout;
      LinearLayout noCartItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (noCartItemLayout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check, so a root of another type fails here
      // with a ClassCastException.
      return new LayoutEmptyCartBinding((LinearLayout) rootView, btnShoppingNow, noCartItemLayout);
    }
    // Reached only through a break, with id still holding the id that was not found; for example,
    // if the button was found but the container was not, the message names no_cart_item_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
