/*
 * Binds one city row: a RelativeLayout root with a single text view for the city name. Both
 * inflate overloads end in bind, which returns the binding or throws when that text view is
 * missing.
 */
package com.syradex.dashakundli.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for item_lay_city.xml as the kundli module reads it: the root and the city name view.
 */
public final class ItemLayCityBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final TextView tvCityName;

  public ItemLayCityBinding(RelativeLayout rootView, TextView tvCityName) {
    this.rootView = rootView;
    this.tvCityName = tvCityName;
  }

  @Override
  public final RelativeLayout getRoot() {
    return rootView;
  }

  public static ItemLayCityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemLayCityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Lists usually pass the RecyclerView as parent with false, so the row gets the right layout
    // params, and the RecyclerView attaches the row itself.
    View root = inflater.inflate(com.valmedor.tarot.card.reading.numerology.R.layout.item_lay_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemLayCityBinding bind(View rootView) {
    int id;
    missingId: {
      // The id keeps its mixed case, tv_cityName, in the generated R class; the Java field name
      // still comes out as tvCityName.
      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_cityName;
      TextView tvCityName = ViewBindings.findChildViewById(rootView, id);
      if (tvCityName == null) {
        break missingId;
      }

      // Requires a RelativeLayout root; any other root type throws ClassCastException.
      return new ItemLayCityBinding((RelativeLayout) rootView, tvCityName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
