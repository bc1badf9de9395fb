/*
 * Declares the sign-up screen's binding type: eight typed views for the name input, the
 * date-of-birth row, the bottom row and the status texts. Static factories go through
 * ViewDataBinding with the default DataBindingComponent, and the concrete subclass fills the
 * fields from its slot array.
 */
package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySignUpBinding extends ViewDataBinding {
  public static final int bindingVersion;

  public final AppCompatEditText nameInput;

  /**
   * A plain View, not a widget subclass, so any view type under its id is accepted.
   */
  public final View divider;

  public final RelativeLayout dobLayout;

  public final RelativeLayout bottomLayout;

  public final AppCompatTextView dobText;

  public final AppCompatTextView submitText;

  public final AppCompatTextView skipText;

  public final AppCompatTextView validationErrorText;

  static {
    bindingVersion = 0;
  }

  public ActivitySignUpBinding(DataBindingComponent _bindingComponent, View _root, AppCompatEditText nameInput,
      View divider, RelativeLayout dobLayout, RelativeLayout bottomLayout, AppCompatTextView dobText,
      AppCompatTextView submitText, AppCompatTextView skipText, AppCompatTextView validationErrorText) {
    // Local field count 0: the binding observes no fields.
    super(_bindingComponent, _root, 0);
    this.nameInput = nameInput;
    this.divider = divider;
    this.dobLayout = dobLayout;
    this.bottomLayout = bottomLayout;
    this.dobText = dobText;
    this.submitText = submitText;
    this.skipText = skipText;
    this.validationErrorText = validationErrorText;
  }

  public static ActivitySignUpBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivitySignUpBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivitySignUpBinding>inflateInternal(inflater, com.valmedor.tarot.card.reading.numerology.R.layout.activity_sign_up, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  public static ActivitySignUpBinding bind(View view) {
    // The cast assumes the view was inflated from activity_sign_up.
    return (ActivitySignUpBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.valmedor.tarot.card.reading.numerology.R.layout.activity_sign_up);
  }
}
