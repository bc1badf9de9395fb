/*
 * Declares the data binding type for the plan layout, which exposes no views. The static methods
 * inflate or bind that layout through the default binding component.
 */
package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityPlan1Binding extends ViewDataBinding {
  public ActivityPlan1Binding(int _localFieldCount, View _root, Object _bindingComponent) {
    // Reorders the arguments into the order ViewDataBinding's constructor takes: component, root,
    // then local field count.
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static ActivityPlan1Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityPlan1Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityPlan1Binding>inflateInternal(inflater, com.valmedor.tarot.card.reading.numerology.R.layout.activity_plan1, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  public static ActivityPlan1Binding bind(View view) {
    return (ActivityPlan1Binding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.valmedor.tarot.card.reading.numerology.R.layout.activity_plan1);
  }
}
