/*
 * Wraps a view tree inflated from the dialog_rating layout so callers can reach its LinearLayout
 * root and twelve child views through typed final fields. Both inflate overloads end in bind,
 * which looks each child up by id in a fixed order and builds the binding only when all twelve are
 * found. The first id with no match is named in a NullPointerException. A layout edit that drops
 * or renames one of these views therefore fails when the binding is created, not later when the
 * view is first used.
 */
package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for dialog_rating.xml (view binding form): holds the root and the views the callers read (anonymousCheck, btnReview, checkbox, etReview, flWriteReview, imgAstroProfile, ...).
 */
public final class DialogRatingBinding implements ViewBinding {
  /**
   * getRoot returns this object, typed as LinearLayout because bind casts the root view to that
   * class.
   */
  public final LinearLayout rootView;

  public final AppCompatCheckBox anonymousCheck;

  public final AppCompatButton btnReview;

  public final AppCompatCheckBox checkbox;

  public final AppCompatEditText etReview;

  public final FrameLayout flWriteReview;

  public final AppCompatImageView imgAstroProfile;

  public final AppCompatImageView imgClose;

  public final AppCompatRatingBar ratingBar;

  public final AppCompatEditText reviewInput;

  public final AppCompatTextView statusText;

  public final SwitchCompat switchNameOnReview;

  public final AppCompatTextView tvAstroName;

  /**
   * Stores the views exactly as given, without checking them. bind is the usual entry point,
   * because it rejects a null child before it calls this constructor.
   */
  public DialogRatingBinding(LinearLayout rootView, AppCompatCheckBox anonymousCheck, AppCompatButton btnReview, AppCompatCheckBox checkbox, AppCompatEditText etReview, FrameLayout flWriteReview, AppCompatImageView imgAstroProfile, AppCompatImageView imgClose, AppCompatRatingBar ratingBar, AppCompatEditText reviewInput, AppCompatTextView statusText, SwitchCompat switchNameOnReview, AppCompatTextView tvAstroName) {
    this.rootView = rootView;
    this.anonymousCheck = anonymousCheck;
    this.btnReview = btnReview;
    this.checkbox = checkbox;
    this.etReview = etReview;
    this.flWriteReview = flWriteReview;
    this.imgAstroProfile = imgAstroProfile;
    this.imgClose = imgClose;
    this.ratingBar = ratingBar;
    this.reviewInput = reviewInput;
    this.statusText = statusText;
    this.switchNameOnReview = switchNameOnReview;
    this.tvAstroName = tvAstroName;
  }

  @Override
  public final LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout parameters from the XML are not resolved against any
   * container, and the tree stays detached.
   */
  public static DialogRatingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogRatingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent with attach set to false, so the parent's layout parameters
    // shape the root, then adds the root by hand only when asked. attachToParent true needs a
    // non-null parent, or parent.addView fails.
    View root = inflater.inflate(com.valmedor.tarot.card.reading.numerology.R.layout.dialog_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogRatingBinding bind(View rootView) {
    // id always holds the id of the lookup in progress, so when the block is left early it names
    // the view that is missing.
    int id;
    // The labeled block gives a single exit. Every null check breaks out to the error path below,
    // and only a full set of views reaches the return inside the block.
    missingId: {
      // The lookups run in field order, so if both anonymous_check and btn_review are missing, the
      // error reports anonymous_check.
      id = com.valmedor.tarot.card.reading.numerology.R.id.anonymous_check;
      AppCompatCheckBox anonymousCheck = ViewBindings.findChildViewById(rootView, id);
      if (anonymousCheck == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.btn_review;
      AppCompatButton btnReview = ViewBindings.findChildViewById(rootView, id);
      if (btnReview == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.checkbox;
      AppCompatCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.et_review;
      AppCompatEditText etReview = ViewBindings.findChildViewById(rootView, id);
      if (etReview == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.fl_write_review;
      FrameLayout flWriteReview = ViewBindings.findChildViewById(rootView, id);
      if (flWriteReview == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.img_astro_profile;
      AppCompatImageView imgAstroProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgAstroProfile == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.img_close;
      AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.rating_bar;
      AppCompatRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.review_input;
      AppCompatEditText reviewInput = ViewBindings.findChildViewById(rootView, id);
      if (reviewInput == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.status_text;
      AppCompatTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.switch_name_on_review;
      SwitchCompat switchNameOnReview = ViewBindings.findChildViewById(rootView, id);
      if (switchNameOnReview == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_astro_name;
      AppCompatTextView tvAstroName = ViewBindings.findChildViewById(rootView, id);
      if (tvAstroName == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout; any other root type raises
      // ClassCastException here.
      return new DialogRatingBinding((LinearLayout) rootView, anonymousCheck, btnReview, checkbox, etReview, flWriteReview, imgAstroProfile, imgClose, ratingBar, reviewInput, statusText, switchNameOnReview, tvAstroName);
    }
    // getResourceName turns the int id into its package:type/name form so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
