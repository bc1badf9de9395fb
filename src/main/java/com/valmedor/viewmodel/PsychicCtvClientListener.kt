/*
 * Reacts to a Firebase value event by turning the snapshot into a CtvClientFbModel, storing it as
 * JSON in shared preferences and reporting the outcome through the callback. Each event, including
 * a cancellation, ends in exactly one callback call: true only when a model was decoded and
 * stored, false otherwise.
 */
package com.valmedor.viewmodel

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.google.gson.Gson
import com.valmedor.AppController
import com.valmedor.activities.EvneVikCallback
import com.valmedor.model.firebaseModels.CtvClientFbModel

class PsychicCtvClientListener(
    private val viewModel: EvneVikViewModel,
    private val callback: EvneVikCallback
) : ValueEventListener {
    override fun onDataChange(snapshot: DataSnapshot) {
        if (snapshot.exists()) {
            try {
                // A type mismatch during mapping throws here; the catch below reports it as false.
                val ctvFbModel = snapshot.getValue(CtvClientFbModel::class.java)

                if (ctvFbModel != null) {

                    // The model is saved as a JSON string because the preference store takes
                    // strings.
                    val ctvFbModelStr = Gson().toJson(ctvFbModel);

                    viewModel.sharedPrefUtil.saveGenericString(
                        "WIZARD_AI_BEGINING_MESSAGES_CONFIG",
                        ctvFbModelStr
                    )

                    val logger = AppController.getInstance().logger
                    logger.writeLog(
                        "ctvExpClientNodeListener",
                        ctvFbModelStr
                    )

                    callback.invoke(true)
                } else {
                    AppController.getInstance().logger.writeLog(
                        "ctvExpClientNodeListener",
                        "NoValueFound"
                    )
                    callback.invoke(false)
                }
            } catch (e: Exception) {
                val logger = AppController.getInstance().logger
                logger.writeLog("ctvExpClientNodeListener", "ExceptionOccured")
                callback.invoke(false)
            }
        } else {
            AppController.getInstance().logger.writeLog(
                "ctvExpClientNodeListener",
                "Snapshot not exist"
            )
            callback.invoke(false)
        }
    }

    /**
     * A cancelled listener reports false without writing a log entry.
     */
    override fun onCancelled(error: DatabaseError) {
        callback.invoke(false)
    }
}
