package com.valmedor.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the email field, login button, included toolbar and parentConstraintLayout of the login
 * screen. parentConstraintLayout holds a LinearLayout.
 */
public abstract class ActivityNewLoginBinding extends ViewDataBinding {
  public final Button btnLoginWithEmail;

  public final AppCompatEditText etEmail;

  public final CommonToolbarBinding toolbar;

  public final LinearLayout parentConstraintLayout;

  public ActivityNewLoginBinding(DataBindingComponent _bindingComponent, View _root,
      Button btnLoginWithEmail, AppCompatEditText etEmail, CommonToolbarBinding toolbar,
      LinearLayout parentConstraintLayout) {
    super(1, _root, _bindingComponent);
    this.btnLoginWithEmail = btnLoginWithEmail;
    this.etEmail = etEmail;
    this.toolbar = toolbar;
    this.parentConstraintLayout = parentConstraintLayout;
  }
}
