/*
 * Firebase value listener that reads a numeric ept value for one expert, stores it as
 * Constants.defaultPageSize and logs it. It then clears the chat, call, wallet and offer flags in
 * Constants before asking the owner's ConfigFilesUpdateHelper to listen for the chat-end pop-up.
 */
package com.valmedor.util

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener

class EptValueEventListener(
    private val owner: VideoCallUtils,
    private val expertId: Int,
) : ValueEventListener {
    override fun onCancelled(error: DatabaseError) {
        error.toException()
    }

    override fun onDataChange(snapshot: DataSnapshot) {
        try {
            if (snapshot.exists()) {
                // The snapshot must hold a Long. Any other type throws a ClassCastException, which
                // the catch below prints, and the flags are then left unchanged.
                val value = snapshot.value as Long
                Constants.defaultPageSize = value.toInt()
                Logger.writeLog(
                    "VideoCallUtils",
                    "ept: ${value}for expert id: $expertId",
                )
                // The four flags are reset before listenForChatEndPopUp runs, so that call sees
                // them as false.
                Constants.isChatEnabled = false
                Constants.isCallEnabled = false
                Constants.isWalletLoaded = false
                Constants.isOfferShown = false
                owner.configFilesUpdateHelper.listenForChatEndPopUp()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
