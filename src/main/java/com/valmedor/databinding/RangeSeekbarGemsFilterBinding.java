/*
 * Wraps the range_seekbar_gems_filter layout, holding a DoubleValueSeekBarView from an external
 * library and a text view beneath a ConstraintLayout root. inflate builds the tree and passes it
 * to bind, which finds both children by id and throws naming the first one that is absent.
 */
package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mohammedalaa.seekbar.DoubleValueSeekBarView;

/**
 * Binding for range_seekbar_gems_filter.xml (view binding form): holds the root and the views the callers read (doubleRangeSeekbar, rangeText).
 */
public final class RangeSeekbarGemsFilterBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final DoubleValueSeekBarView doubleRangeSeekbar;

  public final TextView rangeText;

  public RangeSeekbarGemsFilterBinding(ConstraintLayout rootView, DoubleValueSeekBarView doubleRangeSeekbar, TextView rangeText) {
    this.rootView = rootView;
    this.doubleRangeSeekbar = doubleRangeSeekbar;
    this.rangeText = rangeText;
  }

  @Override
  public final ConstraintLayout getRoot() {
    return rootView;
  }

  public static RangeSeekbarGemsFilterBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attachment is separate from inflation: the inflater always gets false, and the root is added
   * to the parent afterward only on request.
   */
  public static RangeSeekbarGemsFilterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.valmedor.tarot.card.reading.numerology.R.layout.range_seekbar_gems_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The seek bar is looked up first, so if both children are absent the exception names
   * double_range_seekbar. The seek bar's runtime class must match the declared type, or the
   * assignment throws ClassCastException.
   */
  public static RangeSeekbarGemsFilterBinding bind(View rootView) {
    int id;
    missingId: {
      id = com.valmedor.tarot.card.reading.numerology.R.id.double_range_seekbar;
      DoubleValueSeekBarView doubleRangeSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (doubleRangeSeekbar == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.range_text;
      TextView rangeText = ViewBindings.findChildViewById(rootView, id);
      if (rangeText == null) {
        break missingId;
      }

      return new RangeSeekbarGemsFilterBinding((ConstraintLayout) rootView, doubleRangeSeekbar, rangeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
