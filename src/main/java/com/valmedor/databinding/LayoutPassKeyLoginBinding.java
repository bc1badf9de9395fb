/*
 * Gives typed access to the passkey login layout: a container for the passkey button, a video
 * player view and four text views. Both inflate overloads end in bind, which looks up the six
 * children one by one in a fixed order. The first child that cannot be found ends the search and
 * raises an exception naming it, so a binding that is built has every field set.
 */
package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.exoplayer2.ui.PlayerView;

/**
 * Binding for layout_pass_key_login.xml (view binding form): holds the root and the views the callers read (llContinueWithPassKey, playerView, tvClose, tvOtherLogin, tvTermPolicyLine, tvTitle).
 */
public final class LayoutPassKeyLoginBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final LinearLayout llContinueWithPassKey;

  /**
   * ExoPlayer's view; it shows whatever player a caller sets on it.
   */
  public final PlayerView playerView;

  public final AppCompatTextView tvClose;

  public final AppCompatTextView tvOtherLogin;

  public final AppCompatTextView tvTermPolicyLine;

  public final AppCompatTextView tvTitle;

  public LayoutPassKeyLoginBinding(LinearLayout rootView, LinearLayout llContinueWithPassKey, PlayerView playerView, AppCompatTextView tvClose, AppCompatTextView tvOtherLogin, AppCompatTextView tvTermPolicyLine, AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.llContinueWithPassKey = llContinueWithPassKey;
    this.playerView = playerView;
    this.tvClose = tvClose;
    this.tvOtherLogin = tvOtherLogin;
    this.tvTermPolicyLine = tvTermPolicyLine;
    this.tvTitle = tvTitle;
  }

  @Override
  public final LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutPassKeyLoginBinding inflate(LayoutInflater inflater) {
    // Shorthand for inflating without a parent; the caller adds the root to a view tree itself.
    return inflate(inflater, null, false);
  }

  public static LayoutPassKeyLoginBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent only supplies layout params, and when
    // attachToParent is true the root is added below, which needs a non-null parent.
    View root = inflater.inflate(com.valmedor.tarot.card.reading.numerology.R.layout.layout_pass_key_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutPassKeyLoginBinding bind(View rootView) {
    int id;
    // The labelled block lets each failed lookup jump straight to the error code after it, with id
    // left at the value that failed.
    missingId: {
      id = com.valmedor.tarot.card.reading.numerology.R.id.ll_continue_with_pass_key;
      LinearLayout llContinueWithPassKey = ViewBindings.findChildViewById(rootView, id);
      if (llContinueWithPassKey == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.player_view;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_close;
      AppCompatTextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_other_login;
      AppCompatTextView tvOtherLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherLogin == null) {
        break missingId;
      }

      // This id and the next are camel-case resource names, unlike the snake_case ids above; they
      // must match the ids in the layout exactly.
      id = com.valmedor.tarot.card.reading.numerology.R.id.tvTermPolicyLine;
      AppCompatTextView tvTermPolicyLine = ViewBindings.findChildViewById(rootView, id);
      if (tvTermPolicyLine == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutPassKeyLoginBinding((LinearLayout) rootView, llContinueWithPassKey, playerView, tvClose, tvOtherLogin, tvTermPolicyLine, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
