/*
 * Holds typed references to the auspicious time screen's views, one row per life area plus the
 * toolbar and a no-time message. The static inflate and bind methods use the default component and
 * the activity_dpauspicious_time layout, and the data binding runtime creates and fills the
 * concrete subclass. This base only stores the views it is given, with no variables and zero
 * observed fields.
 */
package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of the auspicious time screen: one row per life area and the toolbar.
 */
public abstract class ActivityDpauspiciousTimeBinding extends ViewDataBinding {
    public final RelativeLayout contentLayout;
    /**
     * The llAddTime fields are TextViews despite the ll prefix, while the llMain fields are
     * LinearLayouts. Check the declared type, not the prefix, before casting or adding children.
     */
    public final TextView llAddTimeFive;
    public final TextView llAddTimeFour;
    public final TextView llAddTimeOne;
    public final TextView llAddTimeSix;
    public final TextView llAddTimeThree;
    public final TextView llAddTimeTwo;
    public final LinearLayout llMainFamily;
    public final LinearLayout llMainFinances;
    public final LinearLayout llMainHealth;
    public final LinearLayout llMainLove;
    public final LinearLayout llMainLuck;
    public final LinearLayout llMainProfession;
    /**
     * toolbarBinding is typed as ToolbarBinding, not as a View, so the toolbar's views are reached
     * through that object.
     */
    public final ToolbarBinding toolbarBinding;
    public final TextView txtNoAusTime;

    /**
     * Arguments bind by position. The seven TextView and six LinearLayout parameters each share a
     * type, so swapping two of them compiles but wires the wrong row.
     */
    public ActivityDpauspiciousTimeBinding(DataBindingComponent _bindingComponent, View _root, RelativeLayout contentLayout, TextView llAddTimeFive, TextView llAddTimeFour, TextView llAddTimeOne, TextView llAddTimeSix, TextView llAddTimeThree, TextView llAddTimeTwo, LinearLayout llMainFamily, LinearLayout llMainFinances, LinearLayout llMainHealth, LinearLayout llMainLove, LinearLayout llMainLuck, LinearLayout llMainProfession, ToolbarBinding toolbarBinding, TextView txtNoAusTime) {
        // The zero means no observable local fields, so no property changes are tracked by this
        // base.
        super(_bindingComponent, _root, 0);
        this.contentLayout = contentLayout;
        this.llAddTimeFive = llAddTimeFive;
        this.llAddTimeFour = llAddTimeFour;
        this.llAddTimeOne = llAddTimeOne;
        this.llAddTimeSix = llAddTimeSix;
        this.llAddTimeThree = llAddTimeThree;
        this.llAddTimeTwo = llAddTimeTwo;
        this.llMainFamily = llMainFamily;
        this.llMainFinances = llMainFinances;
        this.llMainHealth = llMainHealth;
        this.llMainLove = llMainLove;
        this.llMainLuck = llMainLuck;
        this.llMainProfession = llMainProfession;
        this.toolbarBinding = toolbarBinding;
        this.txtNoAusTime = txtNoAusTime;
    }

    public static ActivityDpauspiciousTimeBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the root gets no parent layout params.
        return inflate(inflater, null, false);
    }

    public static ActivityDpauspiciousTimeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates activity_dpauspicious_time and lets the runtime create the concrete binding and
        // fill these fields.
        return ViewDataBinding.<ActivityDpauspiciousTimeBinding>inflateInternal(inflater, com.valmedor.tarot.card.reading.numerology.R.layout.activity_dpauspicious_time, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static ActivityDpauspiciousTimeBinding bind(View view) {
        // Takes a view already inflated from the same layout. The cast relies on the runtime
        // returning this layout's binding type.
        return (ActivityDpauspiciousTimeBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.valmedor.tarot.card.reading.numerology.R.layout.activity_dpauspicious_time);
    }
}
