/*
 * Click listener that goes on with the plan as it is from the recharge-offer bottom sheet. It
 * records a CleverTap event with 0 as the third argument, closes the sheet and continues payment.
 * Both kind branches run the same steps, so kind does not change the result. Unlike
 * PlanSelectClickListener, this listener sets no coupon or cashback fields on the plan.
 */
package com.valmedor.activities;

import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.valmedor.clevertaprelated.CleverTapTrackingEvent;
import com.valmedor.model.response.PlanViewModel;

public final class RechargeOfferClickListener implements View.OnClickListener {
    public final int kind;
    public final WalletActivityNewUI activity;
    /**
     * Offer amount, reported to tracking as the first argument.
     */
    public final double amount;
    public final BottomSheetDialog dialog;
    /**
     * Reported to tracking as the second argument, widened to double.
     */
    public final int index;
    public final PlanViewModel plan;

    public RechargeOfferClickListener(WalletActivityNewUI walletActivityNewUI, double amount, int index, BottomSheetDialog bottomSheetDialog, PlanViewModel planViewModel, int kind) {
        this.kind = kind;
        this.activity = walletActivityNewUI;
        this.amount = amount;
        this.index = index;
        this.dialog = bottomSheetDialog;
        this.plan = planViewModel;
    }

    @Override
    public final void onClick(View view) {
        PlanViewModel planViewModel = this.plan;
        // Held as AppCompatDialog, the superclass of BottomSheetDialog; only dismiss is called on
        // it.
        AppCompatDialog appCompatDialog = this.dialog;
        int index = this.index;
        WalletActivityNewUI walletActivityNewUI = this.activity;
        switch (this.kind) {
            case 0:
                CleverTapTrackingEvent cleverTapTrackingEvent = walletActivityNewUI.cleverTapTrackingEvent;
                int orFetchRechargeTryCount = walletActivityNewUI.prefUtil.getGenericInt("on_selection_recharge_offer_shown_count");
                // Tracking runs before dismiss and payment, so the event goes out even if the
                // payment step later fails.
                cleverTapTrackingEvent.trackPlanSelectionsRechargeOffer(this.amount, index, 0, orFetchRechargeTryCount);
                appCompatDialog.dismiss();
                walletActivityNewUI.proceedWithPlanPayment(planViewModel);
                return;
            default:
                CleverTapTrackingEvent cleverTapTrackingEvent2 = walletActivityNewUI.cleverTapTrackingEvent;
                int orFetchRechargeTryCount2 = walletActivityNewUI.prefUtil.getGenericInt("on_selection_recharge_offer_shown_count");
                cleverTapTrackingEvent2.trackPlanSelectionsRechargeOffer(this.amount, index, 0, orFetchRechargeTryCount2);
                appCompatDialog.dismiss();
                walletActivityNewUI.proceedWithPlanPayment(planViewModel);
                return;
        }
    }
}
