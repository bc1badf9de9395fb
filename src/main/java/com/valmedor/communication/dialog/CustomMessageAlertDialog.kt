/*
 * Builds and shows a single-button message dialog on the shared message layout, hiding the title
 * or message view when its text is empty. A boolean preference stored under "isOpenDialog" works
 * as a lock across calls. Showing the dialog sets it, and the OK button clears it and dismisses.
 * While it is set, later calls still build a dialog and wire its button but never show it.
 */
package com.valmedor.communication.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import android.graphics.drawable.ColorDrawable
import androidx.databinding.DataBindingUtil
import com.valmedor.databinding.DialogItemMessageBinding
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.util.AppPref

/**************************************************************************************
 * this dialog messages displays the alert message to give only one option - can be used for error messages
 *************************************************************************************/
class CustomMessageAlertDialog(mContext: Context) {
    val context: Context = mContext

    fun showMessageDialog(title: String, message: String) {
        val builder = AlertDialog.Builder(context)
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_item_message, null)
        builder.setView(view)
        val binding = DataBindingUtil.bind(view) as DialogItemMessageBinding
        val dialog = builder.create()
        // Not cancelable, so back press or an outside touch cannot close it; the OK button is the
        // only path that clears the lock.
        dialog.setCancelable(false)
        // Color 0 gives a transparent window background, so only the inflated layout's own drawing
        // is visible.
        dialog.window?.let { it.setBackgroundDrawable(ColorDrawable(0)) }
        binding.titleTv.text = title
        binding.messageTv.setText(message)
        if (title.isEmpty()) {
            binding.titleTv.visibility = View.GONE
        }
        if (message.isEmpty()) {
            binding.messageTv.visibility = View.GONE
        }
        // the flag keeps a second message dialog from opening while one is already shown
        if (!AppPref.getBooleanPref(context, "isOpenDialog")) {
            try {
                dialog.show()
                // The flag is written only after show() returns; if show() throws, the exception
                // is swallowed and the flag stays false.
                AppPref.putBooleanPref(context, "isOpenDialog", true)
            } catch (e: Exception) {
                e.message
            }
        }
        binding.ok.setOnClickListener {
            AppPref.putBooleanPref(context, "isOpenDialog", false)
            dialog.dismiss()
        }
    }
}
