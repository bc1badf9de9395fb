package com.valmedor.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

/**
 * Exposes the dashboard's drawer, its frame container and two included bindings: the toolbar and
 * the no-records layout.
 */
public abstract class ActivityDashboardBinding extends ViewDataBinding {
	public final DrawerLayout drawerLayout;
	public final FrameLayout frameLayout;
	public final NoRecordsLayoutBinding noRecordsBinding;
	public final ToolbarBinding toolbarBinding;

	public ActivityDashboardBinding(DataBindingComponent _bindingComponent, View _root, DrawerLayout drawerLayout, FrameLayout frameLayout, NoRecordsLayoutBinding noRecordsBinding, ToolbarBinding toolbarBinding) {
		super(2, _root, _bindingComponent);
		this.drawerLayout = drawerLayout;
		this.frameLayout = frameLayout;
		this.noRecordsBinding = noRecordsBinding;
		this.toolbarBinding = toolbarBinding;
	}
}
