/*
 * Binds the tabbed free-janam screen. inflate builds the layout, and bind finds the TabLayout and
 * then the ViewPager2 beneath the LinearLayout root. If either is missing, bind throws a
 * NullPointerException with the resource name of the first one it could not find.
 */
package com.syradex.dashakundli.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding for activity_free_janam_calrolix.xml (view binding form): holds the root and the views the callers read (tlTabView, vpViewCalrolix).
 */
public final class ActivityFreeJanamCalrolixBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TabLayout tlTabView;

  public final ViewPager2 vpViewCalrolix;

  public ActivityFreeJanamCalrolixBinding(LinearLayout rootView, TabLayout tlTabView, ViewPager2 vpViewCalrolix) {
    this.rootView = rootView;
    this.tlTabView = tlTabView;
    this.vpViewCalrolix = vpViewCalrolix;
  }

  @Override
  public final LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityFreeJanamCalrolixBinding inflate(LayoutInflater inflater) {
    // No parent is given, so nothing is attached and no parent layout params apply.
    return inflate(inflater, null, false);
  }

  public static ActivityFreeJanamCalrolixBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout's own root, not the parent, is bound and returned.
    View root = inflater.inflate(com.valmedor.tarot.card.reading.numerology.R.layout.activity_free_janam_calrolix, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; a null one throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityFreeJanamCalrolixBinding bind(View rootView) {
    // Tracks the lookup in progress; after a break it holds the missing id.
    int id;
    missingId: {
      id = com.valmedor.tarot.card.reading.numerology.R.id.tl_tab_view;
      TabLayout tlTabView = ViewBindings.findChildViewById(rootView, id);
      if (tlTabView == null) {
        break missingId;
      }

      // Reached only after tl_tab_view was found, so if both views are missing the tab view is the
      // one reported.
      id = com.valmedor.tarot.card.reading.numerology.R.id.vp_view_calrolix;
      ViewPager2 vpViewCalrolix = ViewBindings.findChildViewById(rootView, id);
      if (vpViewCalrolix == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new ActivityFreeJanamCalrolixBinding((LinearLayout) rootView, tlTabView, vpViewCalrolix);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends in "id/vp_view_calrolix" when only the pager is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
