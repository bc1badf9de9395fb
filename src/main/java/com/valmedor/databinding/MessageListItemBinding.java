/*
 * Wraps one message list row: the message text, sender name, time, profile image and unseen-count
 * badge. Either inflate overload builds the row and calls bind, which finds the five children in a
 * fixed order and, at the first one absent, throws with its id. Because bind either fully succeeds
 * or throws, the fields of a returned binding are never null.
 */
package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for message_list_item.xml (view binding form): holds the root and the views the callers read (msg, msgName, msgTime, profileImg, tvBadgeUnseenCount).
 */
public final class MessageListItemBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView msg;

  public final TextView msgName;

  public final TextView msgTime;

  public final ImageView profileImg;

  public final TextView tvBadgeUnseenCount;

  public MessageListItemBinding(LinearLayout rootView, TextView msg, TextView msgName, TextView msgTime, ImageView profileImg, TextView tvBadgeUnseenCount) {
    this.rootView = rootView;
    this.msg = msg;
    this.msgName = msgName;
    this.msgTime = msgTime;
    this.profileImg = profileImg;
    this.tvBadgeUnseenCount = tvBadgeUnseenCount;
  }

  @Override
  public final LinearLayout getRoot() {
    return rootView;
  }

  public static MessageListItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a container such as a RecyclerView adds the row itself, attachToParent must be false;
   * otherwise the row would get a parent twice and the second addView would throw.
   */
  public static MessageListItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.valmedor.tarot.card.reading.numerology.R.layout.message_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable to rebind a row view inflated elsewhere, as long as its root is a LinearLayout
   * holding all five ids.
   */
  public static MessageListItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = com.valmedor.tarot.card.reading.numerology.R.id.msg;
      TextView msg = ViewBindings.findChildViewById(rootView, id);
      if (msg == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.msg_name;
      TextView msgName = ViewBindings.findChildViewById(rootView, id);
      if (msgName == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.msg_time;
      TextView msgTime = ViewBindings.findChildViewById(rootView, id);
      if (msgTime == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.profileImg;
      ImageView profileImg = ViewBindings.findChildViewById(rootView, id);
      if (profileImg == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_badge_unseen_count;
      TextView tvBadgeUnseenCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBadgeUnseenCount == null) {
        break missingId;
      }

      return new MessageListItemBinding((LinearLayout) rootView, msg, msgName, msgTime, profileImg, tvBadgeUnseenCount);
    }
    // Only the first missing id is reported; for example, with msg found and msg_name absent, the
    // message names msg_name even if later views are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
