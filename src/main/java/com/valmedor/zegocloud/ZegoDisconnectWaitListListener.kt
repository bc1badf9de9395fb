/*
 * Handles the leave-queue dialog for ZegoLiveSessionFragment. Cancel does nothing. Exit declines
 * the pending call when the viewer is queued, and otherwise ends the running call.
 */
package com.valmedor.zegocloud

import com.valmedor.AppController
import com.valmedor.agora.dialog.CustomLeaveQueueDialog
import com.valmedor.util.Logger

class ZegoDisconnectWaitListListener(
    private val fragment: ZegoLiveSessionFragment
) : CustomLeaveQueueDialog.LeaveQueueDialogListener {

    override fun onCancelCall() {
    }

    override fun onExitCall() {
        if (fragment.getIsUserAddedInWaitingQueueList()) {
            fragment.onExpertCallDecline(fragment.expertUid)
            AppController.getInstance().logger.writeLog(fragment.TAG, "on exit queue")
        } else {
            // Must be set before leaveCurrentCall, which reads it to choose the end-session API
            // path.
            fragment.blRemoveUTCNode = true
            fragment.leaveCurrentCall()
            AppController.getInstance().logger.writeLog(fragment.TAG, "on end call")
        }

    }

}
