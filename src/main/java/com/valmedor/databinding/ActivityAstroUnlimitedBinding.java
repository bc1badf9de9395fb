/*
 * Holds the typed views and the activity variable for the unlimited-plan screen. The concrete
 * binding wires these to four click callbacks. Static inflate and bind methods obtain that binding
 * for this layout through DataBindingUtil's default component.
 */
package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valmedor.valmedor.adfree.AstroUnlimitedActivity;

public abstract class ActivityAstroUnlimitedBinding extends ViewDataBinding {

    /**
     * Set through setVariable; every click case in the concrete binding checks it for null before
     * use.
     */
    public AstroUnlimitedActivity activity;
    public final AppCompatImageView backButton;
    public final TextView titleText;
    public final TextView priceText;


    public ActivityAstroUnlimitedBinding(DataBindingComponent bindingComponent, View view, AppCompatImageView backButton, TextView titleText, TextView priceText) {
        // The 0 means no local observable-field slots are reserved for this binding.
        super(bindingComponent, view, 0);
        this.backButton = backButton;
        this.titleText = titleText;
        this.priceText = priceText;
    }

    /**
     * Inflates detached with no parent; the caller attaches the root.
     */
    public static ActivityAstroUnlimitedBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityAstroUnlimitedBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivityAstroUnlimitedBinding>inflateInternal(inflater, com.valmedor.tarot.card.reading.numerology.R.layout.activity_astro_unlimited, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view already inflated from this layout rather than inflating a new one.
     */
    public static ActivityAstroUnlimitedBinding bind(View view) {
        return (ActivityAstroUnlimitedBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.valmedor.tarot.card.reading.numerology.R.layout.activity_astro_unlimited);
    }
}
