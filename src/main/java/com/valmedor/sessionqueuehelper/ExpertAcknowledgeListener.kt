/*
 * Watches an expert's queue acknowledgement value and reports it through applyExpertAcknowledge. A
 * value of 1 reports true, an absent node reports false, and any other existing value reports
 * nothing.
 */
package com.valmedor.sessionqueuehelper

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.valmedor.AppController

internal class ExpertAcknowledgeListener(
    private val helper: UserSessionQueueHelper,
    private val expertId: Int,
) :
    ValueEventListener {
    override fun onDataChange(snapshot: DataSnapshot) {
        if (snapshot.exists()) {
            if (snapshot.value != null) {
                // The value arrives as Long.
                val eack = snapshot.value as Long
                AppController.getInstance().logger.writeLog("UserSessionQueueHelper", "getExpertAcknowledgeValueListener: eack = $eack")
                if (eack == 1L) {
                    UserSessionQueueHelper.applyExpertAcknowledge(helper, expertId, true)
                }
            }

            // After any existing value, the helper's stored listener is detached from
            // users/expertId/queue/eack/currentQueue. That path is rebuilt here and must match the
            // one the listener was attached to, or it stays attached.
            if (helper.expertAcknowledgeListener != null) {
                val ackPathReference =
                    AppController.getInstance().usersReference.child(expertId.toString() + "")
                        .child("queue").child("eack")
                ackPathReference.child(helper.currentQueue.toString()).removeEventListener(
                    helper.expertAcknowledgeListener!!,
                )
            }
        } else {
            UserSessionQueueHelper.applyExpertAcknowledge(helper, expertId, false)
        }
    }

    override fun onCancelled(databaseError: DatabaseError) {
    }
}
