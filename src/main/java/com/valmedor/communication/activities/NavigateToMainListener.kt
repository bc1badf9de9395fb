/*
 * Dialog listener that returns to the main screen on okay; cancel does nothing.
 */
package com.valmedor.communication.activities

import com.valmedor.communication.dialog.CustomOkayCancelAlertDialog

class NavigateToMainListener internal constructor(private val activity: ChatActivity) :
    CustomOkayCancelAlertDialog.AlertDialogListener {
    override fun okay() {
        activity.navigateToMain()
    }

    override fun cancel() {}
}
