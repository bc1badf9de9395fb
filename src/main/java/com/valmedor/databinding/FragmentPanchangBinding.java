package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for fragment_panchang.xml (view binding form): holds the root and the views the callers read (layoutPanchang, tvShakaSamvat, tvTithi).
 */
public final class FragmentPanchangBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final LinearLayout layoutPanchang;

  public final AppCompatTextView tvShakaSamvat;

  public final AppCompatTextView tvTithi;

  public FragmentPanchangBinding(LinearLayout rootView, LinearLayout layoutPanchang, AppCompatTextView tvShakaSamvat, AppCompatTextView tvTithi) {
    this.rootView = rootView;
    this.layoutPanchang = layoutPanchang;
    this.tvShakaSamvat = tvShakaSamvat;
    this.tvTithi = tvTithi;
  }

  @Override
  public final LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentPanchangBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentPanchangBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.valmedor.tarot.card.reading.numerology.R.layout.fragment_panchang, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentPanchangBinding bind(View rootView) {
    int id;
    missingId: {
      id = com.valmedor.tarot.card.reading.numerology.R.id.layout_panchang;
      LinearLayout layoutPanchang = ViewBindings.findChildViewById(rootView, id);
      if (layoutPanchang == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_shaka_samvat;
      AppCompatTextView tvShakaSamvat = ViewBindings.findChildViewById(rootView, id);
      if (tvShakaSamvat == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_tithi;
      AppCompatTextView tvTithi = ViewBindings.findChildViewById(rootView, id);
      if (tvTithi == null) {
        break missingId;
      }

      return new FragmentPanchangBinding((LinearLayout) rootView, layoutPanchang, tvShakaSamvat, tvTithi);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
