/*
 * Handles the extend dialog for ChatAiActivity. Choosing a gateway and a plan closes the dialog
 * and starts payment, while dismissing it resumes the chat timer after crediting the time spent
 * paused.
 */
package com.valmedor.communication.activities

import com.valmedor.communication.dialog.CustomLiveSessionCallExtendDialog
import com.valmedor.model.response.GatewayPreferencesData
import com.valmedor.model.response.PlanViewModel
import com.valmedor.util.Constants

class PaymentDialogListener(private val activity: ChatAiActivity) : CustomLiveSessionCallExtendDialog.AlertDialogListener
{
    override fun onGatewaySelected(gatewayData: GatewayPreferencesData?, planViewModel: PlanViewModel?)
    {
        // A gateway and a plan are both required; if either is null the selection is ignored and
        // the dialog stays open. A missing plan id or amount falls back to 0 or 0.0.
        if (gatewayData == null || planViewModel == null) return
        activity.extendDialog!!.cancelAndDismiss()
        activity.chatScreen?.startAiPaymentActivity(activity.expertId,planViewModel.id?:0,planViewModel.amount?:0.0,gatewayData.getGatewayId(),gatewayData.getGatewayName(),planViewModel)
    }

    override fun onDialogDismissed()
    {
        activity.extendDialog!!.cancelAndDismiss()
        val pauseTimeStamp = activity.tinyDb.getLong("pause_time")
        // The pause length is measured from the stored pause_time against the sync-adjusted clock
        // and passed in whole seconds, so 65,400 ms becomes 65, before the timer restarts.
        val elapsedTime = System.currentTimeMillis() + Constants.lastSyncTime - pauseTimeStamp
        activity.chatHelper!!.addPauseTime(activity.activityContext!!,(elapsedTime / 1000))
        activity.startChatTimer()
    }
}
