/*
 * Checks a time-of-birth bottom layout for five required children and keeps only its
 * RelativeLayout root. The inflate methods create the tree and pass it to bind, which throws a
 * NullPointerException naming the first missing id.
 */
package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmedor.tarot.card.reading.numerology.R;

/**
 * Exposes only the root, so callers find the yes and no buttons themselves.
 */
public final class BottomTimeOfBirthLayBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public BottomTimeOfBirthLayBinding(RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * Each id is set before its lookup, so a break reports the first view not found: with the
   * spacer, icon and tob_bottom_lay present but tob_btn_no absent, the message names tob_btn_no.
   */
  public static BottomTimeOfBirthLayBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.empty_view;
      Space emptyView = (Space) ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      AppCompatImageView ivCancel = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.tob_bottom_lay;
      RelativeLayout tobBottomLay = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (tobBottomLay == null) {
        break missingId;
      }

      id = R.id.tob_btn_no;
      Button tobBtnNo = (Button) ViewBindings.findChildViewById(rootView, id);
      if (tobBtnNo == null) {
        break missingId;
      }

      id = R.id.tob_btn_yes;
      Button tobBtnYes = (Button) ViewBindings.findChildViewById(rootView, id);
      if (tobBtnYes == null) {
        break missingId;
      }

      // The five views found are discarded; the lookups only prove the layout is complete.
      return new BottomTimeOfBirthLayBinding((RelativeLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates with no parent, so nothing is attached.
   */
  public static BottomTimeOfBirthLayBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BottomTimeOfBirthLayBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for layout params but attaches only when asked; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(com.valmedor.tarot.card.reading.numerology.R.layout.bottom_time_of_birth_lay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
