/*
 * Handles the user-blocked alert with no action: both okay and cancel do nothing.
 */
package com.valmedor.zegocloud

import com.valmedor.communication.dialog.CustomOkayCancelAlertDialog

class UserBlockedAlertListener : CustomOkayCancelAlertDialog.AlertDialogListener {
    override fun okay() {
    }

    override fun cancel() {
    }
}
