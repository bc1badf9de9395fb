/*
 * Binds the recent-profile row: the inflate overloads build the view tree and pass its root to
 * bind, which finds the image and name views by id and packs them with the root into one holder
 * whose fields are final. A root that is not a LinearLayout fails at the cast in bind.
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
 * Binding for rv_recent_profile.xml (view binding form): holds the root and the views the callers read (ivRecentProfile, tvRecentProfileName).
 */
public final class RvRecentProfileBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final AppCompatImageView ivRecentProfile;

  public final AppCompatTextView tvRecentProfileName;

  public RvRecentProfileBinding(LinearLayout rootView, AppCompatImageView ivRecentProfile, AppCompatTextView tvRecentProfileName) {
    this.rootView = rootView;
    this.ivRecentProfile = ivRecentProfile;
    this.tvRecentProfileName = tvRecentProfileName;
  }

  @Override
  public final LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout_ attributes have no parent to resolve against and
   * the row is not attached anywhere.
   */
  public static RvRecentProfileBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RvRecentProfileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.valmedor.tarot.card.reading.numerology.R.layout.rv_recent_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The image is checked before the name, so when both are missing only iv_recent_profile is named
   * in the exception.
   */
  public static RvRecentProfileBinding bind(View rootView) {
    int id;
    missingId: {
      id = com.valmedor.tarot.card.reading.numerology.R.id.iv_recent_profile;
      AppCompatImageView ivRecentProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivRecentProfile == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_recent_profile_name;
      AppCompatTextView tvRecentProfileName = ViewBindings.findChildViewById(rootView, id);
      if (tvRecentProfileName == null) {
        break missingId;
      }

      return new RvRecentProfileBinding((LinearLayout) rootView, ivRecentProfile, tvRecentProfileName);
    }
    // Only reached after a break; getResourceName turns the stored int id into its package:id/name
    // form for the message, which is thrown as a NullPointerException rather than returning null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
