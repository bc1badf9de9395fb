/*
 * Wraps the splash layout in a view binding that requires two text views under the RelativeLayout
 * root but keeps only txtAppName. Both inflate overloads funnel into bind, which checks text_view,
 * then txtAppName, and throws on the first missing id.
 */
package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class ActivitySplashNewBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final TextView txtAppName;

  /**
   * textView is accepted but not stored, so only txtAppName is reachable from the binding.
   */
  public ActivitySplashNewBinding(RelativeLayout rootView, TextView textView, TextView txtAppName) {
    this.rootView = rootView;
    this.txtAppName = txtAppName;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ActivitySplashNewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivitySplashNewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done by hand below, which needs parent
    // to be non-null when attachToParent is true.
    View root = inflater.inflate(com.valmedor.tarot.card.reading.numerology.R.layout.activity_splash_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivitySplashNewBinding bind(View rootView) {
    int id;
    // id tracks the lookup in progress, so the throw reports which of the two views was missing.
    missingId: {
      id = com.valmedor.tarot.card.reading.numerology.R.id.text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.txtAppName;
      TextView txtAppName = ViewBindings.findChildViewById(rootView, id);
      if (txtAppName == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast fails after both lookups have succeeded.
      return new ActivitySplashNewBinding((RelativeLayout) rootView, textView, txtAppName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
