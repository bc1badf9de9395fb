/*
 * Watches the children of one expert's list and acts only on removals: each removed child calls
 * helper.setExpertAvailable(expertId, true). Changes, moves and cancellation are only logged, and
 * additions are ignored. The expertId given at construction tags every log line and is the only id
 * passed to the helper.
 */
package com.valmedor.sessionqueuehelper

import com.google.firebase.database.ChildEventListener
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.valmedor.AppController

    /**-----------------------------------------------------------------------------------------------------------
     * Expert Queue Child Listener to handle OBD Removal,
     * Only Child Removed is implemented here, the other events are logged
     *--------------------------------------------------------------------------------------------------------------*/
    internal class ExpertChildEventListener(
        private val helper: UserSessionQueueHelper,
        private val expertId: Int
    ) : ChildEventListener {

        /**
         * Additions do nothing, so the existing children Firebase delivers when the listener is
         * first attached trigger no work.
         */
        override fun onChildAdded(dataSnapshot: DataSnapshot, previousChildName: String?) {
            // not implemented
        }

        override fun onChildChanged(dataSnapshot: DataSnapshot, previousChildName: String?) {
            AppController.getInstance().logger
                .writeLog("UserSessionQueueHelper", "onChildChanged in list of expert: $expertId")
        }

        /**
         * Fires once per removed child, so removing three children calls setExpertAvailable three
         * times with the same arguments.
         */
        override fun onChildRemoved(dataSnapshot: DataSnapshot) {
            AppController.getInstance().logger
                .writeLog("UserSessionQueueHelper", "onChildRemoved from list of expert: $expertId")

            /** Only Expert Status Update is handled here*/
            helper.setExpertAvailable(expertId, true)

        }

        override fun onChildMoved(dataSnapshot: DataSnapshot, previousChildName: String?) {
            AppController.getInstance().logger
                .writeLog("UserSessionQueueHelper", "onChildMoved from list of expert: $expertId")
            //not to be implemented
        }

        /**
         * Firebase stops delivering events to a cancelled listener, so after this log line
         * availability is no longer updated through this instance.
         */
        override fun onCancelled(firebaseError: DatabaseError) {
            AppController.getInstance().logger
                .writeLog("UserSessionQueueHelper", "onCancelled from list of expert: $expertId")
            //not to be implemented
        }
    }
