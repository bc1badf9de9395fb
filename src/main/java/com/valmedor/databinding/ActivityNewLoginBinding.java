/*
 * Gives typed access to the login layout: an email field, a login button, the common toolbar
 * include binding and a LinearLayout named parentConstraintLayout. Static factories inflate
 * activity_new_login or bind to an existing view of it, using the default DataBindingComponent.
 * One local observable field slot is reserved for the parent class.
 */
package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityNewLoginBinding extends ViewDataBinding {
  public final Button btnLoginWithEmail;

  public final AppCompatEditText etEmail;

  public final CommonToolbarBinding toolbar;

  public final LinearLayout parentConstraintLayout;

  public ActivityNewLoginBinding(DataBindingComponent _bindingComponent, View _root,
      Button btnLoginWithEmail, AppCompatEditText etEmail, CommonToolbarBinding toolbar,
      LinearLayout parentConstraintLayout) {
    // The third argument, 1, is the number of local observable field slots the base class
    // allocates.
    super(_bindingComponent, _root, 1);
    this.btnLoginWithEmail = btnLoginWithEmail;
    this.etEmail = etEmail;
    this.toolbar = toolbar;
    this.parentConstraintLayout = parentConstraintLayout;
  }

  public static ActivityNewLoginBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false.
    return inflate(inflater, null, false);
  }

  public static ActivityNewLoginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityNewLoginBinding>inflateInternal(inflater, com.valmedor.tarot.card.reading.numerology.R.layout.activity_new_login, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  public static ActivityNewLoginBinding bind(View view) {
    // Binds to a view already inflated from activity_new_login.
    return (ActivityNewLoginBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.valmedor.tarot.card.reading.numerology.R.layout.activity_new_login);
  }
}
