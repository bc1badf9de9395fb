/*
 * Listener whose okay and cancel actions both do nothing when a dialog closes.
 */
package com.valmedor.activities

import com.valmedor.communication.dialog.CustomOkayCancelAlertDialog

class GiftSentAlertListener() : CustomOkayCancelAlertDialog.AlertDialogListener{

    override fun okay() {
    }

    override fun cancel() {
    }

}
