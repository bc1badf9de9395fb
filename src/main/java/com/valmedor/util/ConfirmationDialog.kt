package com.valmedor.util

import android.content.Context
import androidx.appcompat.app.AlertDialog

/**
 * Yes/No dialog: the positive button reports true, the negative one false, to onResult. With
 * singleButton only the positive button is shown. Returns the shown dialog (null if the context
 * can no longer show one).
 */
fun showConfirmationDialog(
    context: Context,
    title: String,
    message: String,
    cancelable: Boolean,
    cancelOnTouchOutside: Boolean,
    positiveText: String,
    negativeText: String,
    singleButton: Boolean,
    requestCode: Int,
    onResult: (Any?) -> Unit
): AlertDialog? {
    return try {
        val builder = AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setCancelable(cancelable)
            .setPositiveButton(positiveText) { dialog, _ ->
                dialog.dismiss()
                onResult(true)
            }
        if (!singleButton) {
            builder.setNegativeButton(negativeText) { dialog, _ ->
                dialog.dismiss()
                onResult(false)
            }
        }
        val dialog = builder.create()
        dialog.setCanceledOnTouchOutside(cancelOnTouchOutside)
        dialog.show()
        dialog
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}
