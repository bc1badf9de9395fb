/*
 * Binds the activity_recommend_remedies layout: two text views and an included toolbar, which is
 * wrapped in its own ToolbarBinding. bind looks up the three ids in order and stops at the first
 * one that is missing, naming it in a NullPointerException.
 */
package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for activity_recommend_remedies.xml (view binding form): holds the root and the views the callers read (mall, puja, recommendRemediesToolbar).
 */
public final class ActivityRecommendRemediesBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final AppCompatTextView mall;

  public final AppCompatTextView puja;

  public final ToolbarBinding recommendRemediesToolbar;

  public ActivityRecommendRemediesBinding(LinearLayout rootView, AppCompatTextView mall, AppCompatTextView puja, ToolbarBinding recommendRemediesToolbar) {
    this.rootView = rootView;
    this.mall = mall;
    this.puja = puja;
    this.recommendRemediesToolbar = recommendRemediesToolbar;
  }

  @Override
  public final LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityRecommendRemediesBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and adds the root to parent afterwards, so the binding wraps the layout
   * root; parent must be non-null when attachToParent is true.
   */
  public static ActivityRecommendRemediesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.valmedor.tarot.card.reading.numerology.R.layout.activity_recommend_remedies, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityRecommendRemediesBinding bind(View rootView) {
    int id;
    // id keeps the last id looked up, so a break reports the exact view that was missing.
    missingId: {
      id = com.valmedor.tarot.card.reading.numerology.R.id.mall;
      AppCompatTextView mall = ViewBindings.findChildViewById(rootView, id);
      if (mall == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.puja;
      AppCompatTextView puja = ViewBindings.findChildViewById(rootView, id);
      if (puja == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.recommend_remedies_toolbar;
      // Fetched as a plain View and then handed to ToolbarBinding.bind, which resolves that
      // layout's own views from it.
      View recommendRemediesToolbar = ViewBindings.findChildViewById(rootView, id);
      if (recommendRemediesToolbar == null) {
        break missingId;
      }
      // Runs only after the toolbar root itself was found; checks on the views inside the toolbar
      // are left to ToolbarBinding.bind.
      ToolbarBinding binding_recommendRemediesToolbar = ToolbarBinding.bind(recommendRemediesToolbar);

      // Reached only when all three ids were found; the root cast requires a LinearLayout.
      return new ActivityRecommendRemediesBinding((LinearLayout) rootView, mall, puja, binding_recommendRemediesToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
