package com.valmedor.util

import android.content.Context
import android.view.View
import android.widget.Toast
import com.valmedor.communication.dialog.CustomOkayCancelAlertDialog
import com.valmedor.tarot.card.reading.numerology.R

/*
 * Other names the screens use for the network check and the message helpers of Constant.kt.
 */

fun isInternetAvailable(context: Context): Boolean = isNetworkAvailable(context)

fun isOnline(context: Context): Boolean = isNetworkAvailable(context)

fun showAlertDialog(context: Context, message: String) = showMessageDialog(context, message)

fun showAlertDialog(context: Context, title: String, message: String) = showTitledMessageDialog(context, title, message)

fun showSnackbarMessage(view: View, msg: String) = showSnackbar(view, msg)

fun showSomethingWentWrong(context: Context) = showMessageDialog(context, context.getString(R.string.something_wrong))

/**
 * Asks with okay and cancel buttons; onOkay runs on okay, cancel only closes. Null texts keep the
 * dialog's own title and button texts.
 */
fun showMessageDialogWithAction(
    context: Context,
    title: String?,
    message: String,
    okayText: String?,
    cancelText: String?,
    onOkay: () -> Unit
) {
    val dialog = CustomOkayCancelAlertDialog(context, object : CustomOkayCancelAlertDialog.AlertDialogListener {
        override fun okay() = onOkay()
        override fun cancel() {}
    })
    okayText?.let { dialog.setOkayText(it) }
    cancelText?.let { dialog.setCancelText(it) }
    dialog.showDialog(title ?: "", message)
}

object ValmeDorUtils {
    fun showToast(context: Context, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}
