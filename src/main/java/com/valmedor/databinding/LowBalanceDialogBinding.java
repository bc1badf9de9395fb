/*
 * Declares the typed fields of the low-balance dialog layout for the data binding library, which
 * supplies the generated subclass and fills every field through the constructor. Callers create it
 * with one of the static inflate methods, or with bind on a view already inflated from this
 * layout. Each path passes this layout's id and the default binding component to ViewDataBinding.
 * The two RecyclerView fields get no adapter or layout manager here, so whoever shows the dialog
 * has to set them.
 */
package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding of the low-balance dialog: timer, recharge plans, payment methods and price lines.
 */
public abstract class LowBalanceDialogBinding extends ViewDataBinding {
    public final AppCompatTextView tvTimer;
    public final AppCompatImageView imgBtnBack;
    public final LinearLayout llContainerRechargePlans;
    public final LinearLayout llContainerPaymentGateway;
    public final RecyclerView rvRechargePlans;
    public final RecyclerView rvPaymentMethods;
    public final AppCompatTextView tvTitle;
    public final AppCompatTextView tvSubTitle;
    public final AppCompatTextView tvInfoMsg;
    public final AppCompatTextView tvAstroName;
    public final AppCompatTextView btnEndSession;
    public final AppCompatTextView tvDiscountInfo;
    public final AppCompatTextView tvPlanPrice;
    public final AppCompatTextView tvTotalPrice;

    public LowBalanceDialogBinding(DataBindingComponent _bindingComponent, View _root, AppCompatTextView tvTimer, AppCompatImageView imgBtnBack, LinearLayout llContainerRechargePlans, LinearLayout llContainerPaymentGateway, RecyclerView rvRechargePlans, RecyclerView rvPaymentMethods, AppCompatTextView tvTitle, AppCompatTextView tvSubTitle, AppCompatTextView tvInfoMsg, AppCompatTextView tvAstroName, AppCompatTextView btnEndSession, AppCompatTextView tvDiscountInfo, AppCompatTextView tvPlanPrice, AppCompatTextView tvTotalPrice) {
        // Passing 0 tells ViewDataBinding that this layout has no observable local fields to
        // watch.
        super(_bindingComponent, _root, 0);
        this.tvTimer = tvTimer;
        this.imgBtnBack = imgBtnBack;
        this.llContainerRechargePlans = llContainerRechargePlans;
        this.llContainerPaymentGateway = llContainerPaymentGateway;
        this.rvRechargePlans = rvRechargePlans;
        this.rvPaymentMethods = rvPaymentMethods;
        this.tvTitle = tvTitle;
        this.tvSubTitle = tvSubTitle;
        this.tvInfoMsg = tvInfoMsg;
        this.tvAstroName = tvAstroName;
        this.btnEndSession = btnEndSession;
        this.tvDiscountInfo = tvDiscountInfo;
        this.tvPlanPrice = tvPlanPrice;
        this.tvTotalPrice = tvTotalPrice;
    }

    public static LowBalanceDialogBinding inflate(LayoutInflater inflater) {
        // Delegates with no parent and attachToRoot false, so the root is not placed in any view
        // tree.
        return inflate(inflater, null, false);
    }

    public static LowBalanceDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // inflateInternal inflates this layout id and returns the binding the library creates for
        // it; the explicit type argument fixes the return type without a cast.
        return ViewDataBinding.<LowBalanceDialogBinding>inflateInternal(inflater, com.valmedor.tarot.card.reading.numerology.R.layout.low_balance_dialog, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static LowBalanceDialogBinding bind(View view) {
        return (LowBalanceDialogBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.valmedor.tarot.card.reading.numerology.R.layout.low_balance_dialog);
    }
}
