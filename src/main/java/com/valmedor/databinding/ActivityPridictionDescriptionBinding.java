/*
 * Declares the typed fields of the prediction description layout: a content container, an included
 * common toolbar and eight text points. The data binding library creates the concrete subclass
 * through inflate or bind, using this layout id, and the constructor stores each reference once.
 * The eight point fields are ordered alphabetically, so their order does not match their numbers.
 */
package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of the prediction description screen: the eight description points and the toolbar.
 */
public abstract class ActivityPridictionDescriptionBinding extends ViewDataBinding {
    public final LinearLayout contentLayout;
    /**
     * A nested binding for the included common toolbar, so the toolbar's views are reached through
     * this field rather than directly.
     */
    public final CommonToolbarBinding commonToolbar;
    public final TextView txtPointEight;
    public final TextView txtPointFive;
    public final TextView txtPointFour;
    public final TextView txtPointOne;
    public final TextView txtPointSeven;
    public final TextView txtPointSix;
    public final TextView txtPointThree;
    public final TextView txtPointTwo;

    /**
     * Zero is passed as the base class's count of observed local fields; the eight point views
     * arrive in alphabetical, not numeric, order, so argument positions must match that order.
     */
    public ActivityPridictionDescriptionBinding(DataBindingComponent _bindingComponent, View _root, LinearLayout contentLayout, CommonToolbarBinding commonToolbar, TextView txtPointEight, TextView txtPointFive, TextView txtPointFour, TextView txtPointOne, TextView txtPointSeven, TextView txtPointSix, TextView txtPointThree, TextView txtPointTwo) {
        super(_bindingComponent, _root, 0);
        this.contentLayout = contentLayout;
        this.commonToolbar = commonToolbar;
        this.txtPointEight = txtPointEight;
        this.txtPointFive = txtPointFive;
        this.txtPointFour = txtPointFour;
        this.txtPointOne = txtPointOne;
        this.txtPointSeven = txtPointSeven;
        this.txtPointSix = txtPointSix;
        this.txtPointThree = txtPointThree;
        this.txtPointTwo = txtPointTwo;
    }

    public static ActivityPridictionDescriptionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityPridictionDescriptionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivityPridictionDescriptionBinding>inflateInternal(inflater, com.valmedor.tarot.card.reading.numerology.R.layout.activity_pridiction_description, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    /**
     * The library matches the view against this layout id and returns its binding, which is cast
     * to this class.
     */
    public static ActivityPridictionDescriptionBinding bind(View view) {
        return (ActivityPridictionDescriptionBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.valmedor.tarot.card.reading.numerology.R.layout.activity_pridiction_description);
    }
}
