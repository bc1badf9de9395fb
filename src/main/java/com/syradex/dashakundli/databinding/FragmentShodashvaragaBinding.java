/*
 * Binds the shodashvaraga layout: a LinearLayout root with one RecyclerView found beneath it. Both
 * inflate overloads go through bind, which either returns a binding whose list is non-null or
 * throws naming the missing id.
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
 * Binding for fragment_shodashvaraga.xml (view binding form): holds the root and the views the callers read (rvShodashvaraga).
 */
public final class FragmentShodashvaragaBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final RecyclerView rvShodashvaraga;

  public FragmentShodashvaragaBinding(LinearLayout rootView, RecyclerView rvShodashvaraga) {
    this.rootView = rootView;
    this.rvShodashvaraga = rvShodashvaraga;
  }

  @Override
  public final LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentShodashvaragaBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentShodashvaragaBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The inflater only borrows parent's layout params; attaching happens below when asked, and
    // requires parent to be non-null.
    View root = inflater.inflate(com.valmedor.tarot.card.reading.numerology.R.layout.fragment_shodashvaraga, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentShodashvaragaBinding bind(View rootView) {
    int id;
    missingId: {
      id = com.valmedor.tarot.card.reading.numerology.R.id.rv_shodashvaraga;
      // The search covers the root's descendants only, so an id on the root itself would not be
      // found.
      RecyclerView rvShodashvaraga = ViewBindings.findChildViewById(rootView, id);
      if (rvShodashvaraga == null) {
        break missingId;
      }

      return new FragmentShodashvaragaBinding((LinearLayout) rootView, rvShodashvaraga);
    }
    // After a break, id still holds R.id.rv_shodashvaraga, and the message carries its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
