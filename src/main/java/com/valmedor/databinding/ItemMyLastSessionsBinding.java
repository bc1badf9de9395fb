/*
 * Maps one past-session row from item_my_last_sessions onto six typed fields: a shaped picture and
 * five text views. inflate creates the row, optionally adds it to a parent, and hands the root to
 * bind. bind checks the six ids in turn and either returns a fully populated binding or throws,
 * naming the first id that has no view. Nothing is cached between calls, so each bind searches the
 * subtree afresh.
 */
package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Binding for item_my_last_sessions.xml (view binding form): holds the root and the views the callers read (imgPsychic, tvCategory, tvChatAgain, tvDateTime, tvPsychicName, tvViewChat).
 */
public final class ItemMyLastSessionsBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ShapeableImageView imgPsychic;

  public final AppCompatTextView tvCategory;

  public final AppCompatTextView tvChatAgain;

  public final AppCompatTextView tvDateTime;

  public final AppCompatTextView tvPsychicName;

  public final AppCompatTextView tvViewChat;

  public ItemMyLastSessionsBinding(LinearLayout rootView, ShapeableImageView imgPsychic, AppCompatTextView tvCategory, AppCompatTextView tvChatAgain, AppCompatTextView tvDateTime, AppCompatTextView tvPsychicName, AppCompatTextView tvViewChat) {
    this.rootView = rootView;
    this.imgPsychic = imgPsychic;
    this.tvCategory = tvCategory;
    this.tvChatAgain = tvChatAgain;
    this.tvDateTime = tvDateTime;
    this.tvPsychicName = tvPsychicName;
    this.tvViewChat = tvViewChat;
  }

  @Override
  public final LinearLayout getRoot() {
    return rootView;
  }

  public static ItemMyLastSessionsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemMyLastSessionsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false in this call. Attaching is done by addView below, so the
    // returned root is the row itself.
    View root = inflater.inflate(com.valmedor.tarot.card.reading.numerology.R.layout.item_my_last_sessions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemMyLastSessionsBinding bind(View rootView) {
    int id;
    // Each lookup writes id before searching, so a break leaves the failing id in place for the
    // error message.
    missingId: {
      id = com.valmedor.tarot.card.reading.numerology.R.id.img_psychic;
      // findChildViewById searches only the children of rootView and their subtrees, so an id
      // carried by rootView itself would not match.
      ShapeableImageView imgPsychic = ViewBindings.findChildViewById(rootView, id);
      if (imgPsychic == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_category;
      AppCompatTextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_chat_again;
      AppCompatTextView tvChatAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvChatAgain == null) {
        // Example: for a row that lacks both tv_chat_again and tv_view_chat, the search stops here
        // at the third lookup, and only tv_chat_again appears in the exception.
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_date_time;
      AppCompatTextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_psychic_name;
      AppCompatTextView tvPsychicName = ViewBindings.findChildViewById(rootView, id);
      if (tvPsychicName == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_view_chat;
      AppCompatTextView tvViewChat = ViewBindings.findChildViewById(rootView, id);
      if (tvViewChat == null) {
        break missingId;
      }

      // The generic lookups assign each found view to its declared type, so a view of another
      // class under one of these ids fails with ClassCastException before this line.
      return new ItemMyLastSessionsBinding((LinearLayout) rootView, imgPsychic, tvCategory, tvChatAgain, tvDateTime, tvPsychicName, tvViewChat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
