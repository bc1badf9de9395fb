/*
 * Gives the wait-list bottom sheet typed fields. The exit-queue icon and the list are required,
 * and bind checks them. Six more views are looked up by plain id when the binding is built. As in
 * the other view bindings, inflate inflates the layout and passes the root to bind, and bind ends
 * in the constructor.
 */
package com.anytimeastro.livesessions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for bottom_sheet_waitlist_dailog.xml (view binding form): holds the root and the views the callers read (ivExitQueue, rvWaitList).
 */
public final class BottomSheetWaitlistDailogBinding implements ViewBinding {
  // Views the live-session screen reads that the layout does not carry yet (null until it does).
  public android.view.View closeButton;
  public android.view.View queueListLayout;
  public android.view.View userInfoLayout;
  public android.widget.TextView queueActionButton;
  public android.widget.TextView userNameText;
  public android.widget.TextView waitTimeText;

  public final LinearLayout rootView;

  public final AppCompatImageView ivExitQueue;

  public final RecyclerView rvWaitList;

  public BottomSheetWaitlistDailogBinding(LinearLayout rootView, AppCompatImageView ivExitQueue, RecyclerView rvWaitList) {
    this.rootView = rootView;
    this.ivExitQueue = ivExitQueue;
    this.rvWaitList = rvWaitList;
      // These six are resolved in the constructor, not in bind. findViewById searches the root and
      // its descendants and yields null for an id it doesn't find, so these fields can be null
      // where the required ones cannot. Because the lookup is here, a binding made by a direct
      // constructor call gets them too.
      this.closeButton = rootView.findViewById(com.valmedor.tarot.card.reading.numerology.R.id.closeButton);
    this.queueListLayout = rootView.findViewById(com.valmedor.tarot.card.reading.numerology.R.id.queueListLayout);
    this.userInfoLayout = rootView.findViewById(com.valmedor.tarot.card.reading.numerology.R.id.userInfoLayout);
    this.queueActionButton = rootView.findViewById(com.valmedor.tarot.card.reading.numerology.R.id.queueActionButton);
    this.userNameText = rootView.findViewById(com.valmedor.tarot.card.reading.numerology.R.id.userNameText);
    this.waitTimeText = rootView.findViewById(com.valmedor.tarot.card.reading.numerology.R.id.waitTimeText);
  }

  @Override
  public final LinearLayout getRoot() {
    return rootView;
  }

  public static BottomSheetWaitlistDailogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BottomSheetWaitlistDailogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root. A true attachToParent requires a
    // non-null parent.
    View root = inflater.inflate(com.valmedor.tarot.card.reading.numerology.R.layout.bottom_sheet_waitlist_dailog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BottomSheetWaitlistDailogBinding bind(View rootView) {
    int id;
    // The id is set before each search, so after a break it holds the first absent view; if
    // iv_exit_queue is absent, rv_wait_list is never checked.
    missingId: {
      id = com.valmedor.tarot.card.reading.numerology.R.id.iv_exit_queue;
      AppCompatImageView ivExitQueue = ViewBindings.findChildViewById(rootView, id);
      if (ivExitQueue == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.rv_wait_list;
      RecyclerView rvWaitList = ViewBindings.findChildViewById(rootView, id);
      if (rvWaitList == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails on this cast with ClassCastException.
      return new BottomSheetWaitlistDailogBinding((LinearLayout) rootView, ivExitQueue, rvWaitList);
    }
    // The absent view's resource name, not its number, goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
