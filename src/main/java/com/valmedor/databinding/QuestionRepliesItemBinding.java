/*
 * Wraps the question-reply row layout, giving typed access to eight text views and a profile image
 * view under a LinearLayout root. inflate produces the tree and delegates to bind, and bind can
 * also be called on a tree inflated elsewhere. bind searches for each child in a fixed order and
 * turns the first miss into an exception naming that id, so either a complete holder is returned
 * or none.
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
 * Binding for question_replies_item.xml (view binding form): holds the root and the views the callers read (charge, expired, hireMe, hired, name, offerTxt, ...).
 */
public final class QuestionRepliesItemBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView charge;

  public final TextView expired;

  public final TextView hireMe;

  public final TextView hired;

  public final TextView name;

  public final TextView offerTxt;

  public final ImageView profileImg;

  public final TextView served;

  public final TextView time;

  /**
   * Stores the nine children and the root as given. The parameter order must match the argument
   * order in bind, because eight parameters share the TextView type and a swap would compile while
   * wiring the wrong views.
   */
  public QuestionRepliesItemBinding(LinearLayout rootView, TextView charge, TextView expired, TextView hireMe, TextView hired, TextView name, TextView offerTxt, ImageView profileImg, TextView served, TextView time) {
    this.rootView = rootView;
    this.charge = charge;
    this.expired = expired;
    this.hireMe = hireMe;
    this.hired = hired;
    this.name = name;
    this.offerTxt = offerTxt;
    this.profileImg = profileImg;
    this.served = served;
    this.time = time;
  }

  @Override
  public final LinearLayout getRoot() {
    return rootView;
  }

  public static QuestionRepliesItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only informs layout params during inflation; the root joins it through addView only
   * when attachToParent is true, which fails if parent is null.
   */
  public static QuestionRepliesItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.valmedor.tarot.card.reading.numerology.R.layout.question_replies_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups run in the order charge, expired, hire_me, hired, name, offer_txt, profileImg,
   * served, time. For example, if hired and time are both absent, the fourth lookup breaks first,
   * so the message names hired and time is never searched.
   */
  public static QuestionRepliesItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = com.valmedor.tarot.card.reading.numerology.R.id.charge;
      TextView charge = ViewBindings.findChildViewById(rootView, id);
      if (charge == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.expired;
      TextView expired = ViewBindings.findChildViewById(rootView, id);
      if (expired == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.hire_me;
      TextView hireMe = ViewBindings.findChildViewById(rootView, id);
      if (hireMe == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.hired;
      TextView hired = ViewBindings.findChildViewById(rootView, id);
      if (hired == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.offer_txt;
      TextView offerTxt = ViewBindings.findChildViewById(rootView, id);
      if (offerTxt == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.profileImg;
      ImageView profileImg = ViewBindings.findChildViewById(rootView, id);
      if (profileImg == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.served;
      TextView served = ViewBindings.findChildViewById(rootView, id);
      if (served == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // All nine children are non-null at this point. The cast of the root to LinearLayout is the
      // last step that can still fail.
      return new QuestionRepliesItemBinding((LinearLayout) rootView, charge, expired, hireMe, hired, name, offerTxt, profileImg, served, time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
