/*
 * Wraps an item_country_code row, exposing its three text views for country name, extension code
 * and flag emoji as typed fields. inflate builds the view tree and passes its root to bind. bind
 * finds the three children by id and returns the binding, or throws a NullPointerException naming
 * the first id it could not find.
 */
package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for item_country_code.xml (view binding form): holds the root and the views the callers read (tvCountry, tvExtensionCode, tvFlagEmoji).
 */
public final class ItemCountryCodeBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final AppCompatTextView tvCountry;

  public final AppCompatTextView tvExtensionCode;

  public final AppCompatTextView tvFlagEmoji;

  /**
   * All three text parameters are AppCompatTextView, so their order here must match the call in
   * bind, or the fields are silently swapped.
   */
  public ItemCountryCodeBinding(LinearLayout rootView, AppCompatTextView tvCountry, AppCompatTextView tvExtensionCode, AppCompatTextView tvFlagEmoji) {
    this.rootView = rootView;
    this.tvCountry = tvCountry;
    this.tvExtensionCode = tvExtensionCode;
    this.tvFlagEmoji = tvFlagEmoji;
  }

  @Override
  public final LinearLayout getRoot() {
    return rootView;
  }

  public static ItemCountryCodeBinding inflate(LayoutInflater inflater) {
    // A null parent leaves the root detached and without container LayoutParams.
    return inflate(inflater, null, false);
  }

  public static ItemCountryCodeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view the layout root; attaching happens afterwards
    // and needs a non-null parent.
    View root = inflater.inflate(com.valmedor.tarot.card.reading.numerology.R.layout.item_country_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemCountryCodeBinding bind(View rootView) {
    int id;
    // id tracks the lookup in progress; if tv_extension_code is missing, the break leaves id as
    // R.id.tv_extension_code, and tv_flag_emoji is never checked.
    missingId: {
      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_country;
      AppCompatTextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_extension_code;
      AppCompatTextView tvExtensionCode = ViewBindings.findChildViewById(rootView, id);
      if (tvExtensionCode == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_flag_emoji;
      AppCompatTextView tvFlagEmoji = ViewBindings.findChildViewById(rootView, id);
      if (tvFlagEmoji == null) {
        break missingId;
      }

      return new ItemCountryCodeBinding((LinearLayout) rootView, tvCountry, tvExtensionCode, tvFlagEmoji);
    }
    // Only the first missing view's package:id/entry name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
