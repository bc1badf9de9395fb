/*
 * Reads one queue-time value from the database, adjusts it with the expert's wtstmp, stores the
 * result in both the shared constant and the activity, then detaches itself.
 */
package com.valmedor.activities

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.valmedor.util.Constants
import com.valmedor.util.UtilsKotlin

class ExpertQueueTimeListener(private val activity: EvneVikActivity) : ValueEventListener {

    override fun onCancelled(error: DatabaseError) {
        EvneVikActivity.removeQueueListener(activity)
    }

    override fun onDataChange(snapshot: DataSnapshot) {
        // Missing or null data skips the update, but the listener is still removed below.
        if (snapshot.exists() && snapshot.value != null) {
            // The stored value must be a Long, and any other type throws here.
            val status = snapshot.value as Long
            // A null expertItems or wtstmp is passed as 0.
            val adjustedRequestId = UtilsKotlin.adjustWaitTime(
                status.toInt(),
                activity.expertItems?.wtstmp ?: 0L
            )
            Constants.pendingRechargeCount = adjustedRequestId
            activity.pendingRequestId = adjustedRequestId
        }
        EvneVikActivity.removeQueueListener(activity)
    }
}
