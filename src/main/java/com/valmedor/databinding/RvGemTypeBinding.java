/*
 * Wraps an inflated row layout in an object that holds typed references to its image and text
 * views, so callers skip repeated lookups. Either inflate overload creates the views and hands the
 * root to bind, which checks that each required child exists before building the holder; bind can
 * also be called directly on a view inflated elsewhere.
 */
package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for rv_gem_type.xml (view binding form): holds the root and the views the callers read (ivGemTypeImage, tvGemType).
 */
public final class RvGemTypeBinding implements ViewBinding {
  public final LinearLayout rootView;

  /**
   * Same LinearLayout object as rootView: bind passes the root for both arguments.
   */
  public final LinearLayout item;

  public final ImageView ivGemTypeImage;

  public final TextView tvGemType;

  public RvGemTypeBinding(LinearLayout rootView, LinearLayout item, ImageView ivGemTypeImage, TextView tvGemType) {
    this.rootView = rootView;
    this.item = item;
    this.ivGemTypeImage = ivGemTypeImage;
    this.tvGemType = tvGemType;
  }

  @Override
  public final LinearLayout getRoot() {
    return rootView;
  }

  public static RvGemTypeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachment off and adds the root itself afterwards, so parent only supplies
   * layout parameters unless attachToParent is true; parent must be non-null in that case, since
   * addView is called on it.
   */
  public static RvGemTypeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.valmedor.tarot.card.reading.numerology.R.layout.rv_gem_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RvGemTypeBinding bind(View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so a break leaves id naming the first
    // missing view; for example a row lacking tv_gem_type reaches the throw with id equal to
    // R.id.tv_gem_type.
    missingId: {
      id = com.valmedor.tarot.card.reading.numerology.R.id.iv_gem_type_image;
      ImageView ivGemTypeImage = ViewBindings.findChildViewById(rootView, id);
      if (ivGemTypeImage == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_gem_type;
      TextView tvGemType = ViewBindings.findChildViewById(rootView, id);
      if (tvGemType == null) {
        break missingId;
      }

      return new RvGemTypeBinding((LinearLayout) rootView, (LinearLayout) rootView, ivGemTypeImage, tvGemType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
