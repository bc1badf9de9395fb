/*
 * Handles one Firebase read for the video-call screen. When the snapshot holds a rooms child, it
 * closes the connecting dialog and asks through a two-button dialog whether to end the call or
 * continue. Otherwise it goes straight to the balance check and call start.
 */
package com.valmedor.activities

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.valmedor.AppController
import com.valmedor.communication.dialog.CustomOkayCancelAlertDialog
import com.valmedor.tarot.card.reading.numerology.R

class AlreadyChatWithOtherExpertListener(private val activity: PsyVideoCallActivity) : ValueEventListener {
    override fun onCancelled(error: DatabaseError) {

    }

    override fun onDataChange(snapshot: DataSnapshot) {
        AppController.getInstance().logger.writeLog(
            activity.tag,
            snapshot.toString()
        )
        if (snapshot.hasChild("rooms")) {
            activity.dismissConnectingDialog()
            val title = activity.getString(R.string.session_already_exists)
            val dialog = CustomOkayCancelAlertDialog(
                activity,
                LiveChatExistAlertListener(
                    activity
                )
            )
            dialog.setOkayText(activity.getString(R.string.end_call))
            dialog.setCancelText(activity.getString(R.string.contnue))
            // The cancel button is made visible so both end call and continue are offered; each
            // press goes to LiveChatExistAlertListener.
            dialog.hideCancelButton = false
            dialog.showDialog("", title)
        } else activity.checkBalanceAndStart()
    }
}
