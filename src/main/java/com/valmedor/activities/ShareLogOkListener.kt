package com.valmedor.activities

import android.content.DialogInterface
import android.content.Intent
import android.widget.EditText
import androidx.core.content.FileProvider
import com.valmedor.util.Logger

/**
 * OK of the settings screen's "share log file" prompt: mails the current log file to the address typed in [emailInput].
 * Without a log file there is nothing to send.
 */
class ShareLogOkListener(
    private val emailInput: EditText,
    private val activity: SettingsActivityNewUI
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        val file = Logger.logFile ?: return
        if (!file.exists()) return
        val uri = FileProvider.getUriForFile(activity, "com.valmedor.android.fileprovider", file)
        val intent = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_EMAIL, arrayOf(emailInput.text.toString().trim()))
            .putExtra(Intent.EXTRA_SUBJECT, file.name)
            .putExtra(Intent.EXTRA_STREAM, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        activity.startActivity(Intent.createChooser(intent, null))
    }
}
