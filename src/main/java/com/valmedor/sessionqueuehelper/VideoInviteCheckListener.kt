package com.valmedor.sessionqueuehelper

import com.valmedor.util.SharedSteps
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.valmedor.AppController

    /**
     * Checks for pending call invites.
     * If none are found, attaches a listener on the video invite node.
     */
    internal class VideoInviteCheckListener(
        private val helper: UserSessionQueueHelper,
        private val operationType: Int
    ) : ValueEventListener {

        /**
         * Second step of the invite chain, reached only when the invites node was absent.
         */
        override fun onDataChange(dataSnapshot: DataSnapshot) {
            // If no 'CallInvite' node exists, attach a listener on the 'videoInvite' node.
            if (!dataSnapshot.exists()) {
                // Stored on the helper so VideoInviteListener can later remove this exact
                // instance.
                helper.videoInviteListener = VideoInviteListener(helper, operationType)
                SharedSteps.childPath(operationType,
                    AppController.getInstance()
                        .usersReference, "videoInvite")
                    .addValueEventListener(helper.videoInviteListener!!)
            }
            // Clean up the listener on the 'CallInvite' node.
            if (helper.callInviteListener != null) {
                // Runs whether or not CallInvite exists, so the CallInvite listener handles at
                // most one callback per attach.
                SharedSteps.childPath(operationType,
                    AppController.getInstance()
                        .usersReference, "CallInvite")
                    .removeEventListener(helper.callInviteListener!!)
            }
        }

        override fun onCancelled(databaseError: DatabaseError) {
            // not implemented
        }
    }
