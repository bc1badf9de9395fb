package com.valmedor.sessionqueuehelper

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.valmedor.AppController

/**
 * One read of the expert's eack entry for this user when the acknowledgement timer ends
 * (ExpertObdCallTimer). A value of 1 applies the acknowledgement; anything else means the expert
 * never acknowledged, so the user leaves that expert's list.
 */
internal class ExpertAckValueListener(
    private val helper: UserSessionQueueHelper,
    private val expertId: Int,
    private val callType: Int,
    private val sessionKey: String
) : ValueEventListener {

    override fun onDataChange(snapshot: DataSnapshot) {
        val acknowledged = snapshot.exists() && (snapshot.value as? Long) == 1L
        AppController.getInstance().logger.writeLog(
            "UserSessionQueueHelper",
            "expert $expertId acknowledged $sessionKey (type $callType): $acknowledged"
        )
        UserSessionQueueHelper.applyExpertAcknowledge(helper, expertId, acknowledged)
        if (!acknowledged) {
            helper.removeFromQueue(expertId)
        }
    }

    override fun onCancelled(error: DatabaseError) {
    }
}
