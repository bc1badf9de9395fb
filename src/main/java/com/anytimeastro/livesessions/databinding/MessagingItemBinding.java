/*
 * Holds the views of one chat message row. inflate creates the row and hands it to bind, which
 * looks up seven child views by id and stores them in final fields beside the LinearLayout root. A
 * missing id ends bind with a NullPointerException naming that id. A layout edit that drops or
 * renames one of these views therefore fails when the row is bound, not when a field is first
 * used.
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
 * Binding for messaging_item.xml (view binding form): holds the root and the views the callers read (ivGift, ivProfile, ivUser, layoutMessage, msgLayout, tvMessage, ...).
 */
public final class MessagingItemBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it receives to this type.
   */
  public final LinearLayout rootView;

  public final AppCompatImageView ivGift;

  public final AppCompatImageView ivProfile;

  public final AppCompatImageView ivUser;

  public final LinearLayout layoutMessage;

  public final LinearLayout msgLayout;

  public final AppCompatTextView tvMessage;

  public final AppCompatTextView tvName;

  public MessagingItemBinding(LinearLayout rootView, AppCompatImageView ivGift, AppCompatImageView ivProfile, AppCompatImageView ivUser, LinearLayout layoutMessage, LinearLayout msgLayout, AppCompatTextView tvMessage, AppCompatTextView tvName) {
    this.rootView = rootView;
    this.ivGift = ivGift;
    this.ivProfile = ivProfile;
    this.ivUser = ivUser;
    this.layoutMessage = layoutMessage;
    this.msgLayout = msgLayout;
    this.tvMessage = tvMessage;
    this.tvName = tvName;
  }

  @Override
  public final LinearLayout getRoot() {
    return rootView;
  }

  public static MessagingItemBinding inflate(LayoutInflater inflater) {
    // No parent and no attaching, so the row gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  public static MessagingItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params and inflate returns the row
    // itself rather than the parent.
    View root = inflater.inflate(com.valmedor.tarot.card.reading.numerology.R.layout.messaging_item, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  public static MessagingItemBinding bind(View rootView) {
    // Set before each lookup, so after a break it names the first view that was missing.
    int id;
    missingId: {
      id = com.valmedor.tarot.card.reading.numerology.R.id.iv_gift;
      // Searches only the views below rootView. A null result means the layout lacks this id.
      AppCompatImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      // The lookups run in a fixed order. If several views are missing, only the earliest one in
      // this sequence is reported.
      id = com.valmedor.tarot.card.reading.numerology.R.id.iv_profile;
      AppCompatImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.iv_user;
      AppCompatImageView ivUser = ViewBindings.findChildViewById(rootView, id);
      if (ivUser == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.layout_message;
      LinearLayout layoutMessage = ViewBindings.findChildViewById(rootView, id);
      if (layoutMessage == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.msg_layout;
      LinearLayout msgLayout = ViewBindings.findChildViewById(rootView, id);
      if (msgLayout == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tvMessage;
      AppCompatTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. A root that is not a LinearLayout throws
      // ClassCastException here.
      return new MessagingItemBinding((LinearLayout) rootView, ivGift, ivProfile, ivUser, layoutMessage, msgLayout, tvMessage, tvName);
    }
    // getResourceName returns the full package:type/entry form of the id.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a row without tvName fails with a message ending in "id/tvName".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
