/*
 * Checks that a full-frame native ad root is a LinearLayout holding its ad frame and ad label
 * children; bind returns nothing and only throws when the layout does not match.
 */
package com.valmedor.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmedor.tarot.card.reading.numerology.R;

public abstract class NativeAdFullFrameViewBinding implements ViewBinding {
  public static void bind(View rootView) {
    int id;
    missingId: {
      id = R.id.customeventnativeFL;
      FrameLayout customeventnativeFL = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (customeventnativeFL == null) {
        // Leaving the labeled block with id still set lets the code below name the view that was
        // missing.
        break missingId;
      }

      id = R.id.txtAdView;
      TextView txtAdView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtAdView == null) {
        break missingId;
      }

      LinearLayout mainlayout = (LinearLayout) rootView;

      return;
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
