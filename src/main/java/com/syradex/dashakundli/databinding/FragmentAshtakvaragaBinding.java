/*
 * Binds the ashtakvarga fragment. inflate builds the layout, and bind finds a LinearLayout
 * container and then a RecyclerView below a RelativeLayout root. If either is missing, bind throws
 * a NullPointerException naming the first absent id. The root type differs from the other bindings
 * here, so getRoot returns a RelativeLayout.
 */
package com.syradex.dashakundli.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for fragment_ashtakvaraga.xml (view binding form): holds the root and the views the callers read (llAsthakvaraga, rvAshtakvaraga).
 */
public final class FragmentAshtakvaragaBinding implements ViewBinding {
  /**
   * A RelativeLayout, unlike the LinearLayout roots of the other bindings in this package.
   */
  public final RelativeLayout rootView;

  public final LinearLayout llAsthakvaraga;

  public final RecyclerView rvAshtakvaraga;

  public FragmentAshtakvaragaBinding(RelativeLayout rootView, LinearLayout llAsthakvaraga, RecyclerView rvAshtakvaraga) {
    this.rootView = rootView;
    this.llAsthakvaraga = llAsthakvaraga;
    this.rvAshtakvaraga = rvAshtakvaraga;
  }

  @Override
  public final RelativeLayout getRoot() {
    return rootView;
  }

  public static FragmentAshtakvaragaBinding inflate(LayoutInflater inflater) {
    // No parent: the result is unattached and carries no parent layout params.
    return inflate(inflater, null, false);
  }

  public static FragmentAshtakvaragaBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; attaching is done separately below.
    View root = inflater.inflate(com.valmedor.tarot.card.reading.numerology.R.layout.fragment_ashtakvaraga, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentAshtakvaragaBinding bind(View rootView) {
    // Holds the current id so the failure message names the missing view.
    int id;
    missingId: {
      id = com.valmedor.tarot.card.reading.numerology.R.id.ll_asthakvaraga;
      LinearLayout llAsthakvaraga = ViewBindings.findChildViewById(rootView, id);
      if (llAsthakvaraga == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.rv_ashtakvaraga;
      // Tried only after the container was found; with both missing, ll_asthakvaraga is reported.
      RecyclerView rvAshtakvaraga = ViewBindings.findChildViewById(rootView, id);
      if (rvAshtakvaraga == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, otherwise this cast throws ClassCastException.
      return new FragmentAshtakvaragaBinding((RelativeLayout) rootView, llAsthakvaraga, rvAshtakvaraga);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a missing list gives a message ending in "id/rv_ashtakvaraga".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
