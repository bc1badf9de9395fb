/*
 * Declares the typed binding for activity_dashboard_new, with the same four fields and shape as
 * the dashboard binding: a root DrawerLayout, a FrameLayout, and the no-records and toolbar child
 * bindings. Its static methods inflate or bind that layout with the default DataBindingUtil
 * component.
 */
package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

public abstract class ActivityDashboardNewBinding extends ViewDataBinding {
	public final DrawerLayout drawerLayout;
	public final FrameLayout frameLayout;
	public final NoRecordsLayoutBinding noRecordsBinding;
	public final ToolbarBinding toolbarBinding;

	public ActivityDashboardNewBinding(DataBindingComponent _bindingComponent, View _root, DrawerLayout drawerLayout, FrameLayout frameLayout, NoRecordsLayoutBinding noRecordsBinding, ToolbarBinding toolbarBinding) {
		// The 2 sets the size of the base class's table of observed local fields.
		super(_bindingComponent, _root, 2);
		this.drawerLayout = drawerLayout;
		this.frameLayout = frameLayout;
		this.noRecordsBinding = noRecordsBinding;
		this.toolbarBinding = toolbarBinding;
	}

  public static ActivityDashboardNewBinding inflate(LayoutInflater inflater) {
    // With a null parent and false, the view is inflated but not attached.
    return inflate(inflater, null, false);
  }

  public static ActivityDashboardNewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityDashboardNewBinding>inflateInternal(inflater, com.valmedor.tarot.card.reading.numerology.R.layout.activity_dashboard_new, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  public static ActivityDashboardNewBinding bind(View view) {
    // The view must be the root of activity_dashboard_new for the cast to this type to hold.
    return (ActivityDashboardNewBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.valmedor.tarot.card.reading.numerology.R.layout.activity_dashboard_new);
  }
}
