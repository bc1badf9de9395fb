/*
 * Dismisses the ChatAiActivity progress dialog when a task fails, then logs the failure unless
 * action is 1. Action 0 logs only the exception text, while 2 and any other value add a download
 * failure prefix.
 */
package com.valmedor.communication.activities

import com.google.android.gms.tasks.OnFailureListener
import com.valmedor.AppController

/**
 * Failure listener for ChatAiActivity tasks. Every action dismisses the progress dialog;
 * all actions except 1 also log the failure.
 */
class ChatAiFailureListener(
    val activity: ChatAiActivity,
    val action: Int
) : OnFailureListener {

    override fun onFailure(exception: Exception) {
        when (action) {
            0 -> {
                // progressBarDialog must be set before any failure arrives, since the non-null
                // assertion throws otherwise.
                activity.progressBarDialog!!.dismiss()
                val message = exception.toString()
                AppController.getInstance().logger.writeLog(ChatAiActivity.LOG_TAG, message)
            }
            1 -> activity.progressBarDialog!!.dismiss()
            2 -> {
                activity.progressBarDialog!!.dismiss()
                val message = "download is failed: $exception"
                AppController.getInstance().logger.writeLog(ChatAiActivity.LOG_TAG, message)
            }
            else -> {
                activity.progressBarDialog!!.dismiss()
                val message = "download is failed: $exception"
                AppController.getInstance().logger.writeLog(ChatAiActivity.LOG_TAG, message)
            }
        }
    }
}
