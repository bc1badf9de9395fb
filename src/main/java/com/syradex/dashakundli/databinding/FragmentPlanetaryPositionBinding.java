/*
 * Gives callers typed access to the views of the inflated fragment_planetary_position layout: a
 * LinearLayout root holding one LinearLayout and one RecyclerView. inflate builds the tree and
 * passes it to bind. bind checks for both children in turn and throws for the first one missing.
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
 * Binding for fragment_planetary_position.xml (view binding form): holds the root and the views the callers read (llPlanetaryPosition, rvRowPlanets).
 */
public final class FragmentPlanetaryPositionBinding implements ViewBinding {
  public final LinearLayout rootView;

  /**
   * Found by the id ll_planetary_position; bind checks it first, so its absence is reported even
   * when rvRowPlanets is also missing.
   */
  public final LinearLayout llPlanetaryPosition;

  public final RecyclerView rvRowPlanets;

  public FragmentPlanetaryPositionBinding(LinearLayout rootView, LinearLayout llPlanetaryPosition, RecyclerView rvRowPlanets) {
    this.rootView = rootView;
    this.llPlanetaryPosition = llPlanetaryPosition;
    this.rvRowPlanets = rvRowPlanets;
  }

  @Override
  public final LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so layout parameters on the XML root are not resolved and the view stays
   * unattached.
   */
  public static FragmentPlanetaryPositionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentPlanetaryPositionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // false always goes to the inflater so that the layout root comes back; attachToParent then
    // adds it to parent, which must be non-null in that case.
    View root = inflater.inflate(com.valmedor.tarot.card.reading.numerology.R.layout.fragment_planetary_position, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentPlanetaryPositionBinding bind(View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id holding that view's id; success
    // returns from inside the block.
    missingId: {
      id = com.valmedor.tarot.card.reading.numerology.R.id.ll_planetary_position;
      LinearLayout llPlanetaryPosition = ViewBindings.findChildViewById(rootView, id);
      if (llPlanetaryPosition == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.rv_row_planets;
      RecyclerView rvRowPlanets = ViewBindings.findChildViewById(rootView, id);
      if (rvRowPlanets == null) {
        break missingId;
      }

      // Reached only when both children were found; the root must be a LinearLayout or the cast
      // throws.
      return new FragmentPlanetaryPositionBinding((LinearLayout) rootView, llPlanetaryPosition, rvRowPlanets);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The numeric id is turned back into its resource name so the error message says which view
    // was missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
