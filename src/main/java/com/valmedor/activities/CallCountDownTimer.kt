/*
 * Runs the paid call's countdown, ticking about once a second. Each tick decides whether the plan
 * extension view shows, formats the remaining time two ways and posts each string to the UI thread
 * as a PsyVideoCallTimerTask. When time runs out, it either records the fund shortage and opens an
 * extend dialog built from the activity's plans, gateways and stored psychic model, or charges the
 * insufficient fund directly.
 */
package com.valmedor.activities

import android.annotation.SuppressLint
import android.content.Context
import android.os.CountDownTimer
import android.view.View
import com.valmedor.util.SharedSteps
import com.valmedor.AppController
import com.valmedor.communication.dialog.CustomLiveSessionCallExtendDialog
import com.valmedor.model.enums.ChatPaymentType
import com.valmedor.model.enums.OperationType
import com.valmedor.model.response.Items
import com.valmedor.util.AppPref
import com.valmedor.util.Constants
import java.util.concurrent.TimeUnit

class CallCountDownTimer(millisInFuture: Long, private val activity: PsyVideoCallActivity) :
    CountDownTimer(millisInFuture, 1000) {
    override fun onFinish() {
        AppController.getInstance().logger.writeLog(
            "Chat Timer:",
            "time is finished"
        )
        // Because && binds tighter than ||, the extend path runs when chat and call are both
        // enabled, or when the wallet is loaded, or when an offer was shown; any one of these is
        // enough.
        if (Constants.isChatEnabled && Constants.isCallEnabled || Constants.isWalletLoaded || Constants.isOfferShown) {
           activity.tinyDB.putBoolean("is_payment_insufficient", true)
            activity.savePauseTime()
            // The remote payment status is updated only when a call-creation object exists, using
            // the stored invite key, payment type key and expert id.
            if (null != activity.videoCallCreation) activity.videoCallCreation!!.updatePaymentStatus(
                ChatPaymentType.INSUFFICIENT_FUND.value,
                AppPref.getStringPref(activity, "video_invite_key"),
                activity.paymentTypeKey, activity.expertId
            )
            val timeIntervalSeconds: Long = Constants.reconnectIntervalSeconds
            activity.extendDialog = CustomLiveSessionCallExtendDialog(
                activity,
                timeIntervalSeconds,
                VideoCallExtendDialogListener(activity),
                activity.cleverTapTrackingEvent
            )
            // The dialog message is the psychic's display name, or an empty string when there is
            // no summary or no name.
            val message = if (null != activity.psychicSummary) {
                if (activity.psychicSummary?.displayName != null) activity.psychicSummary?.displayName else ""
            } else {
                ""
            }
            // Rebuilt from JSON saved in preferences, so the model can be null when nothing usable
            // was stored.
            val psyModel: Items? = com.google.gson.Gson().fromJson(
                AppPref.getStringPref(activity, "PSYCHIC_MODEL_FOR_CHAT_ACTIVITY"),
                Items::class.java
            )
            val isLowPricePayment = activity.getSharedPreferences("Dashaspeaks", Context.MODE_PRIVATE)
                .getBoolean("show_low_price_payment_dialog", false)
            if (activity.extendDialog != null) activity.extendDialog!!.message = message!!
            if (activity.extendDialog != null) activity.extendDialog?.paymentGateways = activity.planCache
            if (activity.extendDialog != null) activity.extendDialog?.plans = activity.selectedPlans
            if (activity.extendDialog != null) activity.extendDialog?.psyModel = psyModel
            if (activity.extendDialog != null) activity.extendDialog?.lowPriceOffer = isLowPricePayment
            if (activity.extendDialog != null) activity.extendDialog?.operationType =
                OperationType.VIDEOCALL.value

            // Shown last, after every field is set, so the dialog opens with its message,
            // gateways, plans, model, offer flag and operation type in place.
            if (activity.extendDialog != null) activity.extendDialog?.showDialog()
        } else {
            // When none of those conditions hold, the shortfall is charged directly and no extend
            // dialog appears.
            activity.chargeInsufficientFund()
        }
    }

    override fun onTick(millisUntilFinished: Long) {
        val totalTimeLeftInSeconds = millisUntilFinished / 1000
        activity.shouldRefreshConfig = activity.sharedPrefUtil.getGenericBoolean("is_show_chat_extension")
        // The plan area is considered only when the extension setting is on, at least one
        // extension recharge failed, the whole minutes left are under minPaidMins and more than 10
        // seconds remain. For example, 125000 ms gives 2 whole minutes and 125 seconds, which
        // qualifies when minPaidMins is 3.
        if (activity.shouldRefreshConfig && Constants.chatExtendsRcrgFailedCount > 0L && millisUntilFinished / (60 * 1000) < activity.minPaidMins && totalTimeLeftInSeconds > 10) {

            // the extension view is shown only while the payment methods are hidden
            if (activity.binding.paymentMethodsView.visibility == View.VISIBLE) {
                activity.binding.planLayout.visibility = View.GONE
            } else {
                activity.binding.planLayout.visibility = View.VISIBLE
            }
        } else {
            // Outside that window, both the plan layout and the payment methods are hidden.
            activity.binding.planLayout.visibility = View.GONE
            activity.binding.paymentMethodsView.visibility = View.GONE
        }
        // Minutes and zero-padded seconds, so 125000 ms becomes 2:05.
        @SuppressLint("DefaultLocale") val timerDisplayText =
            if (millisUntilFinished <= 0) "0:00" else "${totalTimeLeftInSeconds.toInt() / 60}:${
                String.format(
                    "%02d",
                    totalTimeLeftInSeconds.toInt() % 60
                )
            }"
        activity.runOnUiThread(
            PsyVideoCallTimerTask(
                activity,
                timerDisplayText,
                0
            )
        )
        // Each part is zero-padded to two digits. 3725000 ms gives 1 hour, 62−60=2 minutes and
        // 3725−3720=5 seconds, so 01:02:05.
        val secDisplayText = String.format(
            "%02d:%02d:%02d",
            TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
            TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
                    - TimeUnit.HOURS.toMinutes(
                TimeUnit.MILLISECONDS.toHours(
                    millisUntilFinished
                )
            ),
            TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)
                    - TimeUnit.MINUTES.toSeconds(
                TimeUnit.MILLISECONDS.toMinutes(
                    millisUntilFinished
                )
            )
        )
        activity.runOnUiThread(
            PsyVideoCallTimerTask(
                activity,
                secDisplayText,
                1
            )
        )
    }

    companion object {
        const val DEFAULT_STATE = 0
    }

}
