/*
 * Looks up the add-review screen's rating bar, review text field and identity switch by id once,
 * and keeps them in final fields beside the root. inflate builds the view tree and hands it to
 * bind. bind either returns a complete binding or throws, naming the first id it could not find.
 */
package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for activity_add_review.xml (view binding form): holds the root and the views the callers read (chatRating, reviewEdit, showIdentitySwitch).
 */
public final class ActivityAddReviewBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final AppCompatRatingBar chatRating;

  public final AppCompatEditText reviewEdit;

  public final SwitchCompat showIdentitySwitch;

  public ActivityAddReviewBinding(LinearLayout rootView, AppCompatRatingBar chatRating, AppCompatEditText reviewEdit, SwitchCompat showIdentitySwitch) {
    this.rootView = rootView;
    this.chatRating = chatRating;
    this.reviewEdit = reviewEdit;
    this.showIdentitySwitch = showIdentitySwitch;
  }

  @Override
  public final LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityAddReviewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityAddReviewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches, so the returned root is always the inflated layout and not
    // the parent. Attaching is done separately below. When attachToParent is true, parent must be
    // non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(com.valmedor.tarot.card.reading.numerology.R.layout.activity_add_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityAddReviewBinding bind(View rootView) {
    int id;
    // id is stored before each lookup, so a break leaves it holding the view that was missing. The
    // three lookups run in order and stop at the first miss.
    missingId: {
      id = com.valmedor.tarot.card.reading.numerology.R.id.chat_rating;
      AppCompatRatingBar chatRating = ViewBindings.findChildViewById(rootView, id);
      if (chatRating == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.review_edit;
      AppCompatEditText reviewEdit = ViewBindings.findChildViewById(rootView, id);
      if (reviewEdit == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.show_identity_switch;
      SwitchCompat showIdentitySwitch = ViewBindings.findChildViewById(rootView, id);
      if (showIdentitySwitch == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose root is another type throws
      // ClassCastException here.
      return new ActivityAddReviewBinding((LinearLayout) rootView, chatRating, reviewEdit, showIdentitySwitch);
    }
    // Turns the numeric id into its resource name for the message. For example, a missing review
    // field is reported as the name of review_edit rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
