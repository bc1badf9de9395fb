/*
 * View binding for a list item whose root is a LinearLayout holding one required AppCompatTextView
 * with id title. inflate builds the view and delegates to bind, which fails fast with a
 * NullPointerException naming the missing id when title is absent.
 */
package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class VratAndUpwaasCategoryItemBinding implements ViewBinding {

  public final LinearLayout rootView;

  public final AppCompatTextView title;

  public VratAndUpwaasCategoryItemBinding(LinearLayout rootView, AppCompatTextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static VratAndUpwaasCategoryItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static VratAndUpwaasCategoryItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters and attach stays false, so the view is added
    // at most once, below. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(com.valmedor.tarot.card.reading.numerology.R.layout.vrat_and_upwaas_category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static VratAndUpwaasCategoryItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = com.valmedor.tarot.card.reading.numerology.R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new VratAndUpwaasCategoryItemBinding((LinearLayout) rootView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
