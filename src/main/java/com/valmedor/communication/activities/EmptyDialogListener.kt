/*
 * Implements both dialog callbacks with empty bodies, so neither button triggers any action.
 */
package com.valmedor.communication.activities

import com.valmedor.communication.dialog.CustomOkayCancelAlertDialog

class EmptyDialogListener : CustomOkayCancelAlertDialog.AlertDialogListener {
    override fun cancel() {
        //cancelled event
    }

    override fun okay() {
    }
}
