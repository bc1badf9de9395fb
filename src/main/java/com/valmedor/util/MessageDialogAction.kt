package com.valmedor.util

import android.content.Context
import com.valmedor.communication.dialog.CustomOkayCancelAlertDialog

/**
 * Message dialog that reports the tapped button to action: true for the positive (okay) button,
 * false for the negative one. Without negativeText only the positive button shows; without
 * positiveText it reads the dialog's default okay text.
 */
fun showMessageDialog(
    context: Context,
    title: CharSequence = "",
    message: CharSequence,
    negativeText: String? = null,
    positiveText: String? = null,
    action: (Boolean?) -> Unit
) {
    val dialog = CustomOkayCancelAlertDialog(context, object : CustomOkayCancelAlertDialog.AlertDialogListener {
        override fun okay() = action(true)
        override fun cancel() = action(false)
    })
    positiveText?.let { dialog.setOkayText(it) }
    if (negativeText == null) dialog.hideCancelButton = true else dialog.setCancelText(negativeText)
    dialog.showDialog(title.toString(), message.toString())
}
