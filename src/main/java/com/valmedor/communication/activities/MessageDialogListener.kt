/*
 * Dialog listener where confirming opens the main activity via ChatAiActivity and cancelling takes
 * no action at all.
 */
package com.valmedor.communication.activities

import com.valmedor.communication.dialog.CustomOkayCancelAlertDialog

class MessageDialogListener (val activity: ChatAiActivity)  : CustomOkayCancelAlertDialog.AlertDialogListener
{
    override fun okay()
    {
        activity.openMainActivity()
    }
    override fun cancel() {
        // Do Nothing
    }
}
