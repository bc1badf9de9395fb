package com.valmedor.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Has no view fields of its own. The toolbar is held by ActivitySettingsBindingImpl.
 */
public abstract class ActivitySettingsBinding extends ViewDataBinding {
  public ActivitySettingsBinding(int _localFieldCount, View _root, Object _bindingComponent) {
    super(_localFieldCount, _root, _bindingComponent);
  }
}
