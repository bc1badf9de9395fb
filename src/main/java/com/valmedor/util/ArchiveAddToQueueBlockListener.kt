/*
 * Handles the result of a block and balance check by preparing an item for a new session. When the
 * balance is sufficient, it clears the user's rooms, resets the item's archived and emergency
 * flags and applies an offer. It then either opens the AI chat screen or passes the session to the
 * queue helper, using the values given at construction. When the balance is short, nothing
 * happens.
 */
package com.valmedor.util

import android.app.Activity
import android.content.Intent
import com.google.gson.Gson
import com.valmedor.communication.activities.ChatAiActivity
import com.valmedor.communication.ui.UserBlockCheckingOptimized
import com.valmedor.model.enums.PsyOnlineStatus
import com.valmedor.model.response.AccountViewModel
import com.valmedor.model.response.Items
import com.valmedor.sessionqueuehelper.UserSessionQueueHelper

class ArchiveAddToQueueBlockListener(
    val accountViewModel: AccountViewModel,
    val items: Items?,
    val activity: Activity,
    val sessionQueueHelper: UserSessionQueueHelper,
    val sessionId: Int,
    val operationType: Int,
    val queuePosition: Int): UserBlockCheckingOptimized.UserBlockCheckListener{
    override fun onUserBlocked() {

    }

    override fun onStatusChecked(
        status: Int,
        amount: Float,
        balanceSufficient: Boolean
    ) {
        if(balanceSufficient) {
            UtilsKotlin.clearRoomsForUser(accountViewModel.user.userId.toString())
            // Items must be non-null once the balance is sufficient, or !! throws
            // NullPointerException; after this line the smart cast lets items be used without !!.
            items!!.isArchivedExpert = false
            // For the Unavailable status the emergency flag keeps whatever value it already had.
            if (status != PsyOnlineStatus.Unavailable.value) {
                items.isEmergencyChat = false
            }
            // The offer is applied before the branch, so both the AI chat path and the queue path
            // get the item after this call.
            UtilsKotlin.applyOfferToItem(activity, items)

            if (items.isAiEnabled) {
                // The whole item travels to the chat screen as Gson JSON under the "psy_model"
                // extra.
                activity.startActivity(
                    Intent(
                        activity,
                        ChatAiActivity::class.java
                    ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .putExtra("psy_model", Gson().toJson(items))
                )
                activity.finishAffinity()
            } else {
                // In the non-AI path, the constructor's sessionId, operationType and queuePosition
                // are forwarded along with the status that was just checked.
                sessionQueueHelper.addToQueue(
                    sessionId,
                    operationType,
                    accountViewModel,
                    items,
                    status,
                    queuePosition
                )
            }
        }
    }
}
