/*
 * Listens for extended free minutes granted during a chat. A positive seconds value stops the chat
 * timer and stores the extension in milliseconds. When a room exists, it also records the pause
 * locally, in the invite through roomCreation, in chatTimeHelper and under the invite's pause
 * node, then resumes the chat. A cancelled listener removes itself through the activity.
 */
package com.valmedor.communication.activities

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.valmedor.AppController
import com.valmedor.activities.UiHelpers
import com.valmedor.model.enums.ChatPaymentType
import com.valmedor.model.request.SessionPauseType
import com.valmedor.util.AppPref
import com.valmedor.util.Constants

class ExtendedMinutesListener internal constructor(
    private val chatActivity: ChatActivity
) : ValueEventListener {
    override fun onCancelled(databaseError: DatabaseError) {
        val a = this.chatActivity
        a.removeExtendedMinutesListener()
    }

    override fun onDataChange(dataSnapshot: DataSnapshot) {
        AppController.getInstance().logger.writeLog(
            "com.valmedor.communication.activities.ChatActivity",
            "ExtendedMinutesValueListener DataSnapShot Value is: $dataSnapshot"
        )
        if (dataSnapshot.exists() && dataSnapshot.getValue() != null) {
            // The cast expects a whole number, which the Firebase Realtime Database returns as
            // Long.
            val extendedMinutesSeconds = dataSnapshot.value as Long
            UiHelpers.logWithLong(
                "extended free minutes seconds is : ",
                extendedMinutesSeconds,
                AppController.getInstance().logger,
                "com.valmedor.communication.activities.ChatActivity"
            )
            val a = this.chatActivity
            if (extendedMinutesSeconds > 0) {
                a.stopChatTimer3()
                // Seconds become millis here, so 300 seconds stores 300000.
                a.tinyDb.putLong("chat_extended_millis", extendedMinutesSeconds * 1000)
                // Without a roomCreation, only the timer stop and the stored extension take
                // effect.
                if (a.roomCreation != null) {
                    a.savePauseTime()
                    a.roomCreation!!.updateInvitePauseTime(a.psychicSummary.expertId, ChatPaymentType.EXTEND_FREE_MINUTES_CHAT.value, AppPref.getStringPref(a, "invite_key"))
                    // The pause time adds Constants.lastSyncTime, the same offset
                    // GatewaySelectionListener uses when measuring pauses.
                    a.chatTimeHelper.markPaused(
                        a.chatActivityContext,
                        System.currentTimeMillis() + Constants.lastSyncTime,
                        SessionPauseType.FreeMinFromExpert.value
                    )
                    val firIntent = AppController.getInstance().usersReference
                    val inviteSession = com.valmedor.util.SharedSteps.childPath(a.chatType, firIntent, "invites").child(
                        AppPref.getStringPref(a, "invite_key")
                    ).child("pause")
                    val hashMap: MutableMap<String, Any> = HashMap()
                    // Only es is written, and updateChildren leaves the other fields under pause
                    // as they are.
                    hashMap["es"] = extendedMinutesSeconds
                    inviteSession.updateChildren(hashMap)
                    a.resumeChat(true)
                }
            }
        }
    }
}
