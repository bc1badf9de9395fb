/*
 * Shows a non-cancelable dialog with a name and a circle-cropped profile picture loaded by Glide,
 * and reports an Accept or Reject choice to the listener. Each showDialog call builds a new
 * dialog, shows it, then fills the bound views and wires the two buttons. The built dialog is
 * stored in the dialog field, which dismissDialog and the two companion functions read. Every
 * Accept or Reject path closes the dialog before it calls the listener.
 */
package com.valmedor.agora.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.anytimeastro.livesessions.databinding.CallRequestAcceptDailogBinding
import com.bumptech.glide.Glide
import com.valmedor.tarot.card.reading.numerology.R

class CustomAcceptRejectCallDialog(
    val mContext: Context,
    val mListener: AlertDialogListener
) {

    /**
     * Null until showDialog runs; each call replaces it, so dismissDialog and the companion
     * functions reach only the latest dialog.
     */
    var dialog: androidx.appcompat.app.AlertDialog? = null

    fun dismissDialog() {
        // Dismisses only a dialog that exists and is still on screen, so calling this before
        // showDialog or twice in a row does nothing.
        if (dialog != null && dialog?.isShowing == true) {
            dialog?.dismiss()
        }
    }

    companion object {
        /** Closes the dialog, then reports Accept, as its Accept button does. */
        @JvmStatic
        fun onAcceptClick(dialog: CustomAcceptRejectCallDialog, view: android.view.View?) {
            dialog.dialog?.dismiss()
            dialog.mListener.onAcceptCall()
        }

        /** Closes the dialog, then reports Reject, as its Reject button does. */
        @JvmStatic
        fun onRejectClick(dialog: CustomAcceptRejectCallDialog, view: android.view.View?) {
            dialog.dialog?.dismiss()
            dialog.mListener.onRejectCall()
        }
    }

    interface AlertDialogListener {
        fun onRejectCall()

        fun onAcceptCall()
    }

    fun showDialog(expertName: String, expertProfilePicUrl: String) {

        val dialogBuilder = androidx.appcompat.app.AlertDialog.Builder(mContext)
        val inflater = LayoutInflater.from(mContext)
        val dialogView = inflater.inflate(R.layout.call_request_accept_dailog, null)
        dialogBuilder.setView(dialogView)
        val binding = DataBindingUtil.bind<CallRequestAcceptDailogBinding>(dialogView)

        dialog = dialogBuilder.create()
        // Back presses and outside taps are ignored, so the dialog closes only through the
        // buttons, dismissDialog or the companion functions.
        dialog?.setCancelable(false)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The dialog is shown before its views are filled, so the name, the picture and the click
        // handlers are set on views that are already visible.
        dialog?.show()

        // If binding is null, the dialog still shows but gets no name, picture or button handlers,
        // so it can then be closed only through dismissDialog or the companion functions.
        if (binding != null) {
            binding.tvExpertName?.text = expertName
        }
        if (binding != null) {
            binding.ivExpertProfile?.let {
                Glide.with(mContext).load(expertProfilePicUrl)
                    .placeholder(R.drawable.ic_placeholder_new).circleCrop().into(it)
            }
        }

        if (binding != null) {
            binding.btnAccept?.setOnClickListener {
                // Closing first means the listener runs with the dialog already dismissed.
                dialog?.dismiss()
                mListener.onAcceptCall()
            }
        }
        if (binding != null) {
            binding.btnReject?.setOnClickListener {
                dialog?.dismiss()
                mListener.onRejectCall()
            }
        }
    }
}
