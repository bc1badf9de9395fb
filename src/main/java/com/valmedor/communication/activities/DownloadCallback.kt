/*
 * Handles a finished operation by mode. Modes 0 and 1 dismiss the activity's progress dialog and
 * open the payload as a File. Any other mode casts the input to Boolean and runs ChatEndCallback
 * with the payload as a ReqResponse.
 */
package com.valmedor.communication.activities

import com.valmedor.api.ReqResponse
import com.valmedor.util.openFile
import java.io.File

class DownloadCallback(val activity: ChatAiActivity, val payload: Any?, val mode: Int) : (Any?) -> Any? {

    override fun invoke(input: Any?): Any? {
        when (mode) {
            0, 1 -> {
                activity.progressBarDialog!!.dismiss()
                val file = payload as File
              openFile(activity, file)
            }
            else -> {
                (input as Boolean)
                val chatEndCallback = ChatEndCallback(activity, payload as ReqResponse<*>)
                chatEndCallback.invoke()
            }
        }
        return Unit
    }
}
