/*
 * Reacts to a user's session-status value in the realtime database and drives the queue helper
 * from it. A status of 0 sends an expert notification over REST. A status of 1 finishes the queue
 * item and hands the session to the helper. A status of 2 starts watching the user's invites
 * through a CallInviteCheckListener stored on the helper. After every change, including a missing
 * value, the helper's ls listener is detached if one is set.
 */
package com.valmedor.sessionqueuehelper

import com.valmedor.util.SharedSteps
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.valmedor.AppController
import com.valmedor.activities.newdesign.AppExecutors
import com.valmedor.model.SendNotificationModelIfPsychicOffline
import com.valmedor.model.enums.InternalNotificationType
import com.valmedor.rest.client.RetrofitFactory
import com.valmedor.rest.interfaces.ApiInterface

class UserSessionStatusListener(
    private val helper: UserSessionQueueHelper,
    private val userID: Int
) : ValueEventListener {

    override fun onDataChange(snapshot: DataSnapshot) {

        if (snapshot.exists() && snapshot.value != null) {
            // The stored value must be a Long; any other type throws ClassCastException here,
            // before any branch runs.
            val status = (snapshot.value as Long).toInt();

            if(status == 0){
                // A null helper token is sent as an empty string, and the response only reaches
                // SessionQueueCallback for logging.
                RetrofitFactory.createRetrofit(helper.context, "https://api.service.example/api/")
                    .create(ApiInterface::class.java)
                    .notifyExpert(SendNotificationModelIfPsychicOffline(helper.clientId, userID, helper.token ?: "", helper.clientName, helper.psychicName, InternalNotificationType.InstantMsgToExpert.value))
                    .enqueue(SessionQueueCallback())
            }
            else if(status == 1){
                try {
                    // finishQueueItem is passed to the network executor, and handleQueuedSession
                    // is called right after it on this thread; exceptions reaching the catch are
                    // only printed.
                    AppExecutors.getInstance().networkIO.execute(Runnable {
                        helper.finishQueueItem(userID)
                    })
                    helper.handleQueuedSession(userID)
                }
                catch (e : Exception) {
                    e.printStackTrace()
                }
            }
            else if(status == 2){
                // Each status-2 event builds a new listener, overwrites helper.invitesListener
                // with it and adds it to the user's invites path.
                helper.invitesListener = CallInviteCheckListener(helper, userID)
                SharedSteps.childPath(userID, AppController.getInstance().usersReference, "invites")
                    .addValueEventListener(helper.invitesListener!!)
            }
        }

        // Runs for every event, whatever the status and whether or not the value exists;
        // lsListener is not set to null afterwards, so each later event calls removeEventListener
        // again.
        if(helper.lsListener != null) {
            SharedSteps.childPath(userID, AppController.getInstance().usersReference, "ls")
                .removeEventListener(helper.lsListener!!)
        }
    }

    override fun onCancelled(error: DatabaseError) {

    }
}
