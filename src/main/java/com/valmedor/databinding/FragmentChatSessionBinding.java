/*
 * Wraps the chat-session screen's layout: a RecyclerView, its SwipeRefreshLayout, and a nested
 * binding for the included no-records layout. bind checks the ids in order and builds the nested
 * binding from the found view before it constructs this object. A missing view stops the chain and
 * throws with that view's resource name, so nothing partly built is returned.
 */
package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for fragment_chat_session.xml (view binding form): holds the root and the views the callers read (chatHistory, chatHistorySwipe, noRecordsLayout).
 */
public final class FragmentChatSessionBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final RecyclerView chatHistory;

  public final SwipeRefreshLayout chatHistorySwipe;

  public final NoRecordsLayoutBinding noRecordsLayout;

  public FragmentChatSessionBinding(LinearLayout rootView, RecyclerView chatHistory, SwipeRefreshLayout chatHistorySwipe, NoRecordsLayoutBinding noRecordsLayout) {
    this.rootView = rootView;
    this.chatHistory = chatHistory;
    this.chatHistorySwipe = chatHistorySwipe;
    this.noRecordsLayout = noRecordsLayout;
  }

  @Override
  public final LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentChatSessionBinding inflate(LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller must place getRoot() into a
    // container itself.
    return inflate(inflater, null, false);
  }

  public static FragmentChatSessionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false here, so the returned root is the layout's top view;
    // attaching is done separately below and needs a non-null parent.
    View root = inflater.inflate(com.valmedor.tarot.card.reading.numerology.R.layout.fragment_chat_session, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentChatSessionBinding bind(View rootView) {
    // Each break leaves id set to the failing view's id. The order of the three lookups therefore
    // decides which view is reported when several are missing.
    int id;
    missingId: {
      id = com.valmedor.tarot.card.reading.numerology.R.id.chat_history;
      RecyclerView chatHistory = ViewBindings.findChildViewById(rootView, id);
      if (chatHistory == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.chat_history_swipe;
      SwipeRefreshLayout chatHistorySwipe = ViewBindings.findChildViewById(rootView, id);
      if (chatHistorySwipe == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.no_records_layout;
      View noRecordsLayout = ViewBindings.findChildViewById(rootView, id);
      if (noRecordsLayout == null) {
        break missingId;
      }
      // The included layout is bound separately by NoRecordsLayoutBinding.bind, so that class's
      // own checks on its children also apply when this screen is bound.
      NoRecordsLayoutBinding binding_noRecordsLayout = NoRecordsLayoutBinding.bind(noRecordsLayout);

      return new FragmentChatSessionBinding((LinearLayout) rootView, chatHistory, chatHistorySwipe, binding_noRecordsLayout);
    }
    // getResourceName turns the numeric id into its package:type/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
