/*
 * Declares the data-binding base for the signup_fragment layout, exposing a LinearLayout through
 * the field root, which is separate from the root view the base class keeps. The factories
 * delegate to the data binding library with the default component.
 */
package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class SignupFragmentBinding extends ViewDataBinding {
  public final LinearLayout root;

  public SignupFragmentBinding(DataBindingComponent bindingComponent, View root_,
      LinearLayout root) {
    super(bindingComponent, root_, 0);
    this.root = root;
  }

  public static SignupFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToRoot true the inflated layout is added to root; the single-argument overload
   * passes null and false.
   */
  public static SignupFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<SignupFragmentBinding>inflateInternal(inflater, com.valmedor.tarot.card.reading.numerology.R.layout.signup_fragment, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  public static SignupFragmentBinding bind(View view) {
    return (SignupFragmentBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.valmedor.tarot.card.reading.numerology.R.layout.signup_fragment);
  }
}
