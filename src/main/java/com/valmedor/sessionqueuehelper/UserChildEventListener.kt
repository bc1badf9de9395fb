/*
 * Watches the children of the current user's queue and acts when one is removed. The helper first
 * drops the operationType entry and gets setExpertAvailable(operationType, false). Then
 * queueListener is detached from queue/operationType, and the user's entry in that operationType's
 * 'eack' node is deleted. Last, login info is refreshed from stored preferences. Changes, moves
 * and cancellation are only logged, and additions are ignored. operationType is used both as the
 * queue child key and as the id of the node whose eack entry is removed.
 */
package com.valmedor.sessionqueuehelper

import android.text.TextUtils
import com.valmedor.util.SharedSteps
import com.google.firebase.database.ChildEventListener
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.valmedor.AppController
import com.valmedor.model.response.AccountViewModel
import com.valmedor.util.AppPref

    /**-----------------------------------------------------------------------------------------------------------
     * User Queue Child Listener to handle OBD removal
     * Only Child Removed is implemented here, the other events are logged
     *--------------------------------------------------------------------------------------------------------------*/

    internal class UserChildEventListener(
        private val helper: UserSessionQueueHelper,
        private val operationType: Int
    ) : ChildEventListener {
        /**
         * Ignoring additions means the children delivered when the listener is attached cause no
         * removals or updates.
         */
        override fun onChildAdded(dataSnapshot: DataSnapshot, previousChildName: String?) {
            // not implemented
        }

        override fun onChildChanged(dataSnapshot: DataSnapshot, previousChildName: String?) {
            AppController.getInstance().logger
                .writeLog("UserSessionQueueHelper", "onChildChanged in list of user: ${helper.userId}")
            //not to be implemented
        }

        /**
         * Fires once per removed child, so each removal repeats the whole cleanup and login
         * refresh.
         */
        override fun onChildRemoved(dataSnapshot: DataSnapshot) {

            AppController.getInstance().logger
                .writeLog("UserSessionQueueHelper", "onChildRemoved from list of user: ${helper.userId}")

            /**:: Psychic Call data is removed from queue hmap
             * */
            helper.removeFromQueue(operationType)

            /** Update expert status once the OBD call is removed from queue*/
            helper.setExpertAvailable(operationType, false)

            // userId is read once and reused for the listener path and for the eack child key.
            val userId = helper.userId
            // Detaches only if a queueListener was stored; Firebase removes a listener only from
            // the same path it was attached to.
            if (helper.queueListener != null) {
                SharedSteps.childPath(userId,
                    AppController.getInstance()
                        .usersReference,
                    "queue"
                ).child(operationType.toString()).removeEventListener(helper.queueListener!!)
            }

            // to remove expert sent event
            SharedSteps.childPath(operationType, AppController.getInstance()
                    .usersReference, "queue", "eack", "").child(userId.toString()).removeValue()

            // Login info is parsed only from a non-empty preference; an empty string or a null
            // parse skips updateLoginInfo entirely.
            val context = helper.context
            var loginInfoJsonObject = AppPref.getStringPref(context, "login_info")
            var loginInfo: AccountViewModel? = null
            if (!TextUtils.isEmpty(loginInfoJsonObject)) {
                // A null parse result stays null: loginInfo is nullable.
                loginInfo = SharedSteps.fromJson(
                    AccountViewModel::class.java,
                    loginInfoJsonObject
                )
            }

            if (loginInfo != null) {
                // The preference is read and parsed again, and this second result is what
                // updateLoginInfo receives.
                loginInfoJsonObject = AppPref.getStringPref(context, "login_info")

                var accountViewModel: AccountViewModel? = null

                if (!TextUtils.isEmpty(loginInfoJsonObject)) {
                    accountViewModel = SharedSteps.fromJson(
                        AccountViewModel::class.java,
                        loginInfoJsonObject
                    )
                }

                // Can receive null if the second read is empty or parses to null, even though the
                // first parse succeeded.
                helper.updateLoginInfo(accountViewModel)
            }
        }

        override fun onChildMoved(dataSnapshot: DataSnapshot, previousChildName: String?) {
            AppController.getInstance().logger
                .writeLog("UserSessionQueueHelper", "onChildMoved from list of user: ${helper.userId}")
            //not to be implemented
        }

        /**
         * A cancelled listener gets no more events, so later removals from this user's queue will
         * not run the cleanup above.
         */
        override fun onCancelled(firebaseError: DatabaseError) {
            AppController.getInstance().logger
                .writeLog("UserSessionQueueHelper", "onCancelled from list of user: ${helper.userId}")
            //not to be implemented
        }
    }
