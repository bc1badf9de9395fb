/*
 * Handles one read of an expert's queue data. When data exists, it appends an audit record under
 * arque, keyed by expert, user and a time-based id, holding resultCode and the raw value. It also
 * refreshes the psychic fragment's queue timer if the app is in the foreground. onDataChange then
 * calls onQueueUpdated, and both outcomes, including cancellation, end with finishQueueCheck for
 * the expert.
 */
package com.valmedor.sessionqueuehelper

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.valmedor.AppController
import com.valmedor.util.Constants
import com.valmedor.util.UtilsKotlin

    /**-----------------------------------------------------------------------------------------------------------
     *                  CUSTOM EVENT LISTENER CLASSES
     * -----------------------------------------------------------------------------------------------------------
     * *Expert Queue Value Listener Class to update status data
     *----------------------------------------------------------------------------------------------------------*/
    internal class ExpertQueueValueListener(
        private val helper: UserSessionQueueHelper,
        private val expertId: Int,
        private val resultCode: Int
    ) : ValueEventListener {
        override fun onDataChange(snapshot: DataSnapshot) {
            if (snapshot.exists() && snapshot.value != null) {
                // The key is the current millis plus Constants.lastSyncTime; for example,
                // 1,700,000 and 300 give 1700300.
                val randomId = System.currentTimeMillis() + Constants.lastSyncTime

                // Log each OBD attempt:
                // arque/[expertId]/[userId]/[timestamp + lastSyncTime]
                //   ├── rs  : result status code
                //   └── dt  : Raw response data from snapshot
                val ref = AppController.getInstance()
                    .rootReference
                    .child("arque")
                    .child(expertId.toString())
                    .child(helper.userId.toString())
                    .child(randomId.toString())

                // Record result status code
                ref.child("rs").setValue(resultCode)

                // Record raw OBD response data
                ref.child("dt").setValue(snapshot.value)

                // Refreshes only while in the foreground and when the fragment reference is set,
                // so no call is made on a null fragment.
                if (UtilsKotlin.isAppInForeground(helper.context) && AppController.getInstance().psychicFragment != null) {
                    AppController.getInstance().psychicFragment.refreshQueueTimer()
                }
            }
            // Runs even for a missing snapshot, so the helper hears about every completed read.
            helper.onQueueUpdated(expertId)

            UserSessionQueueHelper.finishQueueCheck(helper, expertId)
        }

        override fun onCancelled(firebaseError: DatabaseError) {
            // A failed read still completes the expert's check, but onQueueUpdated is not called
            // on this path.
            UserSessionQueueHelper.finishQueueCheck(helper, expertId)
        }
    }
