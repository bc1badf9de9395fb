/*
 * Watches the room invite node. Once the node no longer exists, the chat is ended with the end
 * reason and ender already stored on the service. A cancelled listen removes the invite listener.
 */
package com.valmedor.services

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.valmedor.AppController

class RegisterInviteListener(private val service: PsyAudioCallService) : ValueEventListener {
    override fun onCancelled(databaseError: DatabaseError) {
        service.removeInviteListener()
    }

    override fun onDataChange(dataSnapShot: DataSnapshot) {
        AppController.getInstance().logger.writeLog(
            service.logTag,
            "RoomInviteListener DataSnapShot Value is: $dataSnapShot"
        )
        // A change while the node still exists is only logged.
        if (!dataSnapShot.exists()) {
            service.endChat(service.endedBy, true, service.endReason)
        }
    }
}
