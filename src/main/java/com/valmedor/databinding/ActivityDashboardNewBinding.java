package com.valmedor.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

/**
 * Has the same fields and constructor as ActivityDashboardBinding but is a separate type, so a
 * binding of one cannot be passed where the other is expected.
 */
public abstract class ActivityDashboardNewBinding extends ViewDataBinding {
	public final DrawerLayout drawerLayout;
	public final FrameLayout frameLayout;
	public final NoRecordsLayoutBinding noRecordsBinding;
	public final ToolbarBinding toolbarBinding;

	public ActivityDashboardNewBinding(DataBindingComponent _bindingComponent, View _root, DrawerLayout drawerLayout, FrameLayout frameLayout, NoRecordsLayoutBinding noRecordsBinding, ToolbarBinding toolbarBinding) {
		super(2, _root, _bindingComponent);
		this.drawerLayout = drawerLayout;
		this.frameLayout = frameLayout;
		this.noRecordsBinding = noRecordsBinding;
		this.toolbarBinding = toolbarBinding;
	}
}
