/*
 * Shows a two-button confirmation dialog from dialog_hire. Callers set confirmText, iconResId and
 * hideSecondary before calling showDialog, which reads them while filling the views. The message
 * is rendered as legacy-mode HTML. An empty title or message hides its view. The proceed and
 * cancel buttons go to ConfirmationClickListener, along with the dialog and this, as codes 0 and
 * 1.
 */
package com.valmedor.communication.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import android.graphics.drawable.ColorDrawable
import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingUtil
import com.valmedor.databinding.DialogHireBinding
import com.valmedor.tarot.card.reading.numerology.R
import countdowndialog.ConfirmationClickListener

class CustomConfirmationDialog(val mContext: Context, val listener: AlertDialogListener?) {
    interface AlertDialogListener {
        fun okay()
    }

    /**
     * The proceed label can be changed; the cancel label is fixed when the object is constructed.
     */
    var confirmText: String = mContext.getString(R.string.proceed)
    val cancelText: String = mContext.getString(R.string.cancel)
    /**
     * Zero means no icon, and the icon view is hidden.
     */
    var iconResId = 0
    /**
     * Hides the secondary button when set.
     */
    var hideSecondary = false
    fun showDialog(title: String, message: String) {
        val builder = AlertDialog.Builder(mContext)
        val inflater = LayoutInflater.from(mContext)
        val v = inflater.inflate(R.layout.dialog_hire, null)
        builder.setView(v)
        val binding = DataBindingUtil.bind(v) as DialogHireBinding?
        val dialog = builder.create()
        dialog.setCancelable(false)
        if (dialog?.window != null) {
            dialog!!.window!!.setBackgroundDrawable(ColorDrawable(0))
        }
        // The dialog is shown before the binding is checked, so a null binding throws after the
        // window is already visible.
        dialog!!.show()
        if (hideSecondary) {
            binding!!.cancelButton.visibility = View.GONE
        } else {
            binding!!.cancelButton.visibility = View.VISIBLE
        }
        binding!!.proceedButton.visibility = View.VISIBLE
        binding!!.proceedButton.text = confirmText
        binding.cancelButton.text = cancelText
        binding.titleText.text = title
        binding.messageText.text = HtmlCompat.fromHtml(message, HtmlCompat.FROM_HTML_MODE_LEGACY)
        if (title.length == 0) {
            binding.titleText.visibility = View.GONE
        }
        if (message.length == 0) {
            binding.messageText.visibility = View.GONE
        }
        // A nonzero id sets the icon and shows it; zero hides the icon view.
        if (iconResId != 0) {
            binding.imageIcon.setImageResource(iconResId)
            binding.imageIcon.visibility = View.VISIBLE
        } else {
            binding.imageIcon.visibility = View.GONE
        }
        binding.proceedButton.setOnClickListener(ConfirmationClickListener(dialog,this,0))
        binding.cancelButton.setOnClickListener(ConfirmationClickListener(dialog,this,1))
    }
}
