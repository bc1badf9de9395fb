/*
 * View binding for a top experts list section: bind checks that four child views exist under a
 * given root, then wraps the root, the list and the view-all text. A missing view stops bind with
 * an exception naming that view's resource; inflate builds the layout, attaches it only on request
 * and then calls bind.
 */
package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmedor.tarot.card.reading.numerology.R;

public final class LayoutTopExpertsListBinding implements ViewBinding {
  /**
   * When built by bind, rootView and containerLayout are the same LinearLayout.
   */
  public final LinearLayout rootView;

  public final LinearLayout containerLayout;

  public final RecyclerView topExpertsList;

  public final AppCompatTextView viewAllText;

  public LayoutTopExpertsListBinding(LinearLayout rootView,
      LinearLayout containerLayout, RecyclerView topExpertsList,
      AppCompatTextView viewAllText) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.topExpertsList = topExpertsList;
    this.viewAllText = viewAllText;
  }

  public static LayoutTopExpertsListBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The root is cast first, so a root that is not a LinearLayout throws ClassCastException
      // before any lookup.
      LinearLayout containerLayout = (LinearLayout) rootView;

      // Each lookup sets id before searching, so a break leaves id naming the view that was not
      // found.
      id = R.id.rv_top_experts;
      RecyclerView topExpertsList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (topExpertsList == null) {
        break missingId;
      }

      id = R.id.tv_more_guidance;
      AppCompatTextView tvMoreGuidance = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMoreGuidance == null) {
        break missingId;
      }

      id = R.id.tv_top_astro;
      AppCompatTextView tvTopAstro = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTopAstro == null) {
        break missingId;
      }

      id = R.id.tv_view;
      AppCompatTextView viewAllText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (viewAllText == null) {
        break missingId;
      }

      return new LayoutTopExpertsListBinding(containerLayout, containerLayout,
          topExpertsList, viewAllText);
    }
    // For example, if tv_view is missing after the other three are found, id is R.id.tv_view and
    // getResourceName yields its full package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static LayoutTopExpertsListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutTopExpertsListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The view is inflated against parent without attaching, so bind always runs on the layout's
    // own root; it is added to parent only when asked.
    View root = inflater.inflate(com.valmedor.tarot.card.reading.numerology.R.layout.layout_top_experts_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
