/*
 * Binds the match result screen. inflate creates it, and bind resolves five views in order: the
 * bottom-button container, the chat and talk floating containers, a TabLayout and a ViewPager2,
 * all beneath a LinearLayout root. The first id it cannot find aborts bind with a
 * NullPointerException carrying that id's resource name. Unlike the janam result binding,
 * tl_tab_view is a TabLayout here and a pager sits beside it.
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
 * Binding for activity_match_calrolix_result.xml (view binding form): holds the root and the views the callers read (llBottomBtn, llChatWithAstroFloatingType, llTalkWithAstroFloatingType, tlTabView, vpViewCalrolix).
 */
public final class ActivityMatchCalrolixResultBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final LinearLayout llBottomBtn;

  public final LinearLayout llChatWithAstroFloatingType;

  public final LinearLayout llTalkWithAstroFloatingType;

  /**
   * A TabLayout in this layout, whereas the janam result binding types the same id as a
   * RecyclerView.
   */
  public final TabLayout tlTabView;

  public final ViewPager2 vpViewCalrolix;

  public ActivityMatchCalrolixResultBinding(LinearLayout rootView, LinearLayout llBottomBtn, LinearLayout llChatWithAstroFloatingType, LinearLayout llTalkWithAstroFloatingType, TabLayout tlTabView, ViewPager2 vpViewCalrolix) {
    this.rootView = rootView;
    this.llBottomBtn = llBottomBtn;
    this.llChatWithAstroFloatingType = llChatWithAstroFloatingType;
    this.llTalkWithAstroFloatingType = llTalkWithAstroFloatingType;
    this.tlTabView = tlTabView;
    this.vpViewCalrolix = vpViewCalrolix;
  }

  @Override
  public final LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityMatchCalrolixResultBinding inflate(LayoutInflater inflater) {
    // Detached form: no parent, so no parent layout params and no attaching.
    return inflate(inflater, null, false);
  }

  public static ActivityMatchCalrolixResultBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Not attached while inflating, so the root returned is the screen's own LinearLayout.
    View root = inflater.inflate(com.valmedor.tarot.card.reading.numerology.R.layout.activity_match_calrolix_result, parent, false);
    if (attachToParent) {
      // Requires a parent; passing null together with attachToParent set to true throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityMatchCalrolixResultBinding bind(View rootView) {
    // Records the id under lookup so the error path can report it.
    int id;
    missingId: {
      id = com.valmedor.tarot.card.reading.numerology.R.id.ll_bottom_btn;
      LinearLayout llBottomBtn = ViewBindings.findChildViewById(rootView, id);
      if (llBottomBtn == null) {
        break missingId;
      }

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
      // The cast here throws ClassCastException if the view at this id is not a TabLayout.
      TabLayout tlTabView = ViewBindings.findChildViewById(rootView, id);
      if (tlTabView == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.vp_view_calrolix;
      // The pager is the last lookup, so it is reported only when the four views before it exist.
      ViewPager2 vpViewCalrolix = ViewBindings.findChildViewById(rootView, id);
      if (vpViewCalrolix == null) {
        break missingId;
      }

      // Reached only with all five views present. A non-LinearLayout root throws
      // ClassCastException.
      return new ActivityMatchCalrolixResultBinding((LinearLayout) rootView, llBottomBtn, llChatWithAstroFloatingType, llTalkWithAstroFloatingType, tlTabView, vpViewCalrolix);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, without the pager the message ends in "id/vp_view_calrolix".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
