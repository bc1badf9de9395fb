/*
 * Reacts to a Firebase value for one expert by copying it into Constants.defaultPageSize, clearing
 * the chat, call, wallet and offer flags in Constants, and then asking the shared
 * ConfigFilesUpdateHelper to listen for the chat-end pop-up.
 */
package com.valmedor.util

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.valmedor.AppController

class EptValueListener(
    val audioCallUtils: AudioCallUtils,
    val expertId: Int
) : ValueEventListener {
    override fun onDataChange(snapshot: DataSnapshot) {
        try {
            if (snapshot.exists()) {
                // A value that is not a Long throws here, and the catch only prints it, so no flag
                // is changed.
                val ept = snapshot.value as Long
                Constants.defaultPageSize = ept.toInt()
                AppController.getInstance().logger.writeLog(
                    "AudioCallUtils",
                    "ept: $ept" + "for expert id: $expertId"
                )
                Constants.isChatEnabled = false
                Constants.isCallEnabled = false
                Constants.isWalletLoaded = false
                Constants.isOfferShown = false
                audioCallUtils.configFilesUpdateHelper.listenForChatEndPopUp()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCancelled(error: DatabaseError) {
        error.toException()
    }
}
