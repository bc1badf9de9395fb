/*
 * View binding for a city row: a RelativeLayout root around one required text view. inflate builds
 * the row detached and attaches it by hand when asked. bind finds the text view or throws with its
 * resource name.
 */
package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class ItemLayCityBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final TextView cityTv;

  public ItemLayCityBinding(RelativeLayout rootView, TextView cityTv) {
    this.rootView = rootView;
    this.cityTv = cityTv;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ItemLayCityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemLayCityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.valmedor.tarot.card.reading.numerology.R.layout.item_lay_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemLayCityBinding bind(View rootView) {
    int id;
    missingId: {
      // Assigned before the lookup, so the error path below can report this ID.
      id = com.valmedor.tarot.card.reading.numerology.R.id.city_tv;
      TextView cityTv = ViewBindings.findChildViewById(rootView, id);
      if (cityTv == null) {
        break missingId;
      }

      // Casting the root requires the layout's top view to be a RelativeLayout, otherwise a
      // ClassCastException is thrown.
      return new ItemLayCityBinding((RelativeLayout) rootView, cityTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
