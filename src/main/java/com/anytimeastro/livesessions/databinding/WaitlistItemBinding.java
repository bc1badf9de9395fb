/*
 * Holds the views of one waitlist row. inflate creates the row and passes it to bind, which
 * resolves the image, the name and the time in that order beneath the LinearLayout root. The first
 * missing view ends bind with a NullPointerException carrying its resource name. Otherwise all
 * three views are kept in final fields.
 */
package com.anytimeastro.livesessions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for waitlist_item.xml (view binding form): holds the root and the views the callers read (ivProfileImage, tvName, tvTime).
 */
public final class WaitlistItemBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final AppCompatImageView ivProfileImage;

  public final AppCompatTextView tvName;

  public final AppCompatTextView tvTime;

  public WaitlistItemBinding(LinearLayout rootView, AppCompatImageView ivProfileImage, AppCompatTextView tvName, AppCompatTextView tvTime) {
    this.rootView = rootView;
    this.ivProfileImage = ivProfileImage;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  public final LinearLayout getRoot() {
    return rootView;
  }

  public static WaitlistItemBinding inflate(LayoutInflater inflater) {
    // With no parent, the row is not attached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  public static WaitlistItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the returned view is the row and the parent, if any, only
    // supplies layout params.
    View root = inflater.inflate(com.valmedor.tarot.card.reading.numerology.R.layout.waitlist_item, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  public static WaitlistItemBinding bind(View rootView) {
    // Updated before every lookup, so the error at the end reports the view that was absent.
    int id;
    missingId: {
      id = com.valmedor.tarot.card.reading.numerology.R.id.iv_profile_image;
      // Looks only below rootView. The root's own id is never matched.
      AppCompatImageView ivProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (ivProfileImage == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_time;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new WaitlistItemBinding((LinearLayout) rootView, ivProfileImage, tvName, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a row without tv_time fails with a message ending in "id/tv_time".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
