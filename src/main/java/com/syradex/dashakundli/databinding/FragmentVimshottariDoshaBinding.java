/*
 * Binds the Vimshottari dasha layout: a LinearLayout root holding a text view and an
 * ExpandableListView. The inflate overloads produce the view tree and hand its root to bind, which
 * looks up the text view first, then the list. bind returns a binding only when both exist and
 * otherwise throws with the first missing id.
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
 * Binding for fragment_vimshottari_dosha.xml (view binding form): holds the root and the views the callers read (tvVimshottari, vimshottariDoshaExpendlist).
 */
public final class FragmentVimshottariDoshaBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final AppCompatTextView tvVimshottari;

  public final ExpandableListView vimshottariDoshaExpendlist;

  /**
   * Stores the two views unchecked; only bind guarantees they are non-null.
   */
  public FragmentVimshottariDoshaBinding(LinearLayout rootView, AppCompatTextView tvVimshottari, ExpandableListView vimshottariDoshaExpendlist) {
    this.rootView = rootView;
    this.tvVimshottari = tvVimshottari;
    this.vimshottariDoshaExpendlist = vimshottariDoshaExpendlist;
  }

  @Override
  public final LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentVimshottariDoshaBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentVimshottariDoshaBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The inflater only borrows parent's layout params here; the view is attached below when
    // asked, and a null parent with a true flag fails at addView.
    View root = inflater.inflate(com.valmedor.tarot.card.reading.numerology.R.layout.fragment_vimshottari_dosha, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentVimshottariDoshaBinding bind(View rootView) {
    int id;
    missingId: {
      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_vimshottari;
      AppCompatTextView tvVimshottari = ViewBindings.findChildViewById(rootView, id);
      if (tvVimshottari == null) {
        break missingId;
      }

      // Reached only when tv_vimshottari was found, so a failure here reports
      // vimshottari_dosha_expendlist.
      id = com.valmedor.tarot.card.reading.numerology.R.id.vimshottari_dosha_expendlist;
      ExpandableListView vimshottariDoshaExpendlist = ViewBindings.findChildViewById(rootView, id);
      if (vimshottariDoshaExpendlist == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new FragmentVimshottariDoshaBinding((LinearLayout) rootView, tvVimshottari, vimshottariDoshaExpendlist);
    }
    // id holds whichever lookup failed last; getResourceName gives its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
