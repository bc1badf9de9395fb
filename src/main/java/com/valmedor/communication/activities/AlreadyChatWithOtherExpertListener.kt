/*
 * Reacts to a read of the user's chat node before a chat opens. If a "rooms" child exists, the
 * user is treated as already in another chat and is asked whether to end it or continue. Otherwise
 * the normal chat start routing runs.
 */
package com.valmedor.communication.activities

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.valmedor.AppController
import com.valmedor.communication.dialog.CustomOkayCancelAlertDialog
import com.valmedor.tarot.card.reading.numerology.R

class AlreadyChatWithOtherExpertListener(private val activity: ChatAiActivity):ValueEventListener {
    override fun onDataChange(snapshot: DataSnapshot) {
        AppController.getInstance().logger.writeLog("UserLoggedChat", snapshot.toString())
       // Only the presence of the child matters here; its contents are not read.
       if(snapshot.hasChild("rooms")){
           activity.chatScreen!!.dismissProgressDialog()
           val message = activity.getString(R.string.alreadyExistChat)
           val alertDialog = CustomOkayCancelAlertDialog(activity, LiveChatExistDialogListener(activity)).apply {
               setOkayText(activity.getString(R.string.end_chat))
               setCancelText(activity.getString(R.string.contnue))
               // Kept false so the dialog offers both choices, end chat and continue.
               hideCancelButton= false
           }

           alertDialog.showDialog("", message)
       }else{
           ChatAiActivity.routeChatStart(activity)
       }

    }

    override fun onCancelled(error: DatabaseError) {

    }
}
