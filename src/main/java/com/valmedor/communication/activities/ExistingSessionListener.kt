/*
 * Checks a database snapshot for an existing session before a chat starts. If the snapshot has a
 * rooms child, the loader is hidden and an end-chat or continue dialog is shown, with
 * ChatDialogListener handling the choice; otherwise ChatActivity.createRoomIfNeeded is called. A
 * cancelled read does nothing, so neither path runs.
 */
package com.valmedor.communication.activities

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.valmedor.AppController
import com.valmedor.communication.dialog.CustomOkayCancelAlertDialog
import com.valmedor.tarot.card.reading.numerology.R

class ExistingSessionListener internal constructor(private val chatActivity: ChatActivity) :
    ValueEventListener {
    override fun onDataChange(dataSnapshot: DataSnapshot) {
        AppController.getInstance().logger.writeLog("UserLoggedChat", "$dataSnapshot")
        val b = this.chatActivity
        if (dataSnapshot.hasChild("rooms")) {
            b.chatScreen.hideLoader()
            val message = b.getString(R.string.session_already_exists)

            val okayCancelAlertDialog = CustomOkayCancelAlertDialog(b, ChatDialogListener(b))
            okayCancelAlertDialog.setOkayText(b.getString(R.string.end_chat))
            okayCancelAlertDialog.setCancelText(b.getString(R.string.contnue))
            // Clearing hideCancelButton makes the continue button show beside end chat.
            okayCancelAlertDialog.hideCancelButton = false
            okayCancelAlertDialog.showDialog("", message)
        } else ChatActivity.createRoomIfNeeded(b)
    }
    override fun onCancelled(databaseError: DatabaseError) {

    }
}
