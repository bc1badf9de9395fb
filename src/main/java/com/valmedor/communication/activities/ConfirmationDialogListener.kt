package com.valmedor.communication.activities

import com.valmedor.communication.dialog.CustomOkayCancelAlertDialog

/**
 * this listener is used for callback when user clicks on confirmation dialog.
 */

class ConfirmationDialogListener internal constructor() :
    CustomOkayCancelAlertDialog.AlertDialogListener {
    override fun okay() {
    }

    override fun cancel() {
    }
}
