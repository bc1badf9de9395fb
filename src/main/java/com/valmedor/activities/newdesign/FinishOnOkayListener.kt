/*
 * Dialog listener whose OK finishes the given AccountSettingsNew and whose cancel does nothing.
 */
package com.valmedor.activities.newdesign

import com.valmedor.communication.dialog.CustomOkayCancelAlertDialog

class FinishOnOkayListener(private val activity: AccountSettingsNew) :
    CustomOkayCancelAlertDialog.AlertDialogListener {
    override fun okay() {
        activity.finish()
    }

    override fun cancel() {
    }
}
