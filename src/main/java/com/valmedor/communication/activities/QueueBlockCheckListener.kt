/*
 * When the block check completes, updates the session queue for the expert with queueId, adds the
 * expert to the archived queue with QueueReachOut.NONE, then returns to the main screen.
 */
package com.valmedor.communication.activities

import com.valmedor.communication.ui.UserBlockCheck
import com.valmedor.model.enums.QueueReachOut
import com.valmedor.util.UtilsKotlin

class QueueBlockCheckListener internal constructor(
    private val chatActivity: ChatActivity,
    private val queueId: Int
) : UserBlockCheck.UserBlockCheckListener {
    override fun onCheckComplete(charge: Float) {
        val b = chatActivity
        b.userSessionQueueHelper.updateQueue(b.psychicItems.eid, 0, b.accountViewModel, queueId)
        UtilsKotlin.addArchivedExpertToQueue(b.mActivity, b.accountViewModel, b.psychicItems.eid, b.psychicItems, QueueReachOut.NONE.value, queueId)
        b.navigateToMain()
    }
}
