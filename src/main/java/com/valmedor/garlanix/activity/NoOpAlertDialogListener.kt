/*
 * Used where a CustomOkayCancelAlertDialog needs a listener but neither button should lead to any
 * follow-up action.
 */
package com.valmedor.garlanix.activity

import com.valmedor.communication.dialog.CustomOkayCancelAlertDialog

/**
 * NoOpAlertDialogListener ignores both dialog buttons.
 */
internal class NoOpAlertDialogListener : CustomOkayCancelAlertDialog.AlertDialogListener {
    override fun okay() {}
    override fun cancel() {}
}
