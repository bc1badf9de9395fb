/*
 * Interprets a snapshot of a call room. A missing room or status ends the chat as a customer
 * hangup. Status 0 shows loading and ends the chat with the stored reason and ender. Any other
 * status resumes the offer check that starts the chat, and a null status does nothing.
 */
package com.valmedor.services

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.valmedor.AppController
import com.valmedor.activities.UiHelpers
import com.valmedor.model.enums.AudioCallEndReason
import com.valmedor.model.enums.UserRoleEnum

class IsRoomActiveListener(private val service: PsyAudioCallService) : ValueEventListener {
    override fun onDataChange(dataSnapshot: DataSnapshot) {
        AppController.getInstance().logger.writeLog(
            service.logTag,
            "isRoomActiveOnDataChange====$dataSnapshot"
        )
        if (dataSnapshot.exists() && dataSnapshot.child("status").exists()) {
            val statusValue = dataSnapshot.child("status").value
            if (statusValue != null) {
                // A status not stored as a Long falls back to 0, so it is handled as an ended
                // room; for example, a Double 1.0 fails the cast and ends the chat.
                val status: Long = try {
                    statusValue as Long
                } catch (ex: java.lang.Exception) {
                    ex.printStackTrace()
                    0
                }
                if (status == 0L) {
                    service.showLoading()
                    val endReasonValue = dataSnapshot.child("end-reason").value
                    val endedByValue = dataSnapshot.child("eby").value
                    // Without an end reason, status 0 only shows loading and the chat is not ended
                    // here.
                    if (endReasonValue != null) {
                        UiHelpers.logWithLong("room endReason====", endReasonValue as Long, AppController.getInstance().logger, service.logTag)
                        // "eby" is read through its string form as an integer role; a missing one counts as the customer.
                        service.endChat(endedByValue?.toString()?.toInt() ?: UserRoleEnum.CUSTOMER.value, false, endReasonValue)
                    }
                } else {
                    PsyAudioCallService.checkOfferAndStartChat(service)
                }
            }
        } else {
            service.showLoading()
            // Uses the same customer role as the ended-room branch, but passes true where that
            // branch passes false.
            service.endChat(UserRoleEnum.CUSTOMER.value, true, AudioCallEndReason.Hangup.value)
        }
    }

    /**
     * Cancellation is ignored, so the room state is left unchanged.
     */
    override fun onCancelled(databaseError: DatabaseError) {}
}
