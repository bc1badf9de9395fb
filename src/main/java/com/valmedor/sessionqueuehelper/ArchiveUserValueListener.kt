/*
 * Reads a snapshot keyed by expert id and takes only its first entry. For that expert it starts a
 * one-time read of this helper's user entry under the expert's queue "lst" path. The result goes
 * to ArchivedExpertListener, which shares the same helper instance.
 */
package com.valmedor.sessionqueuehelper

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.valmedor.AppController
import com.valmedor.util.SharedSteps

class ArchiveUserValueListener(
    private val helper: UserSessionQueueHelper
) : ValueEventListener {

    override fun onDataChange(dataSnapshot: DataSnapshot) {
        AppController.getInstance().logger.writeLog("UserSessionQueueHelper", "getUserArchiveValueListener")

        if (dataSnapshot.exists() && dataSnapshot.value != null) {
            // The cast assumes the node holds a map. Which entry counts as "first" follows the
            // map's iteration order, not any order stored in the database.
            val map = dataSnapshot.value as HashMap<String, Object>

            // Process archived user
            for (entry in map) {
                AppController.getInstance().logger.writeLog("UserSessionQueueHelper", "getUserArchiveValueListener: expertId = ${entry.key}")
                // Each key must be a numeric string. A key that is not numeric makes toInt throw,
                // and nothing here catches that exception.
                val expertId = entry.key.toInt()
                AppController.getInstance().logger.writeLog("UserSessionQueueHelper", "addArchiveUserToListAndStartUTCListener")
                val archivedExpertListener = ArchivedExpertListener(helper, expertId)
                SharedSteps.childPath(expertId, AppController.getInstance().usersReference, "queue", "lst", "")
                    .child(helper.userId.toString())
                    .addListenerForSingleValueEvent(archivedExpertListener)
                break // Process only first archived expert
            }
        }
    }

    override fun onCancelled(databaseError: DatabaseError) {
        // no-op
    }
}
