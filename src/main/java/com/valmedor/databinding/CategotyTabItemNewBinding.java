/*
 * Binds a tab item that holds one text label. inflate creates the view and passes it to bind,
 * which finds tv_tab_text or throws a NullPointerException naming that id.
 */
package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class CategotyTabItemNewBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final AppCompatTextView tvTabText;

  public CategotyTabItemNewBinding(LinearLayout rootView,
      AppCompatTextView tvTabText) {
    this.rootView = rootView;
    this.tvTabText = tvTabText;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static CategotyTabItemNewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Uses the parent only for layout params during inflation, then adds the root when
   * attachToParent is true; that case needs a non-null parent.
   */
  public static CategotyTabItemNewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.valmedor.tarot.card.reading.numerology.R.layout.categoty_tab_item_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The generic lookup infers AppCompatTextView from the assignment, so a view of another type
   * with this id fails with ClassCastException rather than the missing-view exception.
   */
  public static CategotyTabItemNewBinding bind(View rootView) {
    int id;
    missingId: {
      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_tab_text;
      AppCompatTextView tvTabText = ViewBindings.findChildViewById(rootView, id);
      if (tvTabText == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new CategotyTabItemNewBinding((LinearLayout) rootView, tvTabText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
