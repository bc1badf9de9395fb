/*
 * Gives typed access to the sessions screen's TabLayout and ViewPager2. Its static inflate and
 * bind methods work from activity_my_sessions through the default DataBindingComponent. Passing 0
 * to the parent constructor reserves no local observable field slots, since nothing in the layout
 * is observed.
 */
package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class ActivityMySessionsBinding extends ViewDataBinding {
  public final TabLayout tabs;

  public final ViewPager2 viewPager;

  public ActivityMySessionsBinding(DataBindingComponent _bindingComponent, View _root,
      TabLayout tabs, ViewPager2 viewPager) {
    super(_bindingComponent, _root, 0);
    this.tabs = tabs;
    this.viewPager = viewPager;
  }

  public static ActivityMySessionsBinding inflate(LayoutInflater inflater) {
    // Inflates with a null parent and attachToRoot false, leaving it to the caller to add the view
    // to a container.
    return inflate(inflater, null, false);
  }

  public static ActivityMySessionsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityMySessionsBinding>inflateInternal(inflater, com.valmedor.tarot.card.reading.numerology.R.layout.activity_my_sessions, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  public static ActivityMySessionsBinding bind(View view) {
    // Returns the binding for a view already inflated from activity_my_sessions.
    return (ActivityMySessionsBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.valmedor.tarot.card.reading.numerology.R.layout.activity_my_sessions);
  }
}
