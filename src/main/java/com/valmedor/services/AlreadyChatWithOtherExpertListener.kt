/*
 * Reacts to one read of the user's chat data. If a "rooms" child is present, it shows loading and
 * posts the session-already-exists message on the service's scope. Otherwise it hands control back
 * to the service's offer check, which starts the chat.
 */
package com.valmedor.services

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.valmedor.AppController
import com.valmedor.tarot.card.reading.numerology.R
import kotlinx.coroutines.launch

class AlreadyChatWithOtherExpertListener(private val service: PsyAudioCallService) : ValueEventListener {
    override fun onDataChange(dataSnapshot: DataSnapshot) {
        AppController.getInstance().logger.writeLog(
            service.logTag,
                dataSnapshot.toString()
        )
        if (dataSnapshot.hasChild("rooms")) {
            service.showLoading()
            val message: String = service.getString(R.string.session_already_exists)
            service.scope.launch {
                ShowMessageLiveChatExistAction(message).run()
            }
        } else {
            PsyAudioCallService.checkOfferAndStartChat(service)
        }
    }

    /**
     * Cancellation is ignored, so neither branch runs and the service gets no callback.
     */
    override fun onCancelled(databaseError: DatabaseError) {}
}
