/*
 * On click, starts MainActivity as the root of a new task with the back stack cleared, then
 * finishes the summary activity and its affinity.
 */
package com.valmedor.activities

import android.content.Intent

class VideoCallSummaryObserverDialogClick(val activity: ChatSummaryActivity):
    DialogBtnClickListener {
    override fun onClick() {
        val intent = Intent(activity, MainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        activity.startActivity(intent)
        activity.finishAffinity()
    }

}
