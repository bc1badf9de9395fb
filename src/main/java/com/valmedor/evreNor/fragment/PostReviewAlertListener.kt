/*
 * Implements both okay and cancel of CustomOkayCancelAlertDialog as no-ops, so neither button runs
 * extra code here.
 */
package com.valmedor.evreNor.fragment

import com.valmedor.communication.dialog.CustomOkayCancelAlertDialog

class PostReviewAlertListener : CustomOkayCancelAlertDialog.AlertDialogListener {

    override fun okay() {

    }

    override fun cancel() {

    }
}
