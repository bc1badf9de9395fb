/*
 * Both the okay and the cancel callbacks are empty, so choosing either button runs no code here.
 */
package com.valmedor.garlanix.fragment

import com.valmedor.communication.dialog.CustomOkayCancelAlertDialog

class PostReviewAlertListener() : CustomOkayCancelAlertDialog.AlertDialogListener {
    override fun okay() {

    }

    override fun cancel() {

    }
}
