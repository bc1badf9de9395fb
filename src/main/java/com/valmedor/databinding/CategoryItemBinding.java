/*
 * Binds a category list item made of an icon and a name label inside a LinearLayout. inflate
 * builds the row and passes it to bind, which returns a binding holding both views, or throws a
 * NullPointerException naming the missing id.
 */
package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmedor.tarot.card.reading.numerology.R;

/**
 * Built only by bind after both lookups succeed, so both view fields are non-null.
 */
public final class CategoryItemBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final AppCompatImageView imgCategoryIcon;

  public final AppCompatTextView tvCategoryName;

  public CategoryItemBinding(LinearLayout rootView,
      AppCompatImageView imgCategoryIcon, AppCompatTextView tvCategoryName) {
    this.rootView = rootView;
    this.imgCategoryIcon = imgCategoryIcon;
    this.tvCategoryName = tvCategoryName;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * The icon is checked first; if both views are missing, the message names img_categoryIcon.
   */
  public static CategoryItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.img_categoryIcon;
      AppCompatImageView imgCategoryIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgCategoryIcon == null) {
        break missingId;
      }

      id = R.id.tv_category_name;
      AppCompatTextView tvCategoryName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryName == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a different root type throws ClassCastException.
      return new CategoryItemBinding((LinearLayout) rootView, imgCategoryIcon, tvCategoryName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static CategoryItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because addView is called on it.
   */
  public static CategoryItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.valmedor.tarot.card.reading.numerology.R.layout.category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
