/*
 * Wraps the fragment_my_session layout, whose LinearLayout root holds a single required TabLayout
 * with ID tabs. inflate builds the tree, and bind fetches that one child, throwing a
 * NullPointerException that names the ID if it is absent.
 */
package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding for fragment_my_session.xml (view binding form): holds the root and the views the callers read (tabs).
 */
public final class FragmentMySessionBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TabLayout tabs;

  public FragmentMySessionBinding(LinearLayout rootView, TabLayout tabs) {
    this.rootView = rootView;
    this.tabs = tabs;
  }

  @Override
  public final LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentMySessionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated unattached and added to parent only when attachToParent is true. parent
   * may be null only when that flag is false.
   */
  public static FragmentMySessionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.valmedor.tarot.card.reading.numerology.R.layout.fragment_my_session, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentMySessionBinding bind(View rootView) {
    int id;
    missingId: {
      id = com.valmedor.tarot.card.reading.numerology.R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a LinearLayout.
      return new FragmentMySessionBinding((LinearLayout) rootView, tabs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
