/*
 * Gives typed access to the manage-subscriptions layout: a container, a subscriptions
 * RecyclerView, a privacy TextView and the toolbar and no-records include bindings. Static
 * factories either inflate activity_manage_subscription or bind to an existing view, both using
 * the default DataBindingComponent. The parent constructor is told to reserve two local observable
 * field slots.
 */
package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityManageSubscriptionBinding extends ViewDataBinding {
  public final LinearLayout container;

  public final NoRecordsLayoutBinding noRecordsLayout;

  public final RecyclerView rvCurrentSubs;

  public final ToolbarBinding toolbar;

  public final TextView tvSubPrivacy;

  public ActivityManageSubscriptionBinding(DataBindingComponent _bindingComponent, View _root,
      LinearLayout container, NoRecordsLayoutBinding noRecordsLayout,
      RecyclerView rvCurrentSubs, ToolbarBinding toolbar, TextView tvSubPrivacy) {
    // The third argument is the number of local observable field slots the base class allocates.
    super(_bindingComponent, _root, 2);
    this.container = container;
    this.noRecordsLayout = noRecordsLayout;
    this.rvCurrentSubs = rvCurrentSubs;
    this.toolbar = toolbar;
    this.tvSubPrivacy = tvSubPrivacy;
  }

  public static ActivityManageSubscriptionBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so any layout params from a parent are not
    // applied.
    return inflate(inflater, null, false);
  }

  public static ActivityManageSubscriptionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityManageSubscriptionBinding>inflateInternal(inflater, com.valmedor.tarot.card.reading.numerology.R.layout.activity_manage_subscription, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  public static ActivityManageSubscriptionBinding bind(View view) {
    // Binds to a view that was already inflated from activity_manage_subscription, using the
    // default component.
    return (ActivityManageSubscriptionBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.valmedor.tarot.card.reading.numerology.R.layout.activity_manage_subscription);
  }
}
