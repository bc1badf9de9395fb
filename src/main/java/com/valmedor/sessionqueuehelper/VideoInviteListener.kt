package com.valmedor.sessionqueuehelper

import com.valmedor.util.SharedSteps
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.valmedor.AppController
import com.valmedor.activities.newdesign.AppExecutors

    /**
     * Checks the "videoInvite" node in Firebase.
     * When it is absent, work is handed to the network executor; afterwards this listener is removed.
     */
    internal class VideoInviteListener(
        val helper: UserSessionQueueHelper,
        private val operationType: Int
    ) : ValueEventListener {

        /**
         * Last step of the invite chain. When videoInvite is also absent, InviteRunnable is queued
         * on the network executor instead of running on the callback thread.
         */
        override fun onDataChange(dataSnapshot: DataSnapshot) {
            if (!dataSnapshot.exists()) {
                // An exception from execute is only printed, and the listener removal below still
                // runs.
                try {
                    AppExecutors.getInstance().networkIO
                        .execute(InviteRunnable(this, operationType))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // Stop listening on the video invite node
            if (helper.videoInviteListener != null) {
                // Removed after the first callback so the check does not repeat on later changes.
                SharedSteps.childPath(operationType,
                    AppController.getInstance()
                        .usersReference, "videoInvite")
                    .removeEventListener(helper.videoInviteListener!!)
            }
        }

        override fun onCancelled(databaseError: DatabaseError) {
            // not implemented
        }
    }
