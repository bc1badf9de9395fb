/*
 * Runs one UI update on a given activity, picked by the action code. The meaning of value depends
 * on the action: it is a chat message index for actions 0 and 1, and a viewer count otherwise. The
 * activity must be of the type that branch casts to, or the cast throws.
 */
package com.valmedor.activities

import com.valmedor.AppController
import tasks.ViewerCountUpdater

class ChatUpdateRunnable(private val activity: BaseActivity,
                         private val value: Int,
                         private val action: Int) : Runnable {

    // actions 0 and 1 switch a chat message's highlight effect on and off, any other updates the puja viewer count
    override fun run() {
        when (action) {
            0 -> {
                // A null message entry skips the flag change, but the row at value is still
                // redrawn.
                with(activity as ChatSummaryActivity) {
                    chatMessages[value]?.triggerHighlightEffect = "true"
                    chatAdapter.notifyItemChanged(value)
                }
            }
            1 -> {
                with(activity as ChatSummaryActivity) {
                    chatMessages[value]?.triggerHighlightEffect = "false"
                    chatAdapter.notifyItemChanged(value)
                }
            }
            else -> {
                with(activity as JoinGroupPujaActivity) {
                    AppController.getInstance().logger.writeLog(logTag, "updateAndShowViewerCount1: 0")
                    // Unlike the chat branches, this one posts its update to the UI thread itself.
                    runOnUiThread(ViewerCountUpdater(value.toLong(), this, 1))
                }
            }
        }
    }
}
