/*
 * Binds the janam result screen. inflate builds it, and bind looks up the bottom-button container,
 * the two floating chat and talk containers, and a list, in that order. The first missing one
 * stops bind with a NullPointerException naming its id. Here the id tl_tab_view refers to a
 * RecyclerView, while the other tabbed bindings in this package type it as a TabLayout.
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
 * Binding for activity_janam_calrolix_result.xml (view binding form): holds the root and the views the callers read (llBottomBtn, llChatWithAstroFloatingType, llTalkWithAstroFloatingType, tlTabView).
 */
public final class ActivityJanamCalrolixResultBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final LinearLayout llBottomBtn;

  public final LinearLayout llChatWithAstroFloatingType;

  public final LinearLayout llTalkWithAstroFloatingType;

  /**
   * Typed RecyclerView in this layout even though the id name matches the TabLayout fields
   * elsewhere, so callers treat it as a list, not as tabs.
   */
  public final RecyclerView tlTabView;

  public ActivityJanamCalrolixResultBinding(LinearLayout rootView, LinearLayout llBottomBtn, LinearLayout llChatWithAstroFloatingType, LinearLayout llTalkWithAstroFloatingType, RecyclerView tlTabView) {
    this.rootView = rootView;
    this.llBottomBtn = llBottomBtn;
    this.llChatWithAstroFloatingType = llChatWithAstroFloatingType;
    this.llTalkWithAstroFloatingType = llTalkWithAstroFloatingType;
    this.tlTabView = tlTabView;
  }

  @Override
  public final LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityJanamCalrolixResultBinding inflate(LayoutInflater inflater) {
    // Without a parent, the result is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  public static ActivityJanamCalrolixResultBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns this layout's root, which bind needs.
    View root = inflater.inflate(com.valmedor.tarot.card.reading.numerology.R.layout.activity_janam_calrolix_result, parent, false);
    if (attachToParent) {
      // A null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityJanamCalrolixResultBinding bind(View rootView) {
    // Set before each of the four lookups, so the error names the first missing view.
    int id;
    missingId: {
      id = com.valmedor.tarot.card.reading.numerology.R.id.ll_bottom_btn;
      LinearLayout llBottomBtn = ViewBindings.findChildViewById(rootView, id);
      if (llBottomBtn == null) {
        break missingId;
      }

      // The two floating containers are looked up separately, and either one missing is fatal.
      id = com.valmedor.tarot.card.reading.numerology.R.id.ll_chat_with_astro_floating_type;
      LinearLayout llChatWithAstroFloatingType = ViewBindings.findChildViewById(rootView, id);
      if (llChatWithAstroFloatingType == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.ll_talk_with_astro_floating_type;
      LinearLayout llTalkWithAstroFloatingType = ViewBindings.findChildViewById(rootView, id);
      if (llTalkWithAstroFloatingType == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tl_tab_view;
      // If the layout's view at this id is not a RecyclerView, this assignment throws
      // ClassCastException.
      RecyclerView tlTabView = ViewBindings.findChildViewById(rootView, id);
      if (tlTabView == null) {
        break missingId;
      }

      // All four views were found. The root itself must be a LinearLayout for this cast.
      return new ActivityJanamCalrolixResultBinding((LinearLayout) rootView, llBottomBtn, llChatWithAstroFloatingType, llTalkWithAstroFloatingType, tlTabView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a missing chat container gives a message ending in
    // "id/ll_chat_with_astro_floating_type".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
