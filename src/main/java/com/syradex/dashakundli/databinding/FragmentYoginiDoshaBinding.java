/*
 * Binds the Yogini dasha layout: a LinearLayout root holding a text view and an
 * ExpandableListView. The inflate overloads build the view tree and pass its root to bind, which
 * finds the text view first and then the list. bind returns a binding only when both are present
 * and otherwise throws with the first missing id.
 */
package com.syradex.dashakundli.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for fragment_yogini_dosha.xml (view binding form): holds the root and the views the callers read (tvYoginiDosha, yoginiDashaExpendlist).
 */
public final class FragmentYoginiDoshaBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final AppCompatTextView tvYoginiDosha;

  public final ExpandableListView yoginiDashaExpendlist;

  /**
   * Stores the views without checks; bind is the path that ensures they are non-null.
   */
  public FragmentYoginiDoshaBinding(LinearLayout rootView, AppCompatTextView tvYoginiDosha, ExpandableListView yoginiDashaExpendlist) {
    this.rootView = rootView;
    this.tvYoginiDosha = tvYoginiDosha;
    this.yoginiDashaExpendlist = yoginiDashaExpendlist;
  }

  @Override
  public final LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentYoginiDoshaBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentYoginiDoshaBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout params during inflation; the manual addView below attaches it. A
    // null parent with a true flag fails there.
    View root = inflater.inflate(com.valmedor.tarot.card.reading.numerology.R.layout.fragment_yogini_dosha, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentYoginiDoshaBinding bind(View rootView) {
    int id;
    missingId: {
      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_yogini_dosha;
      AppCompatTextView tvYoginiDosha = ViewBindings.findChildViewById(rootView, id);
      if (tvYoginiDosha == null) {
        break missingId;
      }

      // Searched only after tv_yogini_dosha was found, so a miss here reports
      // yogini_dasha_expendlist.
      id = com.valmedor.tarot.card.reading.numerology.R.id.yogini_dasha_expendlist;
      ExpandableListView yoginiDashaExpendlist = ViewBindings.findChildViewById(rootView, id);
      if (yoginiDashaExpendlist == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other type throws ClassCastException.
      return new FragmentYoginiDoshaBinding((LinearLayout) rootView, tvYoginiDosha, yoginiDashaExpendlist);
    }
    // getResourceName turns the failed id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
