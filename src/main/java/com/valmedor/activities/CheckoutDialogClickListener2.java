/*
 * Handles the button of the dialog shown after a checkout attempt; it dismisses the dialog first.
 * When isChatSource is true, the checkout activity's navigation source and operation type decide
 * what happens next: return a result, record the purchase in shared preferences, open
 * SummaryActivity, or fall back to back handling. When isChatSource is false, the payment is
 * marked failed and the activity finishes only for the ask-a-question source. All state is read
 * from the checkout activity, and this listener only calls its result and finish methods.
 */
package com.valmedor.activities;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.valmedor.gemsservice.SummaryActivity;
import com.valmedor.model.enums.FromNavigation;
import com.valmedor.model.enums.OperationType;
import com.valmedor.tracking.SharedPrefUtil;
import com.valmedor.util.Constants;
import com.valmedor.util.UtilsKotlin;

public final class CheckoutDialogClickListener2 implements View.OnClickListener {
    public final CheckoutStripeActivityNew activity;
    public final AlertDialog dialog;
    public final boolean isChatSource;
    /**
     * May be null. The preference branches then store an empty string, while the ORDER_ID result
     * extra carries the null as is.
     */
    public final String orderId;

    public CheckoutDialogClickListener2(AlertDialog alertDialog, boolean isChatSource, CheckoutStripeActivityNew checkoutStripeActivityNew, String orderId) {
        this.dialog = alertDialog;
        this.isChatSource = isChatSource;
        this.activity = checkoutStripeActivityNew;
        this.orderId = orderId;
    }

