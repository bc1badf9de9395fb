/*
 * Handles the okay and cancel buttons of a dialog. Okay ends and clears the session in
 * PriveRaActivity, resets the selected plan index to -1 and closes the screen. Cancel does
 * nothing.
 */
package com.valmedor.askaquestion.activity

import com.valmedor.communication.dialog.CustomOkayCancelAlertDialog
import com.valmedor.util.Constants

class PostReviewAlertListener(private val activity: PriveRaActivity) :
    CustomOkayCancelAlertDialog.AlertDialogListener {

    override fun okay() {
        activity.resetSession()
        activity.isSessionEnded = false

        Constants.selectedPlanIndex = -1
        activity.closeScreen()
    }


    override fun cancel() {
    }

}
