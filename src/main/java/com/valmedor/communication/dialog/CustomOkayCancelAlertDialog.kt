/*
 * Builds a two-button confirmation dialog on the shared message layout and reports the tapped
 * button to an AlertDialogListener. Button texts, button hiding and cancelability are read only
 * while showDialog builds the dialog, so callers set them before calling it. Each showDialog call
 * creates a new AlertDialog and replaces the one that getDialog returns. The dialog is shown only
 * when the context is an AppCompatActivity that is not finishing.
 */
package com.valmedor.communication.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import android.graphics.drawable.ColorDrawable
import androidx.databinding.DataBindingUtil
import com.valmedor.databinding.DialogItemMessageBinding
import com.valmedor.tarot.card.reading.numerology.R

class CustomOkayCancelAlertDialog(mContext: Context, private val alertDialogListener: AlertDialogListener) {
    /**
     * Assigned only inside showDialog; getDialog throws UninitializedPropertyAccessException if it
     * is read before the first showDialog call.
     */
    private lateinit var dialog: AlertDialog
    private val context: Context = mContext
    /**
     * Defaults are resolved from string resources once, at construction; setOkayText and
     * setCancelText replace them for later showDialog calls.
     */
    private var okayText: String = context.getString(R.string.contnue)
    private var cancelText: String = context.getString(R.string.cancel)
    var hideOkayButton: Boolean = false
    var hideCancelButton: Boolean = false
    // Back press / outside touch close the dialog only when set.
    var cancelAble: Boolean = false

    interface AlertDialogListener {
        fun okay()
        fun cancel()
    }

    fun setCancelText(negVal: String) {
        cancelText = negVal
    }

    fun setOkayText(posVal: String) {
        okayText = posVal
    }

    fun showDialog(title: String, message: String) {
        val builder = AlertDialog.Builder(context)
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_item_message, null)
        builder.setView(view)
        val binding = DataBindingUtil.bind(view) as DialogItemMessageBinding
        dialog = builder.create()
        dialog.setCancelable(cancelAble)
        dialog.window?.let { it.setBackgroundDrawable(ColorDrawable(0)) }
        ///hide cancel and confirm button based on logic
        if (hideCancelButton) {
            binding.cancel.visibility = View.GONE
        } else {
            binding.cancel.visibility = View.VISIBLE
        }
        if (hideOkayButton) {
            binding.ok.visibility = View.GONE
        } else {
            binding.ok.visibility = View.VISIBLE
        }

        binding.ok.text = okayText
        binding.cancel.text = cancelText

        binding.titleTv.text = title
        binding.messageTv.setText(message)
        if (title.isEmpty()) {
            binding.titleTv.visibility = View.GONE
        }
        if (message.isEmpty()) {
            binding.messageTv.visibility = View.GONE
        }

        // The dialog is dismissed before the listener runs, so the callback sees it already
        // closing.
        binding.ok.setOnClickListener {
            getDialog().dismiss()
            alertDialogListener.okay()
        }
        binding.cancel.setOnClickListener {
            getDialog().dismiss()
            alertDialogListener.cancel()
        }

        // For any other context type the dialog and its listeners are built but never shown.
        if (context is AppCompatActivity) {
            if (context.isFinishing) {
                getDialog().dismiss()
            } else {
                try {
                    getDialog().show()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    fun getDialog() :AlertDialog {
        return dialog
    }
}
