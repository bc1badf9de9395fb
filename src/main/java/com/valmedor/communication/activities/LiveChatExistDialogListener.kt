/*
 * Dialog listener that finishes ChatAiActivity whichever button is pressed, so both choices close
 * the chat.
 */
package com.valmedor.communication.activities

import com.valmedor.communication.dialog.CustomOkayCancelAlertDialog

class LiveChatExistDialogListener(private val activity: ChatAiActivity) : CustomOkayCancelAlertDialog.AlertDialogListener
{
    override fun okay() = activity.finish()
    override fun cancel() = activity.finish()
}
