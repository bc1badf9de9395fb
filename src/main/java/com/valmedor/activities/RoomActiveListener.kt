/*
 * Reacts to the video call's room record in Firebase. A status that reads as 0 closes the
 * connecting dialog and ends the chat with the recorded end reason and ender. Any other status
 * resumes through checkBalanceAndStart, and a missing room or status ends the chat as a customer
 * hangup.
 */
package com.valmedor.activities

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.valmedor.AppController
import com.valmedor.model.enums.UserRoleEnum
import com.valmedor.model.enums.VideoCallEndReason

class RoomActiveListener(private val activity: PsyVideoCallActivity) : ValueEventListener {

    override fun onDataChange(dataSnapshot: DataSnapshot) {
        AppController.getInstance().logger.writeLog(
            activity.tag,
            "isRoomActiveOnDataChange====$dataSnapshot"
        )
        if (dataSnapshot.exists() && dataSnapshot.child("status").exists()) {
            val status = dataSnapshot.child("status").value
            if (status != null) {
                // When the status is not a Long, the cast fails and statusInt stays 0, so the room
                // is treated as ended.
                var statusInt: Long = 0
                try {
                    statusInt = status as Long
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                if (statusInt == 0L) {
                    // end the chat
                    activity.dismissConnectingDialog()
                    val endReason = dataSnapshot.child("end-reason").value
                    val endedBy = dataSnapshot.child("eby").value
                    // With no end-reason in the record nothing more happens, though the connecting
                    // dialog has already been dismissed.
                    if (endReason != null) {
                        (endReason as Long).apply {
                            AppController.getInstance().logger.writeLog(
                                activity.tag,
                                "room endReason====$this"
                            )
                            // The ender's role is parsed from its text form and falls back to the
                            // customer role.
                            activity.endChat(
                                if (endedBy != null) Integer.parseInt("$endedBy") else UserRoleEnum.CUSTOMER.value,
                                false,
                                this
                            )
                        }

                    }

                } else {
                    // continue in the chat
                    activity.checkBalanceAndStart()
                }
            }
        } else {
            activity.dismissConnectingDialog()
            activity.endChat(UserRoleEnum.CUSTOMER.value, true, VideoCallEndReason.Hangup.value)
        }
    }

    override fun onCancelled(databaseError: DatabaseError) {

    }
}
