package com.valmedor.util

import com.valmedor.communication.dialog.CustomOkayCancelAlertDialog

/**
 * No-op listener for dialogs where neither button needs extra handling.
 */
class CustomAlertDialogListener : CustomOkayCancelAlertDialog.AlertDialogListener {
    override fun cancel() {
        // to do if cancel pressed
    }

    override fun okay() {
        // to do if okay is pressed
    }
}
