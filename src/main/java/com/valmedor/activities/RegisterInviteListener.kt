/*
 * Watches the call's invite record in Firebase. When the record disappears, the chat ends with the
 * activity's stored end reason and ender, and a cancelled listen removes the invite listener.
 */
package com.valmedor.activities

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.valmedor.AppController

class RegisterInviteListener(private val activity: PsyVideoCallActivity) : ValueEventListener {

    override fun onCancelled(databaseError: DatabaseError) {
        activity.removeInviteListener2()
    }

    override fun onDataChange(dataSnapshot: DataSnapshot) {
        AppController.getInstance().logger.writeLog(
            activity.tag,
            "RoomInviteListener DataSnapShot Value is: $dataSnapshot"
        )
        // Only a missing snapshot ends the chat; any existing value is just logged.
        if (!dataSnapshot.exists()) {
            val endReason = activity.endReason
            val endedBy = activity.endedBy
            activity.endChat(endedBy, true, endReason)
        }
    }

}
