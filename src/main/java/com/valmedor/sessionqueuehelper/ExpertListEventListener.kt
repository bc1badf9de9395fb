package com.valmedor.sessionqueuehelper

import com.valmedor.util.SharedSteps
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.valmedor.AppController

    /**-----------------------------------------------------------------------------------------------------------
     *                  CUSTOM EVENT LISTENER CLASSES
     * -----------------------------------------------------------------------------------------------------------
     * Expert List Event Listener Class
     * Resets queue count and queue time of an expert when the expert list is missing
     *----------------------------------------------------------------------------------------------------------*/
    internal class ExpertListEventListener(private val expertId: Int) : ValueEventListener {

        /**
         * Acts only when the value is null. An existing list leaves qc and qt untouched.
         */
        override fun onDataChange(dataSnapshot: DataSnapshot) {

            // Firebase reports an absent node as a null value, so this covers both a list never
            // written and one deleted.
            if (dataSnapshot.value == null) {
                // Handle edge cases when Expert List is missing.
                // Reset queue count and queue time for the expert to zero.
                val usersReference = SharedSteps.logAndGetApp(
                    AppController.getInstance().logger,
                    "UserSessionQueueHelper",
                    "getExpertListEventListener lst does not exist so setting qc & qt value to 0"
                ).usersReference
                // qc and qt are two separate writes, so a reader can briefly see one reset without
                // the other.
                SharedSteps.childPath(expertId, usersReference, "queue", "cfg", "qc").setValue(0)
                SharedSteps.childPath(expertId, AppController.getInstance().usersReference, "queue", "cfg", "qt").setValue(0)
            }
        }

        override fun onCancelled(firebaseError: DatabaseError) {
            // not implemented
        }
    }
