/*
 * Decides whether to enqueue a user's session by checking one realtime-database value. Unless that
 * value blocks it, calls UserSessionQueueHelper.enqueueSession with the status and queue number
 * given at construction.
 */
package com.valmedor.sessionqueuehelper

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener

class UserStatusListener(
    private val helper: UserSessionQueueHelper,
    private val userID: Int,
    private val status: Int,
    private val queueNumber: String
) : ValueEventListener {

    override fun onDataChange(snapshot: DataSnapshot) {

        if (snapshot.exists()) {

            // Only an existing value of exactly 1 stops enqueueing; a missing node, or a value
            // such as 0 or 2, falls through to enqueueSession. A non-Long value throws.
            if(snapshot.value == null || (snapshot.value as Long) == 1L){
                return
            }
        }

        UserSessionQueueHelper.enqueueSession(helper, userID, status, queueNumber)
    }

    override fun onCancelled(error: DatabaseError) {

    }
}
