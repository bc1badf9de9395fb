/*
 * Confirming the alert sends position and sessionId to the view model's getHideFeatureResponse;
 * cancelling does nothing.
 */
package com.valmedor.fragments

import com.valmedor.communication.dialog.CustomOkayCancelAlertDialog

class DeletePopupAlertListener(val fragment: CallSessionFragment, val sessionId: String, val position: Int): CustomOkayCancelAlertDialog.AlertDialogListener {
    override fun okay() {
        fragment.apiViewModel.getHideFeatureResponse(position, sessionId)
    }

    override fun cancel() {

    }
}
