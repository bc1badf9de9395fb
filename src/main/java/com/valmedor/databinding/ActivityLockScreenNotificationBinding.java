/*
 * Turns an inflated lock screen notification layout into an object with seven typed child
 * references, each one checked to be present. inflate creates the tree without attaching it,
 * optionally adds it to the parent, and passes it to bind. bind fetches each id in a fixed order
 * and either constructs the binding with the root cast to LinearLayout or throws for the first id
 * it cannot find. Field names such as prograssBar follow the layout ids, so a rename in the layout
 * changes both the R.id constant and the field.
 */
package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for activity_lock_screen_notification.xml (view binding form): holds the root and the views the callers read (astrologerAcceptContent, btnAnswer, btnDecline, ivProfile, name, prograssBar, ...).
 */
public final class ActivityLockScreenNotificationBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final AppCompatTextView astrologerAcceptContent;

  public final AppCompatImageView btnAnswer;

  public final AppCompatImageView btnDecline;

  public final AppCompatImageView ivProfile;

  public final AppCompatTextView name;

  public final ProgressBar prograssBar;

  public final AppCompatTextView tvIncoming;

  /**
   * Assigns the references without checking them. Values from bind are all non-null, because bind
   * throws before reaching this for any missing view.
   */
  public ActivityLockScreenNotificationBinding(LinearLayout rootView, AppCompatTextView astrologerAcceptContent, AppCompatImageView btnAnswer, AppCompatImageView btnDecline, AppCompatImageView ivProfile, AppCompatTextView name, ProgressBar prograssBar, AppCompatTextView tvIncoming) {
    this.rootView = rootView;
    this.astrologerAcceptContent = astrologerAcceptContent;
    this.btnAnswer = btnAnswer;
    this.btnDecline = btnDecline;
    this.ivProfile = ivProfile;
    this.name = name;
    this.prograssBar = prograssBar;
    this.tvIncoming = tvIncoming;
  }

  @Override
  public final LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityLockScreenNotificationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated unattached so that the returned view is the layout root rather than
   * parent. A true attachToParent then adds it by hand and requires a non-null parent.
   */
  public static ActivityLockScreenNotificationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.valmedor.tarot.card.reading.numerology.R.layout.activity_lock_screen_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityLockScreenNotificationBinding bind(View rootView) {
    int id;
    // id is updated before every lookup and the block is left on the first null, so the code after
    // the block reports exactly that id. Example: if only tv_incoming were missing, the six
    // earlier lookups succeed and the message names tv_incoming.
    missingId: {
      id = com.valmedor.tarot.card.reading.numerology.R.id.astrologer_accept_content;
      AppCompatTextView astrologerAcceptContent = ViewBindings.findChildViewById(rootView, id);
      if (astrologerAcceptContent == null) {
        break missingId;
      }

      // The answer and decline ids are camel-case in the layout while their neighbours are
      // snake-case, so their R.id constants keep that spelling; renaming either in the layout
      // changes the constant used here.
      id = com.valmedor.tarot.card.reading.numerology.R.id.btnAnswer;
      AppCompatImageView btnAnswer = ViewBindings.findChildViewById(rootView, id);
      if (btnAnswer == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.btnDecline;
      AppCompatImageView btnDecline = ViewBindings.findChildViewById(rootView, id);
      if (btnDecline == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.iv_profile;
      AppCompatImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.prograss_bar;
      ProgressBar prograssBar = ViewBindings.findChildViewById(rootView, id);
      if (prograssBar == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_incoming;
      AppCompatTextView tvIncoming = ViewBindings.findChildViewById(rootView, id);
      if (tvIncoming == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout; the argument
      // order must match the constructor's parameter order.
      return new ActivityLockScreenNotificationBinding((LinearLayout) rootView, astrologerAcceptContent, btnAnswer, btnDecline, ivProfile, name, prograssBar, tvIncoming);
    }
    // getResourceName gives the readable package:type/entry name of the missing id for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
