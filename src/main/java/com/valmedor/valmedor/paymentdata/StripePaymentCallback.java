/*
 * Handles two callbacks for the owning StripePaymentGatwayActivity. onPaymentResult receives the
 * Stripe PaymentLauncher outcome, and onSuccess receives an ApiResponseStripe through the
 * RetroService success listener. Both read and write the activity's fields, such as failureReason
 * and orderId, and post follow-up runnables on the main looper. A completed payment schedules
 * PaymentIntentRunnable after 500 ms, and a non-null reply schedules OrderConfirmationRunnable
 * after 1000 ms. Cancelled or failed results set failureReason, which is then reported to
 * CleverTap.
 */
package com.valmedor.valmedor.paymentdata;

import app.callbacks.RunnableDispatcher;

import android.os.Handler;
import android.os.Looper;
import android.widget.RadioButton;
import android.widget.Toast;

import com.stripe.android.payments.paymentlauncher.PaymentLauncher;
import com.stripe.android.payments.paymentlauncher.PaymentResult;
import com.valmedor.AppController;
import com.valmedor.tarot.card.reading.numerology.CleverTapEvent.CleverTapCustomEvents;
import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.tarot.card.reading.numerology.awschat.stripepay.ApiResponseStripe;
import com.valmedor.rest.stripeclasses.Data;
import com.valmedor.valmedor.ParentAdActivity;
import com.valmedor.valmedor.tarotutil.TarotUtils;
import com.valmedor.valmedor.webretroservice.RetroService;
import com.valmedor.tracking.SharedPrefUtil;

public final class StripePaymentCallback implements PaymentLauncher.PaymentResultCallback ,  RetroService.SuccessListener {
    public final StripePaymentGatwayActivity activity;

    public StripePaymentCallback(StripePaymentGatwayActivity stripePaymentActivity) {
        this.activity = stripePaymentActivity;
    }

