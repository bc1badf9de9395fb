/*
 * Handles the extend dialog's two outcomes. Choosing a gateway closes the dialog and starts
 * payment for the chosen plan, sending 0 for a null plan id or amount. Dismissing it resets the
 * invite resume time, adds the paused span to chatTimeHelper and ends the chat for insufficient
 * funds.
 */
package com.valmedor.communication.activities

import com.valmedor.communication.dialog.CustomLiveSessionCallExtendDialog
import com.valmedor.model.response.GatewayPreferencesData
import com.valmedor.model.response.PlanViewModel
import com.valmedor.util.AppPref
import com.valmedor.util.Constants

class GatewaySelectionListener internal constructor(
    private val chatActivity: ChatActivity
) : CustomLiveSessionCallExtendDialog.AlertDialogListener {
    override fun onGatewaySelected(selectedGateway: GatewayPreferencesData, planViewModel: PlanViewModel) {
        val a = this.chatActivity
        a.extendDialog.cancelAndDismiss()
        val chatScreen = a.chatScreen
        if (chatScreen != null) {
            chatScreen.startPaymentActivity(
                a.chatType, planViewModel.id ?: 0, planViewModel.amount ?: 0.0, selectedGateway.gatewayId,
                selectedGateway.text, planViewModel
            )
        }
    }

    override fun onDialogDismissed() {
        val a = this.chatActivity
        a.extendDialog.cancelAndDismiss()
        a.roomCreation?.updateInviteResumeTime(a.psychicSummary.expertId, 0L, AppPref.getStringPref(a.chatActivityContext, "invite_key"))

        val pausedTimeOnEntry = a.tinyDb.getLong("pause_time")

        // The span runs from pause_time to the offset clock and is passed in whole seconds: 90500
        // ms becomes 90.
        val duration = (System.currentTimeMillis() + Constants.lastSyncTime) - pausedTimeOnEntry
        a.chatTimeHelper.addPausedDuration(a.chatActivityContext, duration / 1000)
        a.endChatInsufficientFund()
    }
}
