/*
 * Dialog listener that forwards the okay button to the call activity; cancel does nothing.
 */
package com.valmedor.activities

import com.valmedor.communication.dialog.CustomOkayCancelAlertDialog

class NoInternetPopUpAlertListener(private val activity: PsyAudioCallActivity) :
    CustomOkayCancelAlertDialog.AlertDialogListener {
    override fun okay() {
        activity.onNoInternetPopUpOkay()
    }

    override fun cancel() {}
}
