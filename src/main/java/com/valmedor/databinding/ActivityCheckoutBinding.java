package com.valmedor.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Exposes the checkout views that callers reach directly. The toolbar is an included layout, so
 * its views are reached through toolbarBinding.
 */
public abstract class ActivityCheckoutBinding extends ViewDataBinding {
	public final RelativeLayout rootLayout;
	public final ToolbarBinding toolbarBinding;
	public final TextView payNowText;
	public final TextView termText;

	public ActivityCheckoutBinding(DataBindingComponent _bindingComponent, View _root, RelativeLayout rootLayout, ToolbarBinding toolbarBinding, TextView payNowText, TextView termText) {
		super(1, _root, _bindingComponent);
		this.rootLayout = rootLayout;
		this.toolbarBinding = toolbarBinding;
		this.payNowText = payNowText;
		this.termText = termText;
	}
}
