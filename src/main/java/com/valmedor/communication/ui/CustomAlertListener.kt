/*
 * Listener that closes the shared loading dialog when okay is pressed and does nothing on cancel.
 */
package com.valmedor.communication.ui

import com.valmedor.communication.dialog.CustomOkayCancelAlertDialog

internal class CustomAlertListener(val checker: UserBlockChecking) :
    CustomOkayCancelAlertDialog.AlertDialogListener {
    override fun cancel() {}
    override fun okay() {
        checker.dialog.dismiss()
    }
}
