/*
 * Gives callers typed access to the inflated fragment_prastharashtakvaraga layout: its
 * LinearLayout root and the one ExpandableListView inside it. inflate builds the tree and hands it
 * to bind. bind looks up that single child and throws with its resource name if it is absent.
 */
package com.syradex.dashakundli.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for fragment_prastharashtakvaraga.xml (view binding form): holds the root and the views the callers read (prastharashtakExpendlist).
 */
public final class FragmentPrastharashtakvaragaBinding implements ViewBinding {
  public final LinearLayout rootView;

  /**
   * A plain ExpandableListView, not an AppCompat type; the lookup result is cast to it, so another
   * view class under this id throws ClassCastException.
   */
  public final ExpandableListView prastharashtakExpendlist;

  public FragmentPrastharashtakvaragaBinding(LinearLayout rootView, ExpandableListView prastharashtakExpendlist) {
    this.rootView = rootView;
    this.prastharashtakExpendlist = prastharashtakExpendlist;
  }

  @Override
  public final LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentPrastharashtakvaragaBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentPrastharashtakvaragaBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater returns the layout root; the manual addView below then needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(com.valmedor.tarot.card.reading.numerology.R.layout.fragment_prastharashtakvaraga, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentPrastharashtakvaragaBinding bind(View rootView) {
    int id;
    // With only one required view, the labeled block has a single break. On that path id always
    // names prastharashtak_expendlist.
    missingId: {
      id = com.valmedor.tarot.card.reading.numerology.R.id.prastharashtak_expendlist;
      ExpandableListView prastharashtakExpendlist = ViewBindings.findChildViewById(rootView, id);
      if (prastharashtakExpendlist == null) {
        break missingId;
      }

      // The root must be a LinearLayout for the cast; the list view was null-checked just above.
      return new FragmentPrastharashtakvaragaBinding((LinearLayout) rootView, prastharashtakExpendlist);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
