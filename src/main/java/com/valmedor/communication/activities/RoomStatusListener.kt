/*
 * Follows a room's status node. Status 0 means the room has ended, so the progress dialog is
 * dismissed and the chat ends with the stored end-reason; any other status calls onRoomActive. A
 * missing room or status child is handled as an end with reason 1 and true.
 */
package com.valmedor.communication.activities

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.valmedor.util.Logger

class RoomStatusListener(private val chatActivity: ChatActivity) : ValueEventListener {

    override fun onDataChange(dataSnapshot: DataSnapshot) {
        Logger.writeLog(
            ChatActivity::class.java.name,
            "isRoomActiveOnDataChange====$dataSnapshot"
        )
        if (dataSnapshot.exists() && dataSnapshot.child("status").exists()) {
            val status = dataSnapshot.child("status").value
            if (status != null) {
                try {
                    // Both status and end-reason are cast to Long; a value of another type throws,
                    // is caught, and leaves the screen unchanged.
                    if (status as Long == 0L) {
                        chatActivity.chatScreen.dismissProgressDialog()
                        val endReason = dataSnapshot.child("end-reason").value
                        // With status 0 but no end-reason, the dialog is dismissed yet endChat is
                        // not called.
                        if (endReason != null) {
                            val reason = endReason as Long
                            Logger.writeLog(
                                ChatActivity::class.java.name,
                                "room endReason====$reason"
                            )
                            chatActivity.endChat(reason, false)
                        }
                    } else {
                        chatActivity.onRoomActive()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else {
            chatActivity.chatScreen.dismissProgressDialog()
            chatActivity.endChat(1L, true)
        }
    }

    override fun onCancelled(databaseError: DatabaseError) {

    }
}
