/*
 * Alert listener that runs the supplied onOkay callback only when okay is chosen. Cancel does
 * nothing.
 */
package com.valmedor.util

import com.valmedor.communication.dialog.CustomOkayCancelAlertDialog

internal class UserOutOfHappyHourAlertListener(
    private val onOkay: () -> Unit,
) : CustomOkayCancelAlertDialog.AlertDialogListener {

    override fun okay() {
        onOkay()
    }

    override fun cancel() {
    }
}
