package com.valmedor.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valmedor.valmedor.adfree.AstroUnlimitedActivity;

/**
 * Base for the unlimited-plan screen. It holds the back button, title and price views, plus the
 * activity that receives clicks.
 */
public abstract class ActivityAstroUnlimitedBinding extends ViewDataBinding {

    /**
     * Assigned after the binding is created. Every click case checks this for null before using
     * it.
     */
    public AstroUnlimitedActivity activity;
    public final AppCompatImageView backButton;
    public final TextView titleText;
    public final TextView priceText;


    public ActivityAstroUnlimitedBinding(DataBindingComponent bindingComponent, View view, AppCompatImageView backButton, TextView titleText, TextView priceText) {
        super(0, view, bindingComponent);
        this.backButton = backButton;
        this.titleText = titleText;
        this.priceText = priceText;
    }
}
