/*
 * Holds typed references to the image, date and name views of one row laid out by item_horoscope.
 * Callers either inflate a new row, which is then passed to bind, or call bind on a row they
 * already have. bind fails fast with a NullPointerException when any of the three children is
 * missing.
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
 * Binding for item_horoscope.xml (view binding form): holds the root and the views the callers read (ivHoroscope, tvHoroscopeDate, tvHoroscopeName).
 */
public final class ItemHoroscopeBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final AppCompatImageView ivHoroscope;

  public final AppCompatTextView tvHoroscopeDate;

  public final AppCompatTextView tvHoroscopeName;

  public ItemHoroscopeBinding(LinearLayout rootView, AppCompatImageView ivHoroscope, AppCompatTextView tvHoroscopeDate, AppCompatTextView tvHoroscopeName) {
    this.rootView = rootView;
    this.ivHoroscope = ivHoroscope;
    this.tvHoroscopeDate = tvHoroscopeDate;
    this.tvHoroscopeName = tvHoroscopeName;
  }

  @Override
  public final LinearLayout getRoot() {
    return rootView;
  }

  public static ItemHoroscopeBinding inflate(LayoutInflater inflater) {
    // With no parent, the layout attributes on the root element are not applied until the row is
    // added to a container.
    return inflate(inflater, null, false);
  }

  public static ItemHoroscopeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.valmedor.tarot.card.reading.numerology.R.layout.item_horoscope, parent, false);
    // When attachToParent is true the parent must not be null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemHoroscopeBinding bind(View rootView) {
    int id;
    missingId: {
      // Lookups run in a fixed order and the first null wins. When several ids are missing, only
      // the earliest is reported, and iv_horoscope comes before the other two.
      id = com.valmedor.tarot.card.reading.numerology.R.id.iv_horoscope;
      AppCompatImageView ivHoroscope = ViewBindings.findChildViewById(rootView, id);
      if (ivHoroscope == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_horoscope_date;
      AppCompatTextView tvHoroscopeDate = ViewBindings.findChildViewById(rootView, id);
      if (tvHoroscopeDate == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_horoscope_name;
      AppCompatTextView tvHoroscopeName = ViewBindings.findChildViewById(rootView, id);
      if (tvHoroscopeName == null) {
        break missingId;
      }

      // All three children were found by this point, so the constructor receives no nulls.
      return new ItemHoroscopeBinding((LinearLayout) rootView, ivHoroscope, tvHoroscopeDate, tvHoroscopeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
