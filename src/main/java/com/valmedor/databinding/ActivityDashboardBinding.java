/*
 * Declares the typed binding for activity_dashboard. It holds final references to the root
 * DrawerLayout, a FrameLayout and the bindings of two included layouts, no-records and toolbar.
 * The static inflate and bind methods build instances through ViewDataBinding with the default
 * DataBindingUtil component.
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

public abstract class ActivityDashboardBinding extends ViewDataBinding {
	public final DrawerLayout drawerLayout;
	public final FrameLayout frameLayout;
	public final NoRecordsLayoutBinding noRecordsBinding;
	public final ToolbarBinding toolbarBinding;

	public ActivityDashboardBinding(DataBindingComponent _bindingComponent, View _root, DrawerLayout drawerLayout, FrameLayout frameLayout, NoRecordsLayoutBinding noRecordsBinding, ToolbarBinding toolbarBinding) {
		// The 2 sets the size of the base class's table of observed local fields.
		super(_bindingComponent, _root, 2);
		this.drawerLayout = drawerLayout;
		this.frameLayout = frameLayout;
		this.noRecordsBinding = noRecordsBinding;
		this.toolbarBinding = toolbarBinding;
	}

  public static ActivityDashboardBinding inflate(LayoutInflater inflater) {
    // A null parent and false inflate the layout without attaching it.
    return inflate(inflater, null, false);
  }

  public static ActivityDashboardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityDashboardBinding>inflateInternal(inflater, com.valmedor.tarot.card.reading.numerology.R.layout.activity_dashboard, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  public static ActivityDashboardBinding bind(View view) {
    // This works only on the root view of activity_dashboard, and the result is cast to this type.
    return (ActivityDashboardBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.valmedor.tarot.card.reading.numerology.R.layout.activity_dashboard);
  }
}
