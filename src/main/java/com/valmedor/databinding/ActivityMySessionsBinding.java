package com.valmedor.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * Holds the tab strip and pager of the sessions screen. The toolbar include is a field on the
 * implementing class.
 */
public abstract class ActivityMySessionsBinding extends ViewDataBinding {
  public final TabLayout tabs;

  public final ViewPager2 viewPager;

  public ActivityMySessionsBinding(DataBindingComponent _bindingComponent, View _root,
      TabLayout tabs, ViewPager2 viewPager) {
    super(0, _root, _bindingComponent);
    this.tabs = tabs;
    this.viewPager = viewPager;
  }
}
