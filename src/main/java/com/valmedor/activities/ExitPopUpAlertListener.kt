/*
 * Handles the exit confirmation dialog. Confirming logs the exit and ends the call as a customer
 * hangup. Cancelling leaves the call running.
 */
package com.valmedor.activities

import com.valmedor.AppController
import com.valmedor.communication.dialog.CustomOkayCancelAlertDialog
import com.valmedor.model.enums.UserRoleEnum
import com.valmedor.model.enums.VideoCallEndReason

//CustomOkayCancelAlertDialog interface
class ExitPopUpAlertListener(private val activity: PsyVideoCallActivity):CustomOkayCancelAlertDialog.AlertDialogListener{
    override fun okay() {
        AppController.getInstance().logger.writeLog(activity.tag, "ExitPopUp->Finish Activity")
        activity.endChat(UserRoleEnum.CUSTOMER.value, true, VideoCallEndReason.Hangup.value)
    }

    /**
     * Nothing to undo here; the dialog just closes.
     */
    override fun cancel() {}

}
