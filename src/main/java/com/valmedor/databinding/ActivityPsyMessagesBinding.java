/*
 * Finds the seven required child views of activity_psy_messages by id and wraps them, with the
 * root, in one holder. bind walks an id array and fails on the first missing view, while inflate
 * always inflates without a parent and then binds.
 */
package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for activity_psy_messages.xml (view binding form): the views PsyMessagesActivity and PsyMessagesObserver read.
 */
public final class ActivityPsyMessagesBinding implements ViewBinding {
  public final LinearLayout rootView;
  public final SwipeRefreshLayout swipeRefresh;
  public final RecyclerView rvMessages;
  public final LinearLayout layoutLastSent;
  public final TextView tvLastSentTime;
  public final LinearLayout layoutChat;
  public final EditText etMessage;
  public final TextView tvSend;

  public ActivityPsyMessagesBinding(LinearLayout rootView, SwipeRefreshLayout swipeRefresh, RecyclerView rvMessages,
      LinearLayout layoutLastSent, TextView tvLastSentTime, LinearLayout layoutChat, EditText etMessage, TextView tvSend) {
    this.rootView = rootView;
    this.swipeRefresh = swipeRefresh;
    this.rvMessages = rvMessages;
    this.layoutLastSent = layoutLastSent;
    this.tvLastSentTime = tvLastSentTime;
    this.layoutChat = layoutChat;
    this.etMessage = etMessage;
    this.tvSend = tvSend;
  }

  @Override
  public final LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityPsyMessagesBinding inflate(LayoutInflater inflater) {
    // No parent and no attaching, so the root gets no parent layout params; this class has no
    // overload that takes a parent.
    View root = inflater.inflate(com.valmedor.tarot.card.reading.numerology.R.layout.activity_psy_messages, null, false);
    return bind(root);
  }

  public static ActivityPsyMessagesBinding bind(View rootView) {
    // The order of this array is the contract with the constructor call below, running from
    // swipe_refresh at index 0 to tv_send at index 6. Adding or moving an id means changing the
    // matching cast index too.
    int[] ids = {com.valmedor.tarot.card.reading.numerology.R.id.swipe_refresh, com.valmedor.tarot.card.reading.numerology.R.id.rv_messages,
        com.valmedor.tarot.card.reading.numerology.R.id.layout_last_sent, com.valmedor.tarot.card.reading.numerology.R.id.tv_last_sent_time,
        com.valmedor.tarot.card.reading.numerology.R.id.layout_chat, com.valmedor.tarot.card.reading.numerology.R.id.et_message,
        com.valmedor.tarot.card.reading.numerology.R.id.tv_send};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      // Each lookup runs before the next, so the exception names only the first id that is absent.
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids[i])));
      }
    }
    // The root must be a LinearLayout and each view must be the type its index expects; a mismatch
    // throws ClassCastException here rather than the missing-view error.
    return new ActivityPsyMessagesBinding((LinearLayout) rootView, (SwipeRefreshLayout) views[0], (RecyclerView) views[1],
        (LinearLayout) views[2], (TextView) views[3], (LinearLayout) views[4], (EditText) views[5], (TextView) views[6]);
  }
}
