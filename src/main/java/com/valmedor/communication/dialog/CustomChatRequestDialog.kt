/*
 * Shows a non-cancelable request prompt naming an expert. showRequest inflates chat_request_dialog
 * and shows it at once. Only then does it fill the title and description for the operation type
 * and attach ChatRequestClickListener to the accept, decline and close views with codes 0, 1 and
 * 2. The texts and listeners are applied to views that are already on screen. Each call creates a
 * new AlertDialog in the dialog field.
 */
package com.valmedor.communication.dialog

import android.app.Activity
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import android.graphics.drawable.ColorDrawable
import androidx.databinding.DataBindingUtil
import com.valmedor.databinding.ChatRequestDialogBinding
import com.valmedor.model.enums.OperationType
import com.valmedor.tarot.card.reading.numerology.R
import countdowndialog.ChatRequestClickListener

class CustomChatRequestDialog(val mContext: Activity, val mListener: AlertDialogListener) {
    interface AlertDialogListener {
        fun onAcceptCall()
        fun onRejectCall()
    }

    var dialog: AlertDialog? = null
    fun showRequest(operationType: Int, expertName: String) {
        val builder = AlertDialog.Builder(mContext)
        val view = LayoutInflater.from(mContext).inflate(R.layout.chat_request_dialog, null)
        builder.setView(view)
        val dataBinding = DataBindingUtil.bind(view) as ChatRequestDialogBinding?
        dialog = builder.create()

        if (dialog != null) {
            dialog!!.setCancelable(false)
        }
        if (dialog?.getWindow() != null) {
            dialog!!.getWindow()!!.setBackgroundDrawable(ColorDrawable(0))
        }

        // The dialog was just created, so this check passes and it is shown.
        if (dialog != null && !dialog!!.isShowing()) {
            if (dialog != null) {
                dialog!!.show()
            }
        }

        // VIDEOCALL and AUDIOCALL each have their own texts; any other value, including CALL, gets
        // the chat texts, and expertName is formatted into the title.
        if (operationType == OperationType.VIDEOCALL.getValue()) {
            if (dataBinding != null) {
                dataBinding.tvAstroName?.text = mContext.getResources().getString(R.string.str_request_video_from_expert, expertName)
            }
            if (dataBinding != null) {
                dataBinding.tvRequestDesc?.text = mContext.getResources().getString(R.string.video_request_dialog_desc)
            }

        } else if (operationType == OperationType.AUDIOCALL.getValue()) {
            if (dataBinding != null) {
                dataBinding.tvAstroName?.text = mContext.getResources().getString(R.string.call_request_dialog_title, expertName)
            }
            if (dataBinding != null) {
                dataBinding.tvRequestDesc?.text = mContext.getResources().getString(R.string.call_request_dialog_desc)
            }
        } else {
            if (dataBinding != null) {
                dataBinding.tvAstroName?.text = mContext.getResources().getString(R.string.chat_request_dialog_title, expertName)
            }
            if (dataBinding != null) {
                dataBinding.tvRequestDesc?.text = mContext.getResources().getString(R.string.chat_request_dialog_desc)
            }
        }

        if (dataBinding != null) {
            // Codes: 0 accept, 1 decline, 2 close.
            dataBinding.btnAccept?.setOnClickListener(ChatRequestClickListener(this, 0))
        }

        if (dataBinding != null) {
            dataBinding.btnDecline?.setOnClickListener(ChatRequestClickListener(this, 1))
        }
        if (dataBinding != null) {
            dataBinding.ivCross?.setOnClickListener(ChatRequestClickListener(this, 2))
        }
    }

}
