package com.valmedor.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base with no view fields. The caller supplies the local field count, which is not fixed.
 */
public abstract class ActivityPlan1Binding extends ViewDataBinding {
  public ActivityPlan1Binding(int _localFieldCount, View _root, Object _bindingComponent) {
    super(_localFieldCount, _root, _bindingComponent);
  }
}
