/*
 * Binds one entry of the inner list with three text views under a LinearLayout root. Callers
 * either inflate vrat_upwaas_sub_item through the overloads, which always end in bind, or call
 * bind on a view inflated elsewhere; in both cases bind checks tvDate, tv_tithi_time and
 * tv_vrat_name in that order before building the holder.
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
 * Binding for vrat_upwaas_sub_item.xml (view binding form): holds the root and the views the callers read (tvDate, tvTithiTime, tvVratName).
 */
public final class VratUpwaasSubItemBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final AppCompatTextView tvDate;

  public final AppCompatTextView tvTithiTime;

  public final AppCompatTextView tvVratName;

  public VratUpwaasSubItemBinding(LinearLayout rootView, AppCompatTextView tvDate, AppCompatTextView tvTithiTime, AppCompatTextView tvVratName) {
    this.rootView = rootView;
    this.tvDate = tvDate;
    this.tvTithiTime = tvTithiTime;
    this.tvVratName = tvVratName;
  }

  /**
   * Satisfies ViewBinding with the narrower LinearLayout return type, so callers need no cast.
   */
  @Override
  public final LinearLayout getRoot() {
    return rootView;
  }

  public static VratUpwaasSubItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, then adds the root to parent only when attachToParent is true, so
   * a null parent works only with false.
   */
  public static VratUpwaasSubItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.valmedor.tarot.card.reading.numerology.R.layout.vrat_upwaas_sub_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static VratUpwaasSubItemBinding bind(View rootView) {
    int id;
    missingId: {
      // This id is camelCase in the layout while the next two use underscores; the constant must
      // match the XML name for the lookup to find the view.
      id = com.valmedor.tarot.card.reading.numerology.R.id.tvDate;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_tithi_time;
      AppCompatTextView tvTithiTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTithiTime == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_vrat_name;
      AppCompatTextView tvVratName = ViewBindings.findChildViewById(rootView, id);
      if (tvVratName == null) {
        break missingId;
      }

      return new VratUpwaasSubItemBinding((LinearLayout) rootView, tvDate, tvTithiTime, tvVratName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
