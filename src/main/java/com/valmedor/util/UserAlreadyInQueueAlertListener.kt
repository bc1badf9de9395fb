/*
 * Listener for the okay/cancel alert dialog that ignores both responses.
 */
package com.valmedor.util

import com.valmedor.communication.dialog.CustomOkayCancelAlertDialog

internal class UserAlreadyInQueueAlertListener : CustomOkayCancelAlertDialog.AlertDialogListener {
    override fun okay() {
    }

    override fun cancel() {
    }
}
