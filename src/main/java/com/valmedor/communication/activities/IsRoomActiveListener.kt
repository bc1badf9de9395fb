/*
 * Decides what the chat screen does from the room record. A status of 0 means the room is closed
 * and the chat ends with the stored end reason. Any other status continues to chat start routing,
 * and a missing room or status ends the chat with reason 1.
 */
package com.valmedor.communication.activities

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.valmedor.AppController

class IsRoomActiveListener(private val activity: ChatAiActivity): ValueEventListener {
    override fun onDataChange(dataSnapshot: DataSnapshot) {
        AppController.getInstance().getLogger()
            .writeLog(ChatAiActivity.Companion.LOG_TAG, "isRoomActiveOnDataChange====" + dataSnapshot)

        // from-realtime-db
        if (dataSnapshot.exists() && dataSnapshot.child("status").exists()) {
            val status = dataSnapshot.child("status").value
            if (status != null) {
                try {
                    if (status as Long == 0L) {    //room is not active
                        activity.chatScreen!!.dismissProgressDialog()
                        val endReasonValue = dataSnapshot.child("end-reason").value
                        // Without an end-reason the chat is not ended here, though the progress
                        // dialog has already been dismissed.
                        if (endReasonValue != null) {
                            val endReason = endReasonValue as Long
                            AppController.getInstance().getLogger()
                                .writeLog(ChatAiActivity.Companion.LOG_TAG,
                                    "room endReason====" + endReason)
                            activity.endChat(endReason, false)
                        }
                    } else {
                        ChatAiActivity.Companion.routeChatStart(activity)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else {
            activity.chatScreen!!.dismissProgressDialog()
            activity.endChat(1L, true)
        }
    }

    override fun onCancelled(databaseError: DatabaseError) {}
}
