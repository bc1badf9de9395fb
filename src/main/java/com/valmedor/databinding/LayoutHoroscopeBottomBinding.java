/*
 * Binds an existing bottom view whose root is itself the container, plus its one text view; there
 * is no inflate method, so callers must supply a view already inflated.
 */
package com.valmedor.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for layout_horoscope_bottom.xml (view binding form): holds the root (bottomContainer) and tvBottomText.
 */
public final class LayoutHoroscopeBottomBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final LinearLayout bottomContainer;

  public final TextView tvBottomText;

  public LayoutHoroscopeBottomBinding(LinearLayout rootView, LinearLayout bottomContainer, TextView tvBottomText) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.tvBottomText = tvBottomText;
  }

  @Override
  public final LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutHoroscopeBottomBinding bind(View rootView) {
    // The only required child; if it is absent, the resource name of its id goes into the
    // exception message.
    int id = com.valmedor.tarot.card.reading.numerology.R.id.tv_bottom_text;
    TextView tvBottomText = ViewBindings.findChildViewById(rootView, id);
    if (tvBottomText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    LinearLayout bottomContainer = (LinearLayout) rootView;
    // The same LinearLayout is passed twice, so rootView and bottomContainer always refer to one
    // object.
    return new LayoutHoroscopeBottomBinding(bottomContainer, bottomContainer, tvBottomText);
  }
}
