/*
 * Listener for the declined-request dialog: okay returns to the main screen; cancel does nothing.
 */
package com.valmedor.activities

import com.valmedor.communication.dialog.CustomOkayCancelAlertDialog

class ShowMessageDialogAstrologerDeclinedAlertListener(private val activity: PsyAudioCallActivity) :
    CustomOkayCancelAlertDialog.AlertDialogListener {
    override fun okay() {
        activity.navigateToMainActivity()
    }

    override fun cancel() {}
}
