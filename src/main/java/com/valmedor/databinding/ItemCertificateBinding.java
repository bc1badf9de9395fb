package com.valmedor.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmedor.tarot.card.reading.numerology.R;

public final class ItemCertificateBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final AppCompatTextView nameTv;

  public ItemCertificateBinding(LinearLayout rootView, AppCompatTextView nameTv) {
    this.rootView = rootView;
    this.nameTv = nameTv;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * Looks up the name view under the root and throws a NullPointerException naming the ID if it is
   * absent. The root must be a LinearLayout, or the cast throws ClassCastException.
   */
  public static ItemCertificateBinding bind(View rootView) {
    int id;
    missingId: {
      // id is set before the lookup so that the error path reports this view's resource name.
      id = R.id.tv_name;
      AppCompatTextView nameTv = (AppCompatTextView) ViewBindings.a(R.id.tv_name, rootView);
      if (nameTv == null) {
        break missingId;
      }

      return new ItemCertificateBinding((LinearLayout) rootView, nameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
