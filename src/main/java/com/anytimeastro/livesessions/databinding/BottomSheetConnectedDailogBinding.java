/*
 * Gives the bottom sheet with the end-call icon and the connected layout typed fields, so callers
 * don't look those views up again. An instance comes from inflate, which inflates the layout and
 * hands the new root to bind, or from bind called on a view that is already inflated. bind
 * resolves both child views once and fails at once if either is absent; the constructor only
 * stores what it is given.
 */
package com.anytimeastro.livesessions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for bottom_sheet_connected_dailog.xml (view binding form): holds the root and the views the callers read (ivEndCall, rlConnectedLayout).
 */
public final class BottomSheetConnectedDailogBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final AppCompatImageView ivEndCall;

  public final RelativeLayout rlConnectedLayout;

  public BottomSheetConnectedDailogBinding(LinearLayout rootView, AppCompatImageView ivEndCall, RelativeLayout rlConnectedLayout) {
    this.rootView = rootView;
    this.ivEndCall = ivEndCall;
    this.rlConnectedLayout = rlConnectedLayout;
  }

  @Override
  public final LinearLayout getRoot() {
    return rootView;
  }

  public static BottomSheetConnectedDailogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BottomSheetConnectedDailogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attaching waits for the flag. attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(com.valmedor.tarot.card.reading.numerology.R.layout.bottom_sheet_connected_dailog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BottomSheetConnectedDailogBinding bind(View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id naming the first absent view.
    // For example, if iv_end_call is absent the block stops there and rl_connected_layout is never
    // searched.
    missingId: {
      id = com.valmedor.tarot.card.reading.numerology.R.id.iv_end_call;
      AppCompatImageView ivEndCall = ViewBindings.findChildViewById(rootView, id);
      if (ivEndCall == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.rl_connected_layout;
      RelativeLayout rlConnectedLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlConnectedLayout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of any other type fails here with
      // ClassCastException rather than with the message below.
      return new BottomSheetConnectedDailogBinding((LinearLayout) rootView, ivEndCall, rlConnectedLayout);
    }
    // getResourceName turns the numeric id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
