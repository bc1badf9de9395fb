/*
 * Connects the okay/cancel dialog to the helper: okay calls onOkayConfirmed, and cancel does
 * nothing.
 */
package com.valmedor.sessionqueuehelper

import com.valmedor.communication.dialog.CustomOkayCancelAlertDialog

internal class OkayCancelListener(private val helper: UserSessionQueueHelper) :
    CustomOkayCancelAlertDialog.AlertDialogListener {
    override fun okay() {
        helper.onOkayConfirmed()
    }

    override fun cancel() {
    }
}