    @Override
    public final void onClick(View view) {
        SharedPrefUtil sharedPrefUtil;
        int noCode = CheckoutStripeActivityNew.NO_CODE;
        // Dismissed before any branch finishes the activity, so the dialog window is not left on a
        // finishing activity.
        this.dialog.dismiss();
        if (this.isChatSource) {
            CheckoutStripeActivityNew checkoutStripeActivityNew = this.activity;
            int navigation = checkoutStripeActivityNew.getFromNavigation();
            Integer value2 = FromNavigation.FromBookPujaDetails.getValue();
            String orderId = this.orderId;
            // FromNavigation values are nullable Integers, and a null value is treated as no
            // match. The code then moves to the next check instead of unboxing null.
            if (value2 == null || navigation != value2.intValue()) {
                int gemsNavigation = checkoutStripeActivityNew.getFromNavigation();
                Integer value3 = FromNavigation.FromGemsCartCheck.getValue();
                if (value3 == null || gemsNavigation != value3.intValue()) {
                    // Live sessions and gifts return result -1 (RESULT_OK) on the activity's own
                    // launch intent, with paymentSuccessKey set to true.
                    if (checkoutStripeActivityNew.getOperationType() == OperationType.LiveSession.getValue() || checkoutStripeActivityNew.getOperationType() == OperationType.GIFT.getValue()) {
                        checkoutStripeActivityNew.getIntent().putExtra(Constants.paymentSuccessKey, true);
                        checkoutStripeActivityNew.setResult(-1, checkoutStripeActivityNew.getIntent());
                        checkoutStripeActivityNew.finish();
                    } else {
                        int askNavigation = checkoutStripeActivityNew.getFromNavigation();
                        Integer value4 = FromNavigation.FromAskAQuestion.getValue();
                        // The ask-a-question source ends through finishWithResult; every other
                        // source goes through handleBackNavigation.
                        if (value4 == null || askNavigation != value4.intValue()) {
                            checkoutStripeActivityNew.handleBackNavigation();
                        } else {
                            checkoutStripeActivityNew.finishWithResult();
                        }
                    }
                } else {
                    // Gems cart path: UtilsKotlin clears the cart id first, on both of the
                    // sub-paths below.
                    UtilsKotlin.Companion.getClass();
                    UtilsKotlin.Companion.clearCartId(checkoutStripeActivityNew);
                    boolean fromChat = checkoutStripeActivityNew.isFromChatActivity();
                    // From chat, auto-renew or an audio call, the purchase is recorded in
                    // preferences instead of opening SummaryActivity. The chat flag wins when
                    // several of these hold, and the video flag covers auto-renew and audio call.
                    if (fromChat || checkoutStripeActivityNew.isAutoRenew() || checkoutStripeActivityNew.isFromAudioCall()) {
                        if (fromChat) {
                            sharedPrefUtil = checkoutStripeActivityNew.getSharedPrefUtil();
                            if (sharedPrefUtil != null) {
                                sharedPrefUtil.saveGenericBoolean("IS_GEMS_PURCHASED_FROM_CHAT", true);
                            }
                        } else {
                            sharedPrefUtil = checkoutStripeActivityNew.getSharedPrefUtil();
                            if (sharedPrefUtil != null) {
                                sharedPrefUtil.saveGenericBoolean("IS_GEMS_PURCHASED_FROM_VIDEO", true);
                            }
                        }
                        SharedPrefUtil sharedPrefUtil2 = checkoutStripeActivityNew.getSharedPrefUtil();
                        if (sharedPrefUtil2 != null) {
                            if (orderId == null) {
                                orderId = "";
                            }
                            sharedPrefUtil2.saveGenericString("PURCHASED_GEMS_ORDER_ID", orderId);
                        }
                    } else {
                        // Otherwise SummaryActivity opens with the order id, isFromPayment set to
                        // true and the activity's cartId field.
                        checkoutStripeActivityNew.startActivity(new Intent(checkoutStripeActivityNew, SummaryActivity.class).putExtra("orderId", orderId).putExtra("isFromPayment", true).putExtra("cartId", checkoutStripeActivityNew.cartId));
                    }
                    // Both gems sub-paths end by finishing the checkout activity.
                    checkoutStripeActivityNew.finish();
                }
            } else {
                // Book-puja path: the same pattern as the gems path, but with no audio-call check
                // and no cart clearing.
                boolean fromChat = checkoutStripeActivityNew.isFromChatActivity();
                if (fromChat || checkoutStripeActivityNew.isAutoRenew()) {
                    if (fromChat) {
                        SharedPrefUtil sharedPrefUtil3 = checkoutStripeActivityNew.getSharedPrefUtil();
                        if (sharedPrefUtil3 != null) {
                            sharedPrefUtil3.saveGenericBoolean("IS_PUJA_PURCHASED_FROM_CHAT", true);
                        }
                    } else {
                        SharedPrefUtil sharedPrefUtil4 = checkoutStripeActivityNew.getSharedPrefUtil();
                        if (sharedPrefUtil4 != null) {
                            sharedPrefUtil4.saveGenericBoolean("IS_PUJA_PURCHASED_FROM_VIDEO", true);
                        }
                    }
                    // Besides the order id, this branch stores the offer code under
                    // DETAIL_FOR_SANKALAP and the VIP flag under isFromVipPuja. Each write is
                    // skipped when getSharedPrefUtil() returns null.
                    SharedPrefUtil sharedPrefUtil5 = checkoutStripeActivityNew.getSharedPrefUtil();
                    if (sharedPrefUtil5 != null) {
                        if (orderId == null) {
                            orderId = "";
                        }
                        sharedPrefUtil5.saveGenericString("PURCHASED_PUJA_ORDER_ID", orderId);
                    }
                    SharedPrefUtil sharedPrefUtil6 = checkoutStripeActivityNew.getSharedPrefUtil();
                    if (sharedPrefUtil6 != null) {
                        sharedPrefUtil6.saveGenericString("DETAIL_FOR_SANKALAP", checkoutStripeActivityNew.getOfferCode());
                    }
                    SharedPrefUtil sharedPrefUtil7 = checkoutStripeActivityNew.getSharedPrefUtil();
                    if (sharedPrefUtil7 != null) {
                        sharedPrefUtil7.saveGenericBoolean("isFromVipPuja", checkoutStripeActivityNew.isFromVipPuja());
                    }
                    checkoutStripeActivityNew.finish();
                } else {
                    // Other puja bookings hand the order id back to the caller as an ORDER_ID
                    // extra with RESULT_OK.
                    Intent intent = new Intent();
                    intent.putExtra("ORDER_ID", orderId);
                    checkoutStripeActivityNew.setResult(-1, intent);
                    checkoutStripeActivityNew.finish();
                }
            }
        } else {
            // Payment is flagged as failed. Only the ask-a-question source finishes here; every
            // other source leaves the checkout screen open.
            this.activity.setPaymentFailed(true);
            CheckoutStripeActivityNew checkoutStripeActivityNew2 = this.activity;
            int navigation = checkoutStripeActivityNew2.getFromNavigation();
            FromNavigation fromNavigation3 = FromNavigation.FromAskAQuestion;
            Integer value5 = fromNavigation3.getValue();
            if (value5 != null && navigation == value5.intValue()) {
                checkoutStripeActivityNew2.finishWithResult();
            }
        }
    }
}
