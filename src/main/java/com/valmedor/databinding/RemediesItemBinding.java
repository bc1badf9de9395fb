/*
 * Wraps the remedies row layout, exposing an image view and two text views under a LinearLayout
 * root. inflate builds the tree and passes it to bind, which resolves the three children by id and
 * throws naming the first one not found.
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
 * Binding for remedies_item.xml (view binding form): holds the root and the views the callers read (image, remedyDescription, remedyName).
 */
public final class RemediesItemBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final AppCompatImageView image;

  public final AppCompatTextView remedyDescription;

  public final AppCompatTextView remedyName;

  /**
   * Stores references only; instances built through bind have every field non-null.
   */
  public RemediesItemBinding(LinearLayout rootView, AppCompatImageView image, AppCompatTextView remedyDescription, AppCompatTextView remedyName) {
    this.rootView = rootView;
    this.image = image;
    this.remedyDescription = remedyDescription;
    this.remedyName = remedyName;
  }

  @Override
  public final LinearLayout getRoot() {
    return rootView;
  }

  public static RemediesItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, the root is added to the parent with addView after inflation, so
   * a null parent throws in that case; otherwise the parent only supplies layout params.
   */
  public static RemediesItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.valmedor.tarot.card.reading.numerology.R.layout.remedies_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups run in the order image, remedy_description, remedy_name. For example, with
   * remedy_name alone absent, the first two succeed and the exception names remedy_name.
   */
  public static RemediesItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = com.valmedor.tarot.card.reading.numerology.R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.remedy_description;
      AppCompatTextView remedyDescription = ViewBindings.findChildViewById(rootView, id);
      if (remedyDescription == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.remedy_name;
      AppCompatTextView remedyName = ViewBindings.findChildViewById(rootView, id);
      if (remedyName == null) {
        break missingId;
      }

      return new RemediesItemBinding((LinearLayout) rootView, image, remedyDescription, remedyName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
