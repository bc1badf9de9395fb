/*
 * Receives a Firebase value for one expert, logs it, and stores it in milliseconds under the
 * chat_extended_millis key in the TinyDB held by AudioCallUtils; read cancellations are only
 * logged.
 */
package com.valmedor.util

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.valmedor.AppController

class EsValueListener(
    val audioCallUtils: AudioCallUtils,
    val expertId: Int
): ValueEventListener {

    override fun onDataChange(snapshot: DataSnapshot) {
        try {
            AppController.getInstance().logger.writeLog(
                "AudioCallUtils",
                "DataSnapshot for expert id: $expertId ${snapshot}"
            )
            if (snapshot.key != null && snapshot.value != null) {
                // Multiplied by 1000 to give the millisecond count the key names, so 90 becomes
                // 90000; a non-Long value throws and is caught below, leaving the stored long
                // unchanged.
                val extendedMillis = snapshot.value as Long * 1000
                AppController.getInstance().logger.writeLog(
                    "AudioCallUtils",
                    "extendedMillis: $extendedMillis"
                )
                audioCallUtils.tinyDb.putLong(
                    "chat_extended_millis",
                    extendedMillis
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCancelled(error: DatabaseError) {
        AppController.getInstance().logger.writeLog(
            "AudioCallUtils",
            "Extension read cancelled for expert id: $expertId ${error.message}"
        )
        error.toException().printStackTrace()
    }
}
