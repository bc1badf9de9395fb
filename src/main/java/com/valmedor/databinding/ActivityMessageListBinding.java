/*
 * Binds the message list layout: a pull-to-refresh list and an empty-history label, each found
 * once and held in a final field. inflate builds the tree unattached and passes its root to bind;
 * bind checks the three ids in order and throws for the first one that is absent.
 */
package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for activity_message_list.xml (view binding form): holds the root and the views the callers read (noChatHistoryText, swipeRefresh, rvMessages).
 */
public final class ActivityMessageListBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView noChatHistoryText;

  public final SwipeRefreshLayout swipeRefresh;

  public final RecyclerView rvMessages;

  /**
   * Stores the given views without checks; bind only calls this after all three lookups have
   * returned non-null views.
   */
  public ActivityMessageListBinding(LinearLayout rootView, TextView noChatHistoryText, SwipeRefreshLayout swipeRefresh, RecyclerView rvMessages) {
    this.rootView = rootView;
    this.noChatHistoryText = noChatHistoryText;
    this.swipeRefresh = swipeRefresh;
    this.rvMessages = rvMessages;
  }

  @Override
  public final LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityMessageListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * inflate with attachToRoot false returns the layout root itself, which bind needs; when
   * attachToParent is true, parent must not be null.
   */
  public static ActivityMessageListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.valmedor.tarot.card.reading.numerology.R.layout.activity_message_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityMessageListBinding bind(View rootView) {
    int id;
    missingId: {
      // The field noChatHistoryText is filled from the id tv_no_chat_history, so the field name
      // does not mirror the layout id; search the layout by the id, not the field name.
      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_no_chat_history;
      TextView noChatHistoryText = ViewBindings.findChildViewById(rootView, id);
      if (noChatHistoryText == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.rv_messages;
      RecyclerView rvMessages = ViewBindings.findChildViewById(rootView, id);
      if (rvMessages == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose root is another type fails here with
      // ClassCastException instead of the missing-view exception.
      return new ActivityMessageListBinding((LinearLayout) rootView, noChatHistoryText, swipeRefresh, rvMessages);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
