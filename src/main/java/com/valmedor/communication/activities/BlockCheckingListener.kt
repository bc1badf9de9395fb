/*
 * Runs after the user block check finishes. It records a chat queue session for the current expert
 * and adds that expert to the archived queue with no reach-out. Then it leaves for the main
 * screen.
 */
package com.valmedor.communication.activities

import com.valmedor.communication.ui.UserBlockCheck
import com.valmedor.model.enums.OperationType
import com.valmedor.model.enums.QueueReachOut
import com.valmedor.util.UtilsKotlin

class BlockCheckingListener(private val activity: ChatAiActivity) : UserBlockCheck.UserBlockCheckListener {
    override fun onCheckComplete(checkResult: Float) {
        activity.userSessionQueueHelper?.updateQueueSession(
            activity.items?.eid ?: 0, 0,
            activity.userInfo,
            OperationType.CHAT.value
        )
        UtilsKotlin.addArchivedExpertToQueue(
            activity.mActivity,
            activity.userInfo!!,
            activity.items?.eid ?: 0,
            activity.items!!,
            QueueReachOut.NONE.value,
            OperationType.CHAT.value
        )
        activity.openMainActivity()
    }
}
