/*
 * Handles the outcome of a Stripe payment started from the saved-card list activity, branching on
 * the PaymentResult subtype. On completion it shows a toast and builds a non-cancelable fetching
 * dialog, which it stores in the activity's timerDialog field. It also schedules a
 * LoadTransactionsTask on the main thread after three seconds and starts a ten-minute
 * PaymentTimer, which it hands to a DismissCountdownListener on that dialog. A canceled or failed
 * result hides the shared progress dialog, tells the user, and sends the result text to
 * trackPaymentFailed. Any other result type only sets an empty text.
 */
package com.valmedor.valmedor.askquestion.stripepay;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.airbnb.lottie.LottieAnimationView;
import com.stripe.android.payments.paymentlauncher.PaymentLauncher;
import com.stripe.android.payments.paymentlauncher.PaymentResult;
import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.valmedor.tarotutil.TarotUtils;

import app.payment.chat.LoadTransactionsTask;
import app.askquestion.listeners.DismissCountdownListener;

public final class StripeSaveCardPaymentCallback implements PaymentLauncher.PaymentResultCallback {

    public final StripeSaveCardListActivity activity;

    public StripeSaveCardPaymentCallback(StripeSaveCardListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPaymentResult(PaymentResult paymentResult) {
        String callbackText;
        // Only the canceled and failed branches set this, so a completed or unknown result is
        // never reported as a failure.
        boolean shouldLogPaymentFailure = false;

        if (paymentResult instanceof PaymentResult.Completed) {
            Context ctx = activity.activity;
            Toast.makeText(ctx, ctx.getString(R.string.your_payment_successfull_chat),
                    Toast.LENGTH_LONG).show();

            // The dialog is kept on the activity rather than in a local variable, so the activity
            // holds it; each completed result replaces the previous reference.
            activity.timerDialog = new Dialog(activity);
            activity.timerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            // getWindow can return null, hence the guard; a transparent background lets the
            // layout's own shape show through.
            if (activity.timerDialog.getWindow() != null) {
                activity.timerDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            activity.timerDialog.setContentView(R.layout.dialog_fetching_payment_info);
            activity.timerDialog.setCancelable(false);
            activity.timerDialog.setCanceledOnTouchOutside(false);
            activity.timerDialog.setCancelable(false);
            activity.timerDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            activity.timerDialog.getWindow().setGravity(Gravity.CENTER);
            // The lookups come after setContentView, because before it the dialog has no layout
            // and these calls would return null.
            TextView tvTimer = activity.timerDialog.findViewById(R.id.tvTimer);
            TextView tvMessage = activity.timerDialog.findViewById(R.id.tvMessage);
            TextView tvWarning = activity.timerDialog.findViewById(R.id.tvWarning);
            LottieAnimationView ivLoader = activity.timerDialog.findViewById(R.id.ivLoader);
            LottieAnimationView ivSuccess = activity.timerDialog.findViewById(R.id.ivSuccess);
            LinearLayout lnrLayoutSuccessMsg = activity.timerDialog.findViewById(R.id.llSuccessMsg);
            TextView tvTransactionId =  activity.timerDialog.findViewById(R.id.tvTransactionId);
            TextView tvTransactionDate =  activity.timerDialog.findViewById(R.id.tvTransactionDate);
            TextView tvCongratulations = activity.timerDialog.findViewById(R.id.tvCongratulations);
            // Invisible rather than gone, so it still takes its space in the layout; it and the
            // other views are passed to LoadTransactionsTask below.
            tvCongratulations.setVisibility(View.INVISIBLE);

            // Posting through the main looper makes the task run on the UI thread, where it can
            // touch the dialog's views.
            Handler handler = new Handler(Looper.getMainLooper());
            Runnable loadDataTask = new LoadTransactionsTask(activity, tvTimer,tvMessage,tvWarning,ivLoader,ivSuccess,lnrLayoutSuccessMsg,tvTransactionId,tvTransactionDate,tvCongratulations);
            handler.postDelayed(loadDataTask, 3000); 

            // 600000 ms is ten minutes, and the timer gets tvTimer to display. start() returns the
            // same timer, so it can be kept for the dismiss listener.
            final CountDownTimer timer = new PaymentTimer(activity, 600000, tvTimer).start();
            // Showing a dialog for a finishing activity can throw, so showing is skipped then; the
            // delayed task and the timer still run.
            if (!activity.isFinishing()) {
                activity.timerDialog.show();
            }
            // The listener receives the timer, so dismissing the dialog can act on the running
            // countdown.
            activity.timerDialog.setOnDismissListener(new DismissCountdownListener(timer,1));

            callbackText = "Completed!";
        } else if (paymentResult instanceof PaymentResult.Canceled) {
            // Hides the shared TarotUtils progress dialog before telling the user.
            TarotUtils.hideProgressDialog();
            Context ctx = activity.activity;
            Toast.makeText(ctx, ctx.getString(R.string.payment_canceled_chat),
                    Toast.LENGTH_LONG).show();
            shouldLogPaymentFailure = true;
            callbackText = "Canceled!";

        } else if (paymentResult instanceof PaymentResult.Failed) {

            TarotUtils.hideProgressDialog();
            activity.showPaymentFailedDialog();
            // The cast holds because of the instanceof check above. If the throwable's message is
            // null, concatenation produces "Failed: null".
            PaymentResult.Failed paymentResultFailed = (PaymentResult.Failed) paymentResult;
            shouldLogPaymentFailure = true;
            String error = paymentResultFailed.getThrowable().getMessage();
            callbackText ="Failed: " + error;
            Toast.makeText(activity.activity, callbackText, Toast.LENGTH_LONG).show();
        } else {
            // An unrecognised result subtype leaves an empty text and tracks no failure.
            callbackText = "";
        }
        // Example: a canceled payment sends "Canceled!" to trackPaymentFailed, and a failure sends
        // "Failed: " plus the error message.
        if (shouldLogPaymentFailure) {
            activity.trackPaymentFailed(callbackText);
        }
    }
}
