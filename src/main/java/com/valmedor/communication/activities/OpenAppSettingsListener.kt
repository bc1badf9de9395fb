/*
 * Dialog listener whose okay opens the system application-details settings page from the chat
 * activity; cancel does nothing.
 */
package com.valmedor.communication.activities

import android.content.Intent
import android.net.Uri
import android.provider.Settings

import com.valmedor.communication.dialog.CustomOkayCancelAlertDialog

class OpenAppSettingsListener internal constructor(private val activity: ChatActivity) :
    CustomOkayCancelAlertDialog.AlertDialogListener {
    override fun okay() {
        val intent = Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        )
        // The package name is fixed here rather than read from the context, so it must match the
        // application id for the right page to open.
        intent.data =
            Uri.fromParts("package", "com.valmedor.tarot.card.reading.numerology", null)
        activity.startActivity(intent)
    }

    override fun cancel() {}
}
