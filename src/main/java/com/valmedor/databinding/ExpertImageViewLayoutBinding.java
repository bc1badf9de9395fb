/*
 * Wraps a view tree inflated from the expert_image_view_layout layout: a LinearLayout root that
 * holds one ViewPager. inflate creates the tree, and bind checks that the pager exists. If it does
 * not, bind throws a NullPointerException that names its id.
 */
package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

/**
 * Binding for expert_image_view_layout.xml (view binding form): holds the root and the views the callers read (viewPagerExpertImage).
 */
public final class ExpertImageViewLayoutBinding implements ViewBinding {
  public final LinearLayout rootView;

  /**
   * The binding only exposes the ViewPager; callers must supply its adapter.
   */
  public final ViewPager viewPagerExpertImage;

  public ExpertImageViewLayoutBinding(LinearLayout rootView, ViewPager viewPagerExpertImage) {
    this.rootView = rootView;
    this.viewPagerExpertImage = viewPagerExpertImage;
  }

  @Override
  public final LinearLayout getRoot() {
    return rootView;
  }

  public static ExpertImageViewLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ExpertImageViewLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout parameters only. Attaching is done by hand, and only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(com.valmedor.tarot.card.reading.numerology.R.layout.expert_image_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ExpertImageViewLayoutBinding bind(View rootView) {
    int id;
    // With a single lookup, a break here always means that view_pager_expert_image is missing.
    missingId: {
      id = com.valmedor.tarot.card.reading.numerology.R.id.view_pager_expert_image;
      ViewPager viewPagerExpertImage = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerExpertImage == null) {
        break missingId;
      }

      // Casting the root to LinearLayout assumes that is the layout's top-level element.
      return new ExpertImageViewLayoutBinding((LinearLayout) rootView, viewPagerExpertImage);
    }
    // The resource name makes the exception message name the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
