/*
 * Gives callers typed access to the views of the inflated fragment_guna layout: a LinearLayout
 * root, an inner LinearLayout and two RecyclerViews. inflate creates the view tree and passes it
 * to bind. bind looks up the three children in order and returns a binding only if none is
 * missing.
 */
package com.syradex.dashakundli.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for fragment_guna.xml (view binding form): holds the root and the views the callers read (llGuna, rvGuna, rvTopDosh).
 */
public final class FragmentGunaBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final LinearLayout llGuna;

  public final RecyclerView rvGuna;

  public final RecyclerView rvTopDosh;

  public FragmentGunaBinding(LinearLayout rootView, LinearLayout llGuna, RecyclerView rvGuna, RecyclerView rvTopDosh) {
    this.rootView = rootView;
    this.llGuna = llGuna;
    this.rvGuna = rvGuna;
    this.rvTopDosh = rvTopDosh;
  }

  @Override
  public final LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentGunaBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentGunaBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false so that it returns the layout root, not the parent; attaching
    // is done afterwards only when asked, and that needs a non-null parent.
    View root = inflater.inflate(com.valmedor.tarot.card.reading.numerology.R.layout.fragment_guna, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentGunaBinding bind(View rootView) {
    int id;
    // id is updated before each lookup, so on a break it names exactly the view that came back
    // null.
    missingId: {
      id = com.valmedor.tarot.card.reading.numerology.R.id.ll_guna;
      LinearLayout llGuna = ViewBindings.findChildViewById(rootView, id);
      if (llGuna == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.rv_guna;
      RecyclerView rvGuna = ViewBindings.findChildViewById(rootView, id);
      if (rvGuna == null) {
        break missingId;
      }

      // Checked last, so the message names rv_top_dosh only if ll_guna and rv_guna were both
      // found.
      id = com.valmedor.tarot.card.reading.numerology.R.id.rv_top_dosh;
      RecyclerView rvTopDosh = ViewBindings.findChildViewById(rootView, id);
      if (rvTopDosh == null) {
        break missingId;
      }

      // The root must be a LinearLayout to match the field type; the children were already
      // null-checked above.
      return new FragmentGunaBinding((LinearLayout) rootView, llGuna, rvGuna, rvTopDosh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Turns the numeric id back into its resource name through the root's Resources, so the
    // failure message shows a readable id rather than a number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
