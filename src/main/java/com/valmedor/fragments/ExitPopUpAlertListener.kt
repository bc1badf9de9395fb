/*
 * Handles the exit confirmation dialog for a queued session. On okay with a queue id, a session
 * that is in a call is ended and then cleared. Otherwise the session is cancelled with an end
 * reason picked by operation type. Either way the id is then removed from the queue and the bottom
 * sheet is rebuilt. Cancel does nothing.
 */
package com.valmedor.fragments

import com.valmedor.communication.dialog.CustomOkayCancelAlertDialog
import com.valmedor.model.enums.AudioCallEndReason
import com.valmedor.model.enums.OperationType
import com.valmedor.model.enums.VideoCallEndReason
import com.valmedor.util.UtilsKotlin

class ExitPopUpAlertListener(
    private val queueId: Int?,
    private val isInCallCurrentUtc: Boolean,
    private val fragment: PsychicFragment
): CustomOkayCancelAlertDialog.AlertDialogListener {

    override fun okay() {
        queueId?.let {
            if (isInCallCurrentUtc) {
                fragment.activityInstance.userSessionQueueHelper?.endCurrentSession(it)
                fragment.activityInstance.userSessionQueueHelper?.clearCurrentSession(it)
            } else {
                // Chat sends the raw reason 12, video sends its cancel reason, and every other
                // operation type falls back to the audio cancel reason; the chosen value is
                // converted with toInt before sending.
                val audioCallEndReason = when (UtilsKotlin.getOperationType(it, fragment.requireContext())) {
                    OperationType.CHAT.value -> {
                        12
                    }
                    OperationType.VIDEOCALL.value -> {
                        VideoCallEndReason.Cancel.value
                    }
                    else -> {
                        AudioCallEndReason.Cancel.value
                    }
                }
                fragment.activityInstance.userSessionQueueHelper?.cancelSession(it, audioCallEndReason.toInt())
            }
            fragment.activityInstance.userSessionQueueHelper?.removeFromQueue(it)
        }

        // This also runs when queueId is null, so the sheet is rebuilt with no session change.
        fragment.setupBottomSheet()
    }

    override fun cancel() {
        /* No need to implement */
    }
}
