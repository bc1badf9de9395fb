/*
 * Chains invite checks on the operationType node. When the 'invites' snapshot is absent, a
 * VideoInviteCheckListener is created, kept on the helper as callInviteListener and attached to
 * 'CallInvite'. Whatever the snapshot holds, the listener the helper keeps as chatInviteListener
 * is then detached from 'invites'. The helper's listener fields are the shared state that lets a
 * later step detach what an earlier step attached.
 */
package com.valmedor.sessionqueuehelper

import com.valmedor.util.SharedSteps
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.valmedor.AppController

    internal class CallInviteCheckListener(
        private val helper: UserSessionQueueHelper,
        private val operationType: Int
    ) : ValueEventListener {

        override fun onDataChange(dataSnapshot: DataSnapshot) {
            // If no 'invites' node exists, attach a listener on the 'CallInvite' node.
            if (!dataSnapshot.exists()) {
                // Stored on the helper before attaching, so VideoInviteCheckListener later removes
                // this same instance from 'CallInvite'.
                helper.callInviteListener = VideoInviteCheckListener(helper, operationType)
                SharedSteps.childPath(operationType,
                    AppController.getInstance()
                        .usersReference, "CallInvite")
                    .addValueEventListener(helper.callInviteListener!!)
            }
            // Remove the 'invites' listener once the check is completed.
            if (helper.chatInviteListener != null) {
                // Runs whether or not invites exist, so 'invites' stops being watched after the
                // first snapshot either way.
                SharedSteps.childPath(operationType,
                    AppController.getInstance()
                        .usersReference, "invites")
                    .removeEventListener(helper.chatInviteListener!!)
            }
        }

        override fun onCancelled(databaseError: DatabaseError) {
            // not implemented
        }
    }
