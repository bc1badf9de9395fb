/*
 * Supplies an alert-dialog listener whose okay and cancel callbacks do nothing.
 */
package com.valmedor.ui

import com.valmedor.communication.dialog.CustomOkayCancelAlertDialog

class CustomAlertListener : CustomOkayCancelAlertDialog.AlertDialogListener {
    override fun cancel() {

    }

    override fun okay() {

    }


}
