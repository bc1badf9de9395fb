/*
 * Dismisses the activity's progress dialog and logs a cancelled download; every mode does the
 * same. progressBarDialog must already be set, as onDownload does, or the !! throws.
 */
package com.valmedor.communication.activities

import com.google.android.gms.tasks.OnCanceledListener
import com.valmedor.AppController

class DownloadCancelListener2(val activity: ChatAiActivity, val mode: Int) : OnCanceledListener {

    override fun onCanceled() {
        when (mode) {
            0, 1 -> {
                activity.progressBarDialog!!.dismiss()
                AppController.getInstance().logger.writeLog(ChatAiActivity.LOG_TAG, "download is cancelled")
            }
            else -> {
                activity.progressBarDialog!!.dismiss()
                AppController.getInstance().logger.writeLog(ChatAiActivity.LOG_TAG, "download is cancelled")
            }
        }
    }
}
