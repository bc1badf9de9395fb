/*
 * Click handler for an alert dialog's buttons. Each click dismisses the dialog and then reports a
 * yes/no result through onResult, based on the fixed choice index.
 */
package com.valmedor.util

import android.view.View
import androidx.appcompat.app.AlertDialog

internal class DialogClickListener(
    private val dialog: AlertDialog,
    private val onResult: (Boolean) -> Unit,
    private val choice: Int,
) : (View) -> Unit {

    override fun invoke(v: View) {
        // Choices 0 and 2 report true. Choice 1 and any other value report false. Dismissal always
        // comes first, so the callback never sees the dialog still showing.
        when (choice) {
            0 -> {
                dialog.dismiss()
                onResult(true)
            }

            1 -> {
                dialog.dismiss()
                onResult(false)
            }

            2 -> {
                dialog.dismiss()
                onResult(true)
            }

            else -> {
                dialog.dismiss()
                onResult(false)
            }
        }
    }
}
