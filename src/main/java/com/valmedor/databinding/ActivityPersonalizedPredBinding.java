/*
 * Declares the data binding type for the personalized predictions screen, holding its RecyclerView
 * and the included toolbar's binding. The static methods inflate or bind the layout through the
 * default binding component and return the generated subclass.
 */
package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityPersonalizedPredBinding extends ViewDataBinding {
  public final RecyclerView predictionRecycler;

  public final ToolbarBinding toolbar;

  public ActivityPersonalizedPredBinding(DataBindingComponent _bindingComponent, View _root,
      RecyclerView predictionRecycler, ToolbarBinding toolbar) {
    // The 1 is the count of local observable fields handed to ViewDataBinding.
    super(_bindingComponent, _root, 1);
    this.predictionRecycler = predictionRecycler;
    this.toolbar = toolbar;
  }

  public static ActivityPersonalizedPredBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityPersonalizedPredBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityPersonalizedPredBinding>inflateInternal(inflater, com.valmedor.tarot.card.reading.numerology.R.layout.activity_personalized_pred, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  public static ActivityPersonalizedPredBinding bind(View view) {
    // ViewDataBinding.bind looks up the binding class registered for this layout id, so the cast
    // relies on that class being a subtype of this one.
    return (ActivityPersonalizedPredBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.valmedor.tarot.card.reading.numerology.R.layout.activity_personalized_pred);
  }
}
