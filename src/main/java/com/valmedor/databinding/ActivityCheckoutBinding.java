/*
 * Declares the typed binding for the checkout layout. It keeps final references to the root
 * RelativeLayout, the included toolbar's binding and two TextViews. Its static inflate and bind
 * methods create instances through ViewDataBinding, using the default DataBindingUtil component.
 */
package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityCheckoutBinding extends ViewDataBinding {
	public final RelativeLayout rootLayout;
	public final ToolbarBinding toolbarBinding;
	public final TextView payNowText;
	public final TextView termText;

	public ActivityCheckoutBinding(DataBindingComponent _bindingComponent, View _root, RelativeLayout rootLayout, ToolbarBinding toolbarBinding, TextView payNowText, TextView termText) {
		// The 1 sets the size of the base class's table of observed local fields.
		super(_bindingComponent, _root, 1);
		this.rootLayout = rootLayout;
		this.toolbarBinding = toolbarBinding;
		this.payNowText = payNowText;
		this.termText = termText;
	}

  public static ActivityCheckoutBinding inflate(LayoutInflater inflater) {
    // A null parent and false inflate the view without attaching it to anything.
    return inflate(inflater, null, false);
  }

  public static ActivityCheckoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityCheckoutBinding>inflateInternal(inflater, com.valmedor.tarot.card.reading.numerology.R.layout.activity_checkout, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  public static ActivityCheckoutBinding bind(View view) {
    // The view must be the root of activity_checkout, and the result is cast to this type.
    return (ActivityCheckoutBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.valmedor.tarot.card.reading.numerology.R.layout.activity_checkout);
  }
}
