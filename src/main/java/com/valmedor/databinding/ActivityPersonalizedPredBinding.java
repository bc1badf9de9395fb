package com.valmedor.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding for the personalized predictions screen: a recycler view plus the included toolbar.
 */
public abstract class ActivityPersonalizedPredBinding extends ViewDataBinding {
  public final RecyclerView predictionRecycler;

  public final ToolbarBinding toolbar;

  public ActivityPersonalizedPredBinding(DataBindingComponent _bindingComponent, View _root,
      RecyclerView predictionRecycler, ToolbarBinding toolbar) {
    // Passes 1 as the local field count, the same as the plan timeline base.
    super(1, _root, _bindingComponent);
    this.predictionRecycler = predictionRecycler;
    this.toolbar = toolbar;
  }
}
