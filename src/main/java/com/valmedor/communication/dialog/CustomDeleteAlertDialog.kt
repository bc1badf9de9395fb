package com.valmedor.communication.dialog

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import com.valmedor.databinding.DialogDeleteUserBinding

/**
 * The last confirmation before an account is deleted (dialog_delete_user): a free-text box with a
 * character counter (CharCountTextWatcher) and OK / Cancel, reported to customAlert (OK with the typed reason). context must
 * be set before CharCountTextWatcher runs, because it is dereferenced with !!.
 */
class CustomDeleteAlertDialog() {
    var customAlert: AlertDialogListener? = null
    var context: Context? = null

    constructor(context: Context, customAlert: AlertDialogListener) : this() {
        this.context = context
        this.customAlert = customAlert
    }

    interface AlertDialogListener {
        fun okay(reason: String)
        fun cancel()
    }

    /**
     * Builds and shows the dialog. OK checks the reason (ClickHandler kind 13: at least two characters) and hands the
     * trimmed reason to the listener; Cancel closes it before the listener runs.
     */
    fun showMessage() {
        val ctx = context!!
        val binding = DialogDeleteUserBinding.inflate(LayoutInflater.from(ctx))
        val dialog = AlertDialog.Builder(ctx).setView(binding.root).create()
        dialog.setCancelable(false)
        dialog.window?.setBackgroundDrawable(ColorDrawable(0))
        binding.inputEditText.addTextChangedListener(CharCountTextWatcher(binding, this))
        binding.okButton.setOnClickListener(app.click.ClickHandler(binding, this, dialog, 13))
        binding.cancelButton.setOnClickListener {
            dialog.dismiss()
            customAlert?.cancel()
        }
        dialog.show()
    }
}
