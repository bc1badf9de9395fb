/*
 * Handles the leave-queue dialog's exit choice: a user still in the waiting queue declines the
 * expert call, otherwise blRemoveUTCNode is set before the current call is left; cancelling does
 * nothing.
 */
package com.valmedor.zegocloud

import com.valmedor.AppController
import com.valmedor.agora.dialog.CustomLeaveQueueDialog

class DisconnectWaitListListener(private val activity: JoinChannelActivity) :
    CustomLeaveQueueDialog.LeaveQueueDialogListener {
    override fun onExitCall() {
        if (activity.getIsUserAddedInWaitingQueueList()) {
            activity.onExpertCallDecline(activity.expertUid)
            AppController.getInstance().logger.writeLog(activity.TAG, "on exit queue")
        } else {
            activity.blRemoveUTCNode = true
            activity.leaveCurrentCall()
            AppController.getInstance().logger.writeLog(activity.TAG, "on end call")
        }
    }

    override fun onCancelCall() {}
}
