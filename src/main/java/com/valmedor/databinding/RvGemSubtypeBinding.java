/*
 * Wraps the gem-subtype row layout, exposing an image view, a radio button and two text views
 * under a ConstraintLayout root. bind resolves the four children by id and throws naming the first
 * one missing, and inflate builds the tree before calling bind. The root also fills the container
 * field, so the root and container are one object.
 */
package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for rv_gem_subtype.xml (view binding form): holds the root and the views the callers read (ivGem, rbGem, tvExPrice, tvName).
 */
public final class RvGemSubtypeBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * Refers to the same ConstraintLayout as rootView, because bind passes the root for both, so
   * there is no separate view with a container id behind it.
   */
  public final ConstraintLayout container;

  public final ImageView ivGem;

  public final RadioButton rbGem;

  public final TextView tvExPrice;

  public final TextView tvName;

  public RvGemSubtypeBinding(ConstraintLayout rootView, ConstraintLayout container, ImageView ivGem, RadioButton rbGem, TextView tvExPrice, TextView tvName) {
    this.rootView = rootView;
    this.container = container;
    this.ivGem = ivGem;
    this.rbGem = rbGem;
    this.tvExPrice = tvExPrice;
    this.tvName = tvName;
  }

  @Override
  public final ConstraintLayout getRoot() {
    return rootView;
  }

  public static RvGemSubtypeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching happens only through the addView below, which requires a non-null parent when
   * attachToParent is true.
   */
  public static RvGemSubtypeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.valmedor.tarot.card.reading.numerology.R.layout.rv_gem_subtype, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Four lookups run in the order iv_gem, rb_gem, tv_ex_price, tv_name, and container is not among
   * them. If rb_gem is absent, the break leaves id set to R.id.rb_gem, and that entry's name goes
   * into the exception.
   */
  public static RvGemSubtypeBinding bind(View rootView) {
    int id;
    missingId: {
      id = com.valmedor.tarot.card.reading.numerology.R.id.iv_gem;
      ImageView ivGem = ViewBindings.findChildViewById(rootView, id);
      if (ivGem == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.rb_gem;
      RadioButton rbGem = ViewBindings.findChildViewById(rootView, id);
      if (rbGem == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_ex_price;
      TextView tvExPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvExPrice == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout for both rootView and container, so a root of another
      // type throws ClassCastException here after all four lookups have passed.
      return new RvGemSubtypeBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView, ivGem, rbGem, tvExPrice, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
