/*
 * Handles the exit confirmation dialog: okay logs the choice and asks the call service to end the
 * call as a customer hangup; cancel leaves everything unchanged.
 */
package com.valmedor.activities

import com.valmedor.AppController
import com.valmedor.communication.dialog.CustomOkayCancelAlertDialog
import com.valmedor.model.enums.AudioCallEndReason
import com.valmedor.model.enums.UserRoleEnum

class ShowExitPopUpAlertListener(private val activity: PsyAudioCallActivity) :
    CustomOkayCancelAlertDialog.AlertDialogListener {
    override fun okay() {
        AppController.getInstance().logger.writeLog(
            activity.logTag,
            "ExitPopUp->Finish Activity"
        )
        // Skipped when audioCallService is null.
        activity.audioCallService?.endChat(
            UserRoleEnum.CUSTOMER.value, true, AudioCallEndReason.Hangup.value
        )
    }

    override fun cancel() {}
}
