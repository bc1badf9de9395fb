/*
 * Wraps one inflated row of the rahu kaal table, with four text views for the day and three time
 * values. Inflate builds the row and passes it to bind, which resolves the four ids in order under
 * the row's root. Bind casts the root to LinearLayout and builds the binding. The first missing id
 * stops the process with an exception naming it, and the later ids go unchecked.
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
 * Binding for custom_row_rahu_kaal.xml (view binding form): holds the root and the views the callers read (tvDay, tvGulikaTime, tvRahuTime, tvYamagandamTime).
 */
public final class CustomRowRahuKaalBinding implements ViewBinding {
  /**
   * The row's top LinearLayout, returned by getRoot so an adapter or container can hold the row.
   */
  public final LinearLayout rootView;

  public final AppCompatTextView tvDay;

  public final AppCompatTextView tvGulikaTime;

  public final AppCompatTextView tvRahuTime;

  public final AppCompatTextView tvYamagandamTime;

  public CustomRowRahuKaalBinding(LinearLayout rootView, AppCompatTextView tvDay, AppCompatTextView tvGulikaTime, AppCompatTextView tvRahuTime, AppCompatTextView tvYamagandamTime) {
    this.rootView = rootView;
    this.tvDay = tvDay;
    this.tvGulikaTime = tvGulikaTime;
    this.tvRahuTime = tvRahuTime;
    this.tvYamagandamTime = tvYamagandamTime;
  }

  @Override
  public final LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Builds an unattached row; its layout attributes are not resolved against any parent.
   */
  public static CustomRowRahuKaalBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach false so the row root, and not the parent, comes back, then adds it only
   * when asked. Attaching with a null parent throws.
   */
  public static CustomRowRahuKaalBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.valmedor.tarot.card.reading.numerology.R.layout.custom_row_rahu_kaal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks tv_day, tv_gulika_time, tv_rahu_time and tv_yamagandam_time in that order. Example: if
   * only tv_rahu_time is absent, the first two lookups succeed, the third breaks out, and
   * tv_yamagandam_time is never searched.
   */
  public static CustomRowRahuKaalBinding bind(View rootView) {
    int id;
    missingId: {
      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_day;
      AppCompatTextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_gulika_time;
      AppCompatTextView tvGulikaTime = ViewBindings.findChildViewById(rootView, id);
      if (tvGulikaTime == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_rahu_time;
      AppCompatTextView tvRahuTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRahuTime == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_yamagandam_time;
      AppCompatTextView tvYamagandamTime = ViewBindings.findChildViewById(rootView, id);
      if (tvYamagandamTime == null) {
        break missingId;
      }

      // All four views were found, so the constructor gets non-null values; the root must be a
      // LinearLayout for the cast to pass.
      return new CustomRowRahuKaalBinding((LinearLayout) rootView, tvDay, tvGulikaTime, tvRahuTime, tvYamagandamTime);
    }
    // Reports the id left by the failed lookup by its full resource name, so the message
    // identifies which of the four views the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
