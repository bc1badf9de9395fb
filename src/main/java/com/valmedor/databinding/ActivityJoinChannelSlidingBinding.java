/*
 * Wraps one inflated sliding layout and finds its three required children once, so callers use
 * typed fields instead of repeated lookups. Both inflate overloads end in bind, which looks the
 * ids up in a fixed order and either builds the object or throws, naming the first id it could not
 * find. The layout root must be a LinearLayout because bind casts it.
 */
package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Binding for activity_join_channel_sliding.xml (view binding form): holds the root and the views the callers read (lytSwipeUp, swipeLyt, vpFrag).
 */
public final class ActivityJoinChannelSlidingBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final LinearLayout lytSwipeUp;

  public final LinearLayout swipeLyt;

  public final ViewPager2 vpFrag;

  /**
   * Stores the views exactly as given and checks nothing, so bind is where the fields are shown to
   * be non-null before this runs.
   */
  public ActivityJoinChannelSlidingBinding(LinearLayout rootView, LinearLayout lytSwipeUp, LinearLayout swipeLyt, ViewPager2 vpFrag) {
    this.rootView = rootView;
    this.lytSwipeUp = lytSwipeUp;
    this.swipeLyt = swipeLyt;
    this.vpFrag = vpFrag;
  }

  @Override
  public final LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityJoinChannelSlidingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityJoinChannelSlidingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root instead of the parent, so bind
    // always gets the layout root. Attaching is done by hand on the next lines, and a true
    // attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(com.valmedor.tarot.card.reading.numerology.R.layout.activity_join_channel_sliding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityJoinChannelSlidingBinding bind(View rootView) {
    int id;
    // id is set before each lookup, so when a lookup returns null and the block is left, id still
    // holds the missing view's id for the message after the block.
    missingId: {
      id = com.valmedor.tarot.card.reading.numerology.R.id.lyt_swipe_up;
      LinearLayout lytSwipeUp = ViewBindings.findChildViewById(rootView, id);
      if (lytSwipeUp == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.swipe_lyt;
      LinearLayout swipeLyt = ViewBindings.findChildViewById(rootView, id);
      if (swipeLyt == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.vp_frag;
      ViewPager2 vpFrag = ViewBindings.findChildViewById(rootView, id);
      if (vpFrag == null) {
        break missingId;
      }

      return new ActivityJoinChannelSlidingBinding((LinearLayout) rootView, lytSwipeUp, swipeLyt, vpFrag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
