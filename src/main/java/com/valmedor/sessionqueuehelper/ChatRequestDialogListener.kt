/*
 * Routes the chat request dialog's clicks to the helper. Accept passes callId to acceptCall.
 * Reject turns operationType into a decline reason code and passes it with callId to declineCall.
 * No state is kept beyond the three constructor values.
 */
package com.valmedor.sessionqueuehelper

import com.valmedor.AppController
import com.valmedor.communication.dialog.CustomChatRequestDialog
import com.valmedor.model.enums.AudioCallEndReason
import com.valmedor.model.enums.OperationType
import com.valmedor.model.enums.VideoCallEndReason
import com.valmedor.util.CheckButtonClick

    /**-----------------------------------------------------------------------------------------------------------
     *                  CUSTOM EVENT LISTENER CLASSES
     * -----------------------------------------------------------------------------------------------------------
     * CustomChatRequest Dialog Listener Class To handle Accept and REJECT Clicks
     *----------------------------------------------------------------------------------------------------------*/
    internal class ChatRequestDialogListener(
        private val helper: UserSessionQueueHelper,
        private val operationType: Int,
        private val callId: Int
    ) :
        CustomChatRequestDialog.AlertDialogListener {
        override fun onAcceptCall() {
            // Returns early when CheckButtonClick reports the click came too soon, which keeps a
            // fast double tap from reaching acceptCall a second time.
            if (CheckButtonClick.isClickTooSoon()) {
                return
            }
            AppController.getInstance().logger
                .writeLog("UserSessionQueueHelper", "showResponseDialog onAcceptCall")
            helper.acceptCall(callId)
        }

        override fun onRejectCall() {
            AppController.getInstance()
                .logger
                .writeLog("UserSessionQueueHelper", "showChatRequestDialog onRejectCall")
            // The reason stays 0 when operationType matches none of CHAT, VIDEOCALL or AUDIOCALL,
            // and declineCall then receives 0.
            var reason = 0
            if (operationType == OperationType.CHAT.value) {
                reason = 21
            } else if (operationType == OperationType.VIDEOCALL.value) {
                // Video and audio reasons come from each enum's Decline value converted with
                // toInt, while chat uses a literal code.
                reason = VideoCallEndReason.Decline.value.toInt()
            } else if (operationType == OperationType.AUDIOCALL.value) {
                reason = AudioCallEndReason.Decline.value.toInt()
            }
            helper.declineCall(callId, reason)
        }
    }