    @Override
    public  void onPaymentResult(PaymentResult paymentResult) {
        StripePaymentGatwayActivity stripePaymentActivity = this.activity;
        RadioButton radioButton = StripePaymentGatwayActivity.radioLinkNewCard;
        try {
            // At most one of the three branches can match. For a null result or any other subtype,
            // none matches, and only hideKeyboard runs.
            boolean isCompleted = paymentResult instanceof PaymentResult.Completed;
            // Cancelled and failed payments are both reported to the tracker
            boolean trackFailure = false;
            if (isCompleted) {
                AppController.logBuilder.append("\n Get Success for Stripe Payment Gateway");
                // Each branch repeats the same save: debugBuilder first, then logBuilder, both
                // through the static saveOrderTracking.
                SharedPrefUtil.getInstance(stripePaymentActivity.selfActivity).getClass();
                SharedPrefUtil.saveOrderTracking(stripePaymentActivity.selfActivity, AppController.debugBuilder);
                SharedPrefUtil.getInstance(stripePaymentActivity.selfActivity).getClass();
                SharedPrefUtil.saveOrderTracking(stripePaymentActivity.selfActivity, AppController.logBuilder);
                stripePaymentActivity.runOnUiThread(new RunnableDispatcher(stripePaymentActivity, 7));
                Toast.makeText(stripePaymentActivity.selfActivity, stripePaymentActivity.selfActivity.getString(R.string.your_payment_successfull), Toast.LENGTH_LONG).show();
                // PaymentIntentRunnable runs on the main thread about 500 ms after the toast is
                // queued, not synchronously inside this callback.
                new Handler(Looper.getMainLooper()).postDelayed(new PaymentIntentRunnable(stripePaymentActivity), 500);

            } else if (paymentResult instanceof PaymentResult.Canceled) {
                AppController.logBuilder.append("\n Get Cancelled for Stripe Payment Gateway");
                SharedPrefUtil.getInstance(stripePaymentActivity.selfActivity).getClass();
                SharedPrefUtil.saveOrderTracking(stripePaymentActivity.selfActivity, AppController.debugBuilder);
                SharedPrefUtil.getInstance(stripePaymentActivity.selfActivity).getClass();
                SharedPrefUtil.saveOrderTracking(stripePaymentActivity.selfActivity, AppController.logBuilder);
                trackFailure = true;
                Toast.makeText(stripePaymentActivity.selfActivity, stripePaymentActivity.getString(R.string.payment_canceled), Toast.LENGTH_SHORT).show();
                stripePaymentActivity.failureReason = "Cancelled by user";
            } else if (paymentResult instanceof PaymentResult.Failed) {
                AppController.logBuilder.append("\n Get Failure for Stripe Payment Gateway");
                SharedPrefUtil.getInstance(stripePaymentActivity.selfActivity).getClass();
                SharedPrefUtil.saveOrderTracking(stripePaymentActivity.selfActivity, AppController.debugBuilder);
                SharedPrefUtil.getInstance(stripePaymentActivity.selfActivity).getClass();
                SharedPrefUtil.saveOrderTracking(stripePaymentActivity.selfActivity, AppController.logBuilder);
                trackFailure = true;
                // For a failed payment, the reason is the result's own toString. That text is
                // shown in the toast and sent to the tracker.
                stripePaymentActivity.failureReason = paymentResult.toString();
                Toast.makeText(stripePaymentActivity.selfActivity, stripePaymentActivity.failureReason, Toast.LENGTH_SHORT).show();
                paymentResult.toString();
            }

            // Runs after whichever branch matched, or when none did, but is skipped if an earlier
            // step threw.
            stripePaymentActivity.hideKeyboard();
            if (trackFailure) {
                // The event takes report, product, price, currency and UTM values straight from
                // the activity, plus the literal "Stripe". Those activity fields must already be
                // set when the result arrives.
                CleverTapCustomEvents.Companion.getInstance(stripePaymentActivity).trackAstroReportPaymentFailed(stripePaymentActivity.reportId, stripePaymentActivity.productName,
                        stripePaymentActivity.planValue, stripePaymentActivity.currencyCode, stripePaymentActivity.grossValue, "Stripe",
                        stripePaymentActivity.failureReason, stripePaymentActivity.utmSource, stripePaymentActivity.utmCampaign,
                        stripePaymentActivity.utmMedium);
            }

        } catch(Exception e  ) {
            // Any exception from the toasts, storage or tracking is printed and passed to
            // TarotUtils.validateInputs with the tag and message, so it does not propagate out of
            // the callback.
            e.printStackTrace();
            TarotUtils.validateInputs(""+ ParentAdActivity.TAG, "onPaymentSheetResult Exception "+e.getMessage());
        }
    }

    @Override
    public void onSuccess(Object response) {
        // A response of any other type throws ClassCastException here. A null response passes the
        // cast and goes to the else branch.
        ApiResponseStripe apiResponseStripe = (ApiResponseStripe) response;
        StripePaymentGatwayActivity stripePaymentActivity = this.activity;
        RadioButton radioButton = StripePaymentGatwayActivity.radioLinkNewCard;
        if(apiResponseStripe != null){
        // Uses the id of the first data entry as the order id, so the reply must hold at least one
        // entry. This method has no try/catch around the lookup.
        stripePaymentActivity.orderId = apiResponseStripe.getData().get(0).getId();
          apiResponseStripe.getData().get(0).getCurrency().toString();
            Toast.makeText(stripePaymentActivity.selfActivity, stripePaymentActivity.selfActivity.getResources().getString(R.string.your_payment_successfull), Toast.LENGTH_SHORT).show();
            // OrderConfirmationRunnable runs on the main thread after 1000 ms.
            // TarotUtils.hideProgressDialog is called here only for a null response.
            new Handler(Looper.getMainLooper()).postDelayed(new OrderConfirmationRunnable(stripePaymentActivity), 1000 );
        } else {
            TarotUtils.hideProgressDialog();
        }
    }
}
