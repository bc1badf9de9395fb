/*
 * View binding for a recent search row: a RelativeLayout root with a profile image, a description
 * and a name. bind checks four child IDs in order, starting with the arrow icon, and throws naming
 * the first one absent. Only three of the found views are kept as fields. inflate builds the row
 * detached, attaches it when asked, and binds it.
 */
package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.valmedor.tarot.card.reading.numerology.R;

public final class ItemsRecentSearchBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final ShapeableImageView profileImage;

  public final AppCompatTextView descriptionTv;

  public final AppCompatTextView nameTv;

  public ItemsRecentSearchBinding(RelativeLayout rootView, ShapeableImageView profileImage,
      AppCompatTextView descriptionTv, AppCompatTextView nameTv) {
    this.rootView = rootView;
    this.profileImage = profileImage;
    this.descriptionTv = descriptionTv;
    this.nameTv = nameTv;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ItemsRecentSearchBinding bind(View rootView) {
    int id;
    missingId: {
      // The arrow must be present for bind to succeed, though the binding keeps no field for it.
      id = R.id.iv_arrow;
      AppCompatImageView ivArrow = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_arrow);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_profile;
      // The field name differs from the ID: iv_profile is stored in profileImage.
      ShapeableImageView profileImage = (ShapeableImageView) ViewBindings.findChildViewById(rootView, R.id.iv_profile);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.tv_description;
      AppCompatTextView descriptionTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_description);
      if (descriptionTv == null) {
        break missingId;
      }

      id = R.id.tv_name;
      // tv_name is searched only within this row's subtree, so the same ID in other layouts does
      // not clash.
      AppCompatTextView nameTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_name);
      if (nameTv == null) {
        break missingId;
      }

      return new ItemsRecentSearchBinding((RelativeLayout) rootView, profileImage, descriptionTv,
          nameTv);
    }
    // Example: if iv_arrow and iv_profile exist but tv_description is missing, id holds
    // R.id.tv_description here and tv_name is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ItemsRecentSearchBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemsRecentSearchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.valmedor.tarot.card.reading.numerology.R.layout.items_recent_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
