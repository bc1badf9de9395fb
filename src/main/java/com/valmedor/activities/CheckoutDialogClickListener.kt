/*
 * Closes the checkout result dialog when its button is tapped, then decides where the user goes
 * next. On a successful payment it checks the checkout's navigation source first and only then its
 * operation type. Depending on the case, it restarts the main screen, returns a result to the
 * caller, stores purchase flags for a chat or call flow, or opens a summary screen. On a failed
 * payment it only flags the failure. Only the ask-a-question source also finishes straight away on
 * failure.
 */
package com.valmedor.activities

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.valmedor.gemsservice.SummaryActivity
import com.valmedor.model.enums.FromNavigation
import com.valmedor.model.enums.OperationType
import com.valmedor.util.Constants
import com.valmedor.util.Logger
import com.valmedor.util.UtilsKotlin

/**
 * fromPaymentResult selects the success routing or the failure path. All state read or written
 * lives on the passed CheckoutAllPayments.
 */
class CheckoutDialogClickListener(private val dialog: AlertDialog, private val fromPaymentResult: Boolean,
                                  internal val activity: CheckoutAllPayments) : View.OnClickListener {
    override fun onClick(view: View) {
        // The dialog is dismissed before any branch, so it is closed even when the activity
        // finishes or is replaced below.
        dialog.dismiss()
        if (fromPaymentResult) {
            if (activity.fromNavigation == FromNavigation.FromCashBackOfferPopUp.value) {
                Logger.writeLog("CheckoutAllPayments", "FromCashBackOfferPopUp")
                val intent = Intent(activity, MainActivity::class.java)
                // CLEAR_TASK together with NEW_TASK starts the main screen as the only activity of
                // a fresh task. finishAffinity then also finishes this activity and those below it
                // with the same affinity.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                activity.startActivity(intent)
                activity.finishAffinity()
            } else if(activity.fromNavigation == FromNavigation.FromBookPujaDetails.value) {
                // Inside this branch, a false isFromChat means isFromVideoCall was true, so the
                // ternary below picks the video key.
                if(activity.isFromChat || activity.isFromVideoCall) {
                    val sharedPrefUtil = activity.sharedPrefUtil
                    sharedPrefUtil.saveGenericBoolean(if(activity.isFromChat)
                        "IS_PUJA_PURCHASED_FROM_CHAT" else "IS_PUJA_PURCHASED_FROM_VIDEO", true)
                    // A null order id is stored as an empty string.
                    sharedPrefUtil.saveGenericString("PURCHASED_PUJA_ORDER_ID", activity.orderId ?: "")
                    sharedPrefUtil.saveGenericString("DETAIL_FOR_SANKALAP", activity.sankalapDetail)
                    sharedPrefUtil.saveGenericBoolean("isFromVipPuja", activity.isVipPuja)
                    activity.finish()
                }else {
                    // When the puja was booked outside chat or video, the caller receives the
                    // order id as a RESULT_OK extra instead of shared-pref flags.
                    val intent = Intent()
                    intent.putExtra("ORDER_ID", activity.orderId)
                    activity.setResult(Activity.RESULT_OK, intent)
                    activity.finish()
                }
            } else if (activity.fromNavigation == FromNavigation.FromGemsCartCheck.value) {
                // The cart id is cleared before either path, so both the chat/call path and the
                // summary path start without it.
                UtilsKotlin.clearCartId(activity)
                if (activity.isFromChat || activity.isFromVideoCall || activity.isFromAudioCall) {
                    val sharedPrefUtil = activity.sharedPrefUtil
                    // Audio calls enter this branch too, and because only isFromChat picks the
                    // key, an audio-call purchase is stored under the video key.
                    sharedPrefUtil.saveGenericBoolean(if(activity.isFromChat)
                        "IS_GEMS_PURCHASED_FROM_CHAT" else "IS_GEMS_PURCHASED_FROM_VIDEO", true)
                    sharedPrefUtil.saveGenericString("PURCHASED_GEMS_ORDER_ID", activity.orderId ?: "")
                }else {
                    activity.startActivity(Intent(activity, SummaryActivity::class.java)
                        .putExtra("orderId", activity.orderId)
                        .putExtra("isFromPayment", true)
                        .putExtra("cartId", activity.cartId))
                }
                // This finish runs for both gems paths, after SummaryActivity has been started in
                // the non-call case.
                activity.finish()
            } else if (activity.opertionType == OperationType.LiveSession.value || activity.opertionType == OperationType.GIFT.value) {
                // The activity's own launching intent is reused as the result data, with the
                // success flag added to it.
                activity.intent.putExtra(Constants.paymentSuccessKey, true)
                activity.setResult(Activity.RESULT_OK, activity.intent)
                activity.finish()
            } else if (activity.fromNavigation == FromNavigation.FromAskAQuestion.value) {
                activity.finishWithOrderResult()
            } else {
                activity.openNextScreen()
            }
        } else {
            // The failure flag is set for every source. The activity stays open unless it came
            // from ask-a-question.
            activity.isResultFailed = true
            if (activity.fromNavigation == FromNavigation.FromAskAQuestion.value) {
                activity.finishWithOrderResult()
            }
        }

    }

}
