/*
 * Click listener that accepts a recharge offer from a bottom sheet. It closes the sheet, writes
 * the offer details onto the plan, starts payment for that plan, and then reports the choice to
 * CleverTap with 1 as the third argument. The decline path in RechargeOfferClickListener passes 0
 * there instead. The fields are fixed at construction, so every click applies the same values to
 * the same PlanViewModel instance.
 */
package com.valmedor.activities;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.valmedor.clevertaprelated.CleverTapTrackingEvent;
import com.valmedor.model.response.PlanViewModel;

public final class PlanSelectClickListener implements View.OnClickListener {
    public final WalletActivityNewUI activity;
    public final BottomSheetDialog dialog;
    public final PlanViewModel plan;
    public final String promoCode;
    public final int price;
    public final int months;
    public final int offerIndex;
    public final double offerAmount;

    public PlanSelectClickListener(WalletActivityNewUI walletActivityNewUI, BottomSheetDialog bottomSheetDialog, PlanViewModel planViewModel, String promoCode, int price, int months, int offerIndex, double offerAmount) {
        this.activity = walletActivityNewUI;
        this.dialog = bottomSheetDialog;
        this.plan = planViewModel;
        this.promoCode = promoCode;
        this.price = price;
        this.months = months;
        this.offerIndex = offerIndex;
        this.offerAmount = offerAmount;
    }

    @Override
    public final void onClick(View view) {
        WalletActivityNewUI walletActivityNewUI = this.activity;
        walletActivityNewUI.getClass();
        this.dialog.dismiss();
        PlanViewModel planViewModel = this.plan;
        // Mapping used: promoCode becomes the coupon, price the cashback value, months the offer
        // type, and offerIndex the cashback amount. For example, price 50, months 3 and offerIndex
        // 20 give cashback 50.0, offer type 3 and cashback amount 20.0.
        planViewModel.setCouponCode(this.promoCode);
        planViewModel.setCashback((double) this.price);
        planViewModel.setOfferType(this.months);
        double cashbackAmount = this.offerIndex;
        planViewModel.setCashbackAmount(cashbackAmount);
        // Payment starts before tracking, so if proceedWithPlanPayment throws, no event is sent.
        walletActivityNewUI.proceedWithPlanPayment(planViewModel);
        CleverTapTrackingEvent cleverTapTrackingEvent = walletActivityNewUI.cleverTapTrackingEvent;
        // Read fresh on each click, so the event carries the shown count currently stored in
        // preferences.
        int offerShownCount = walletActivityNewUI.prefUtil.getGenericInt("on_selection_recharge_offer_shown_count");
        cleverTapTrackingEvent.trackPlanSelectionsRechargeOffer(this.offerAmount, cashbackAmount, 1, offerShownCount);
    }
}
