/*
 * Logs LiveData values for MainActivity, with mode choosing how the value is read. Modes 0 to 2
 * cast it to Int and write a debug log of interrupt counts, and modes 0 and 2 use the same chat
 * label. Any other mode treats the value as a StopRecordAudioResponse.
 */
package com.valmedor.activities

import androidx.lifecycle.Observer
import com.valmedor.AppController
import com.valmedor.model.recordaudio.StopRecordAudioResponse

class MainActivityObserver(val mode : Int) : Observer<Any> {

    override fun onChanged(t: Any?) {

        when (mode) {
            0 -> {
                val count = t as Int

                AppController.getInstance().logger.writeDebugLog(
                    "com.valmedor.activities.MainActivity",
                    "getChatInterruptsData: $count"
                )
            }
            1 -> {
                val count = t as Int

                AppController.getInstance().logger.writeDebugLog(
                    "com.valmedor.activities.MainActivity",
                    "getCallInterruptsData: $count"
                )
            }
            2 -> {
                val count = t as Int

                AppController.getInstance().logger.writeDebugLog(
                    "com.valmedor.activities.MainActivity",
                    "getChatInterruptsData: $count"
                )
            }
            else -> {
                val response = t as StopRecordAudioResponse?

                if (response != null) {
                    // Only a response whose message is exactly succeed is logged; other messages
                    // write nothing, and a null response logs a null marker.
                    if (response.getMessage() == "succeed") {
                        AppController.getInstance().logger.writeLog("audioRecordResponse", response.toString())
                    }
                } else {
                    AppController.getInstance().logger.writeLog("audioRecordResponse =======", "null")
                }
            }
        }
    }
}
