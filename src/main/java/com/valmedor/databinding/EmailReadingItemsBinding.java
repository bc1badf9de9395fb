/*
 * Wraps a view tree inflated from the email_reading_items layout and gives typed access to its
 * LinearLayout root, four text views and one image view. inflate creates the tree and then hands
 * it to bind, which finds each child by id in order. bind returns a binding only when all five
 * children exist; otherwise it throws a NullPointerException that names the first missing id.
 */
package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for email_reading_items.xml (view binding form): holds the root and the views the callers read (emailName, emailTime, emailType, lastEmail, profileImg).
 */
public final class EmailReadingItemsBinding implements ViewBinding {
  /**
   * getRoot returns this object; the same tree holds all five child fields.
   */
  public final LinearLayout rootView;

  public final AppCompatTextView emailName;

  public final AppCompatTextView emailTime;

  public final AppCompatTextView emailType;

  public final AppCompatTextView lastEmail;

  public final AppCompatImageView profileImg;

  /**
   * Stores the arguments without checking them. Callers normally arrive here through bind, which
   * has already ruled out null views.
   */
  public EmailReadingItemsBinding(LinearLayout rootView, AppCompatTextView emailName, AppCompatTextView emailTime, AppCompatTextView emailType, AppCompatTextView lastEmail, AppCompatImageView profileImg) {
    this.rootView = rootView;
    this.emailName = emailName;
    this.emailTime = emailTime;
    this.emailType = emailType;
    this.lastEmail = lastEmail;
    this.profileImg = profileImg;
  }

  @Override
  public final LinearLayout getRoot() {
    return rootView;
  }

  public static EmailReadingItemsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with the parent so the root's layout parameters are resolved, but attaches it only
   * when attachToParent is true. attachToParent true therefore needs a non-null parent.
   */
  public static EmailReadingItemsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.valmedor.tarot.card.reading.numerology.R.layout.email_reading_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static EmailReadingItemsBinding bind(View rootView) {
    // id is updated before each lookup, so after a break it still holds the id of the view that
    // failed.
    int id;
    // Breaking out of this labeled block skips the constructor and goes straight to the exception
    // below.
    missingId: {
      id = com.valmedor.tarot.card.reading.numerology.R.id.email_name;
      AppCompatTextView emailName = ViewBindings.findChildViewById(rootView, id);
      if (emailName == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.email_time;
      AppCompatTextView emailTime = ViewBindings.findChildViewById(rootView, id);
      if (emailTime == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.email_type;
      AppCompatTextView emailType = ViewBindings.findChildViewById(rootView, id);
      if (emailType == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.last_email;
      AppCompatTextView lastEmail = ViewBindings.findChildViewById(rootView, id);
      if (lastEmail == null) {
        break missingId;
      }

      // This id constant is camel case (profileImg), unlike the others, and must match the
      // layout's android:id exactly as written.
      id = com.valmedor.tarot.card.reading.numerology.R.id.profileImg;
      AppCompatImageView profileImg = ViewBindings.findChildViewById(rootView, id);
      if (profileImg == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new EmailReadingItemsBinding((LinearLayout) rootView, emailName, emailTime, emailType, lastEmail, profileImg);
    }
    // Reached only when a lookup returned null; the resource name makes the thrown message name
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
