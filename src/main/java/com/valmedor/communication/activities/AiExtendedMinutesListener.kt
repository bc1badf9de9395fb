/*
 * Reacts to the expert granting extra free time in an AI chat. A positive seconds value stops the
 * running chat timer and records that payment applies, along with the length of the extension.
 * When a room exists, it also records the pause both locally and in the expert's invite entry,
 * then resumes the chat. A cancelled listen removes the listener from the activity.
 */
package com.valmedor.communication.activities

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.valmedor.AppController
import com.valmedor.activities.UiHelpers
import com.valmedor.model.request.SessionPauseType
import com.valmedor.util.AppPref
import com.valmedor.util.Constants

internal class AiExtendedMinutesListener(private val activity: ChatAiActivity) : ValueEventListener {
    override fun onDataChange(dataSnapshot: DataSnapshot) {
        AppController.getInstance().logger.writeLog(
            ChatAiActivity.LOG_TAG,
            "ExtendedMinutesValueListener DataSnapShot Value is: $dataSnapshot"
        )
        if (dataSnapshot.exists() && (dataSnapshot.value != null)) {
            // Firebase returns whole numbers as Long, so the cast fits an integer value; a
            // fractional value would arrive as Double and throw here.
            val extendedFreeSeconds = dataSnapshot.value as Long
            UiHelpers.logWithLong(
                "extended free minutes seconds is : ",
                extendedFreeSeconds,
                AppController.getInstance().logger,
                ChatAiActivity.LOG_TAG
            )

            if (extendedFreeSeconds > 0) {
                //means extend free minutes from expert has been added for this chat
                activity.stopChatTimer()
                activity.tinyDb.putBoolean("payment_required", true)
                // Stored in milliseconds: 90 seconds become 90,000.
                activity.tinyDb.putLong(
                    "chat_extended_millis",
                    (extendedFreeSeconds * 1000)
                )

                // Without a room, only the preference values above change.
                if (activity.roomCreation != null) {
                    activity.savePauseTime()
                    // The pause start uses the local clock plus Constants.lastSyncTime and is
                    // tagged as a free-minutes-from-expert pause.
                    activity.chatHelper!!.savePauseStart(
                        activity.activityContext!!,
                        System.currentTimeMillis() + Constants.lastSyncTime,
                        SessionPauseType.FreeMinFromExpert.value.toLong()
                    )
                    val chatReference = com.valmedor.util.SharedSteps.childPath(
                        activity.expertId,
                        AppController.getInstance().usersReference,
                        "invites"
                    )
                        .child(
                            AppPref.getStringPref(
                                activity,
                                "invite_key"
                            )
                        )
                        .child("pause")
                    val postValues = HashMap<String, Any>()
                    postValues["es"] = extendedFreeSeconds
                    // updateChildren writes only the "es" key and leaves other children of the
                    // pause node in place.
                    chatReference.updateChildren(postValues)


                    activity.handleChatResume(true)
                }
            }
        }
    }

    override fun onCancelled(databaseError: DatabaseError) {
        activity.removeExtendedFreeMinutesValueListener()
    }
}
