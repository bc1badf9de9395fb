/*
 * Declares the typed views of the subscription management layout plus one variable, mActivity, and
 * static factories that build the binding through the data binding runtime. The runtime creates
 * the concrete subclass for activity_sub_manage, fills these fields from the inflated views, and
 * the factories return it as this base type. Both paths use the default DataBindingComponent.
 */
package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.valmedor.valmedor.adfree.SubManageActivity;

/**
 * Base binding of the subscription management screen: the plan cards, their state texts and the toolbar.
 */
public abstract class ActivitySubManageBinding extends ViewDataBinding {
    public final CardView cardAdView;
    public final CardView cardAstroWeekly;
    /**
     * llManageSub, llManageSubscription, llManageSubPP and testllManageSub are four distinct views
     * with similar names; mixing them up changes a different row than intended.
     */
    public final LinearLayout llManageSub;
    public final LinearLayout llManageSubscription;
    public final LinearLayout llManageSubPP;
    public final LinearLayout testllManageSub;
    /**
     * A nested binding rather than a view, so the toolbar's own children are reached through it.
     */
    public final CommonToolbarBinding toolbar;
    /**
     * Hold, plan-active, renewal and expiry texts each appear twice, once plain and once with the
     * AstroWeekly suffix, each pair under separate ids, so updating one card's text does not touch
     * the other's.
     */
    public final TextView txtHoldAd;
    public final TextView txtHoldAstroWeekly;
    public final TextView txtPlanActiveColorAd;
    public final TextView txtPlanActiveColorAdAstroWeekly;
    public final TextView txtPriceChange;
    public final TextView txtRenewal;
    public final TextView txtRenewalAstroWeekly;
    public final TextView txtSubDuration;
    public final TextView txtSubExpire;
    public final TextView txtSubExpireAstroWeekly;
    public final TextView txtSubON;

    /** The screen the manage-subscription click opens the store page for; null until set. */
    protected SubManageActivity mActivity;

    public ActivitySubManageBinding(DataBindingComponent _bindingComponent, View _root, CardView cardAdView, CardView cardAstroWeekly, LinearLayout llManageSub, LinearLayout llManageSubscription, LinearLayout llManageSubPP, LinearLayout testllManageSub, CommonToolbarBinding toolbar, TextView txtHoldAd, TextView txtHoldAstroWeekly, TextView txtPlanActiveColorAd, TextView txtPlanActiveColorAdAstroWeekly, TextView txtPriceChange, TextView txtRenewal, TextView txtRenewalAstroWeekly, TextView txtSubDuration, TextView txtSubExpire, TextView txtSubExpireAstroWeekly, TextView txtSubON) {
        // The third argument is the count of observable local fields to track; 0 means none are
        // watched.
        super(_bindingComponent, _root, 0);
        this.cardAdView = cardAdView;
        this.cardAstroWeekly = cardAstroWeekly;
        this.llManageSub = llManageSub;
        this.llManageSubscription = llManageSubscription;
        this.llManageSubPP = llManageSubPP;
        this.testllManageSub = testllManageSub;
        this.toolbar = toolbar;
        this.txtHoldAd = txtHoldAd;
        this.txtHoldAstroWeekly = txtHoldAstroWeekly;
        this.txtPlanActiveColorAd = txtPlanActiveColorAd;
        this.txtPlanActiveColorAdAstroWeekly = txtPlanActiveColorAdAstroWeekly;
        this.txtPriceChange = txtPriceChange;
        this.txtRenewal = txtRenewal;
        this.txtRenewalAstroWeekly = txtRenewalAstroWeekly;
        this.txtSubDuration = txtSubDuration;
        this.txtSubExpire = txtSubExpire;
        this.txtSubExpireAstroWeekly = txtSubExpireAstroWeekly;
        this.txtSubON = txtSubON;
    }

    public static ActivitySubManageBinding inflate(LayoutInflater inflater) {
        // A null root with false gives a detached view without layout params from a parent.
        return inflate(inflater, null, false);
    }

    public static ActivitySubManageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // inflateInternal inflates activity_sub_manage and returns its binding; with attachToRoot
        // true the view is added to root, which must then be non-null.
        return ViewDataBinding.<ActivitySubManageBinding>inflateInternal(inflater, com.valmedor.tarot.card.reading.numerology.R.layout.activity_sub_manage, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySubManageBinding bind(View view) {
        // The view must be the root of an activity_sub_manage inflation; the runtime chooses the
        // binding class for that layout, and the cast assumes it extends this type.
        return (ActivitySubManageBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.valmedor.tarot.card.reading.numerology.R.layout.activity_sub_manage);
    }
}
