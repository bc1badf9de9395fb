package com.valmedor.util

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.valmedor.tarot.card.reading.numerology.R

/**
 * A one-button error dialog: the title (when given), the message and OK. It cannot be cancelled
 * from outside, so okListener, when given, always runs once the user closes it.
 */
fun showErrorDialog(
    context: Context,
    title: String? = null,
    message: String,
    okListener: ((DialogInterface, Int) -> Unit)? = null
): AlertDialog {
    val builder = AlertDialog.Builder(context)
        .setMessage(message)
        .setCancelable(false)
        .setPositiveButton(R.string.ok) { dialog, which ->
            dialog.dismiss()
            okListener?.invoke(dialog, which)
        }
    if (!title.isNullOrEmpty()) builder.setTitle(title)
    return builder.show()
}
