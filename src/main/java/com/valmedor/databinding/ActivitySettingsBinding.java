/*
 * Declares a settings-screen binding type that exposes no views itself; it only supplies
 * constructor plumbing and static factories routed through ViewDataBinding with the default
 * DataBindingComponent.
 */
package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivitySettingsBinding extends ViewDataBinding {
  public ActivitySettingsBinding(int _localFieldCount, View _root, Object _bindingComponent) {
    // Takes its arguments in (count, root, component) order and reorders them for the base
    // constructor; the component is typed Object, so the null that ActivitySettingsBindingImpl
    // passes is accepted.
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static ActivitySettingsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivitySettingsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivitySettingsBinding>inflateInternal(inflater, com.valmedor.tarot.card.reading.numerology.R.layout.activity_settings, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  public static ActivitySettingsBinding bind(View view) {
    return (ActivitySettingsBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.valmedor.tarot.card.reading.numerology.R.layout.activity_settings);
  }
}
