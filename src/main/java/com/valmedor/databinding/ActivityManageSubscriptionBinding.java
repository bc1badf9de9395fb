package com.valmedor.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the views and included bindings of the manage subscription screen. Every field is final
 * and set once in the constructor.
 */
public abstract class ActivityManageSubscriptionBinding extends ViewDataBinding {
  public final LinearLayout container;

  public final NoRecordsLayoutBinding noRecordsLayout;

  public final RecyclerView rvCurrentSubs;

  public final ToolbarBinding toolbar;

  public final TextView tvSubPrivacy;

  public ActivityManageSubscriptionBinding(DataBindingComponent _bindingComponent, View _root,
      LinearLayout container, NoRecordsLayoutBinding noRecordsLayout,
      RecyclerView rvCurrentSubs, ToolbarBinding toolbar, TextView tvSubPrivacy) {
    super(2, _root, _bindingComponent);
    this.container = container;
    this.noRecordsLayout = noRecordsLayout;
    this.rvCurrentSubs = rvCurrentSubs;
    this.toolbar = toolbar;
    this.tvSubPrivacy = tvSubPrivacy;
  }
}
