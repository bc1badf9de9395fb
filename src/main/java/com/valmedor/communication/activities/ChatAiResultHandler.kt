/*
 * Turns task results into ChatAiActivity updates, with one instance per action value. Progress
 * actions turn the running byte total of a snapshot into a delta for the dialog, keeping the last
 * total as per-instance state, so one handler should follow one transfer. Action 3 either cancels
 * the session subscription or stops timers and checks for an idle extension. The default branch
 * refreshes the payment gateway list and, when isIndianUser returns false, derives the session
 * payment flags kept in shared preferences.
 */
package com.valmedor.communication.activities

import com.google.firebase.storage.FileDownloadTask
import com.google.firebase.storage.UploadTask
import com.valmedor.AppController
import com.valmedor.activities.UiHelpers
import com.valmedor.model.response.PaymentGatewayResponseModel

/**
 * Callback for ChatAiActivity selected by [action]:
 * 0 reports upload progress, 1 and 2 report download progress to the progress dialog,
 * 3 handles the session cancel result, and the default applies the received payment gateways.
 */
class ChatAiResultHandler(
    val activity: ChatAiActivity,
    val action: Int
) : Function1<Any?, Unit> {

    /**
     * Running total from the previous snapshot; it starts at 0, so the first delta is the whole
     * count.
     */
    private var lastBytesTransferred = 0L

    /**
     * Example: totals 100, 250, 400 give deltas 100, 150, 150, so the dialog, which takes
     * increments, ends at 400.
     */
    private fun progressDelta(total: Long): Long {
        val delta = total - lastBytesTransferred
        lastBytesTransferred = total
        return delta
    }

    /**
     * Each action expects its own type for result. A different type throws ClassCastException from
     * the cast.
     */
    override fun invoke(result: Any?) {
        when (action) {
            0 -> {
                val taskSnapshot = result as UploadTask.TaskSnapshot
                activity.progressBarDialog!!.incrementProgress(progressDelta(taskSnapshot.bytesTransferred))
            }
            1 -> {
                val taskSnapshot = result as FileDownloadTask.TaskSnapshot
                activity.progressBarDialog!!.incrementProgress(progressDelta(taskSnapshot.bytesTransferred))
            }
            2 -> {
                val taskSnapshot = result as FileDownloadTask.TaskSnapshot
                activity.progressBarDialog!!.incrementProgress(progressDelta(taskSnapshot.bytesTransferred))
            }
            3 -> {
                // A null result is treated like false and takes the timer branch.
                val readyToCancel = result as Boolean?
                if (readyToCancel == true) {
                    activity.cancelSessionSubscription()
                } else {
                    activity.stopChatTimers()
                    activity.checkIdleAndExtend()
                }
            }
            else -> {
                val gatewaysResponse = result as PaymentGatewayResponseModel?
                activity.chatScreen!!.paymentGateways.clear()
                activity.chatScreen!!.paymentGateways.addAll(activity.aiChatViewModel.gateways)
                activity.chatScreen!!.setupPaymentGatewaysIfFromAiRecyclerview(activity.expertId)
                if (!activity.isIndianUser()) {
                    // A missing chatHelper counts as a start time of 0, so the chat is treated as
                    // fresh.
                    val startTime = activity.chatHelper?.chatStartTime ?: 0L
                    val isFreshChat = startTime <= 0L
                    activity.isAiChatActive = isFreshChat
                    if (isFreshChat) {
                        AppController.getInstance().logger.writeLog(ChatAiActivity.LOG_TAG,
                            "fresh chat so checking for initial settings of subscription flow")
                        // Session flags: API is true when collectGatewayPreferences returns a
                        // non-empty list, and USER mirrors hasEnabledGateway.
                        val gateways = activity.collectGatewayPreferences()
                        activity.sharedPrefUtil.saveGenericBoolean("IS_PAYMENT_SUBSCRIPTION_ENABLED_FOR_SESSION_API", !gateways!!.isEmpty())
                        activity.sharedPrefUtil.saveGenericBoolean("IS_PAYMENT_SUBSCRIPTION_ENABLED_FOR_SESSION_USER", activity.hasEnabledGateway())
                        val isInChatActive = activity.sharedPrefUtil.getGenericBoolean("IS_PAYMENT_SUBSCRIPTION_ENABLED_FOR_SESSION_API") &&
                                activity.sharedPrefUtil.getGenericBoolean("IS_PAYMENT_SUBSCRIPTION_ENABLED_FOR_SESSION_USER")
                        // The WS payment flow is shown unless both flags hold; for example API
                        // true and USER false saves SHOW_WS_PAYMENT_FLOW as true.
                        activity.sharedPrefUtil.saveGenericBoolean("SHOW_WS_PAYMENT_FLOW", !isInChatActive)
                        AppController.getInstance().logger.writeLog(ChatAiActivity.LOG_TAG, "inChatPaymentSubscriptionActive: $isInChatActive")
                        AppController.getInstance().logger.writeLog(ChatAiActivity.LOG_TAG, "IS_PAYMENT_SUBSCRIPTION_ENABLED_FOR_SESSION_API: ${activity.sharedPrefUtil.getGenericBoolean("IS_PAYMENT_SUBSCRIPTION_ENABLED_FOR_SESSION_API")}")
                        UiHelpers.logWithBoolean("IS_PAYMENT_SUBSCRIPTION_ACTIVE: ", activity.sharedPrefUtil.getGenericBoolean("IS_PAYMENT_SUBSCRIPTION_ENABLED_FOR_SESSION_USER"), AppController.getInstance().logger, ChatAiActivity.LOG_TAG)
                        // A fresh chat also resets the auto-payment timer flag and the repeat
                        // count for the session.
                        activity.sharedPrefUtil.saveGenericBoolean("IS_AUTO_PAYMENT_TIMER_STARTED", false)
                        activity.sharedPrefUtil.saveGenericInt(0, "AUTO_PAYMENT_REPEAT_COUNT_IN_SESSION")
                    } else if (!activity.isFreeChat && !activity.hasPendingExtend) {
                        activity.sharedPrefUtil.saveGenericBoolean("IS_PAYMENT_SUBSCRIPTION_ENABLED_FOR_SESSION_USER", activity.hasEnabledGateway())
                        val gateways2 = activity.collectGatewayPreferences()
                        activity.sharedPrefUtil.saveGenericBoolean("IS_PAYMENT_SUBSCRIPTION_ENABLED_FOR_SESSION_API", gateways2 != null && !gateways2.isEmpty())
                        val isInChatActive2 = activity.sharedPrefUtil.getGenericBoolean("IS_PAYMENT_SUBSCRIPTION_ENABLED_FOR_SESSION_API") &&
                                activity.sharedPrefUtil.getGenericBoolean("IS_PAYMENT_SUBSCRIPTION_ENABLED_FOR_SESSION_USER")
                        activity.sharedPrefUtil.saveGenericBoolean("SHOW_WS_PAYMENT_FLOW", !isInChatActive2)
                    } else {
                        // Otherwise only the API flag is cleared; the USER flag and
                        // SHOW_WS_PAYMENT_FLOW keep their saved values.
                        activity.sharedPrefUtil.saveGenericBoolean("IS_PAYMENT_SUBSCRIPTION_ENABLED_FOR_SESSION_API", false)
                    }
                }
            }
        }
    }
}
