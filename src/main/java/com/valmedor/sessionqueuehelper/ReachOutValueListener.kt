/*
 * Keeps the global Constants.queueReachOutNone in step with a database value. Each delivered
 * snapshot that exists and is non-null is logged and its value stored. A missing value leaves the
 * previous setting in place, and cancellation is ignored.
 */
package com.valmedor.sessionqueuehelper

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.valmedor.AppController
import com.valmedor.util.Constants

    /*-----------------------------------------------------------------------------------------------------------
    *Expert Reach Out ValueEventListener Class to handle reachOutNone Queue time locally
    *----------------------------------------------------------------------------------------------------------*/

    internal class ReachOutValueListener : ValueEventListener {
        override fun onDataChange(dataSnapshot: DataSnapshot) {
            if (dataSnapshot.exists() && dataSnapshot.value != null) {
                AppController.getInstance().logger
                    .writeLog("UserSessionQueueHelper", "getExpertReachOutValueListener$dataSnapshot")
                // The cast needs a Long; Firebase delivers whole numbers as Long, but a fractional
                // number arrives as Double and would throw here.
                Constants.queueReachOutNone = dataSnapshot.value as Long
            }
        }

        override fun onCancelled(firebaseError: DatabaseError) {
            // not implemented
        }
    }
