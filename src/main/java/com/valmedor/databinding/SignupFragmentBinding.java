package com.valmedor.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class SignupFragmentBinding extends ViewDataBinding {
  /**
   * Not the binding's root view. root_ goes to super, and root is a LinearLayout inside it.
   */
  public final LinearLayout root;

  public SignupFragmentBinding(DataBindingComponent bindingComponent, View root_,
      LinearLayout root) {
    super(0, root_, bindingComponent);
    this.root = root;
  }
}
