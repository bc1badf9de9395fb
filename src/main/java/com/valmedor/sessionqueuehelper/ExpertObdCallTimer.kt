/*
 * Counts down an expert call request in one-second steps and logs each tick. When it finishes, it
 * clears the shared counter for operationType and reads, once, the acknowledgement entry keyed by
 * the helper's userId in the 'eack' node of that operationType's queue. ExpertAckValueListener
 * receives that single snapshot together with callType and sessionKey.
 */
package com.valmedor.sessionqueuehelper

import android.os.CountDownTimer
import com.valmedor.AppController
import com.valmedor.util.SharedSteps

    /**
     * Countdown started for an expert OBD call request.
     * When it finishes, the counter is cleared and the expert's acknowledgement node is read once.
     */
    internal class ExpertObdCallTimer(
        private val helper: UserSessionQueueHelper,
        millisInFuture: Long,
        private val operationType: Int,
        private val callType: Int,
        private val sessionKey: String
    ) : CountDownTimer(millisInFuture, 1000) {

        override fun onTick(millisUntilFinished: Long) {
            AppController.getInstance().logger.writeLog(
                "UserSessionQueueHelper",
                "startTimerForExpertOBDCall onTick timer millisUntilFinished $millisUntilFinished"
            )
        }

        override fun onFinish() {
            AppController.getInstance().logger.writeLog("UserSessionQueueHelper", "startTimerForExpertOBDCall finish timer")

            // The counter is cleared before the read is issued, so it is reset even if the
            // acknowledgement read never completes.
            UserSessionQueueHelper.clearCounter(operationType)

            val fetchSeekerSC = ExpertAckValueListener(helper, operationType, callType, sessionKey)

            // A single-value listener detaches itself after one snapshot, so nothing has to remove
            // it later.
            SharedSteps.childPath(operationType, AppController.getInstance()
                    .usersReference, "queue", "eack", "").child(helper.userId.toString())
                .addListenerForSingleValueEvent(fetchSeekerSC)
        }

    }
