/*
 * Handles a message alert: okay leaves the call screen through navigateToMainAndFinish, and cancel
 * does nothing.
 */
package com.valmedor.activities

import com.valmedor.communication.dialog.CustomOkayCancelAlertDialog

//CustomOkayCancelAlertDialog interface
class MessageDialogAlertListener(private val activity: PsyVideoCallActivity):CustomOkayCancelAlertDialog.AlertDialogListener
{
    override fun okay() {
        PsyVideoCallActivity.navigateToMainAndFinish(activity)
    }
    override fun cancel() {}

}
