/*
 * Shows a non-cancelable bonus-credit dialog. showDialog inflates dialog_bonus_amount_credit, puts
 * the bonus amount into an HTML-formatted message and labels the start button by operation type.
 * It routes the close, start and check-balance buttons to BonusDialogClickListener with codes 0, 1
 * and 2. Each call builds a new AlertDialog and replaces the dialog field.
 */
package com.valmedor.communication.dialog

import android.app.Activity
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import android.graphics.drawable.ColorDrawable
import androidx.databinding.DataBindingUtil
import com.valmedor.databinding.DialogBonusAmountCreditBinding
import com.valmedor.model.enums.OperationType
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.util.BonusAmountListener
import com.valmedor.util.StringUtils
import countdowndialog.BonusDialogClickListener

class CustomBonusAmountDialog(val mContext: Activity, val bonusAmount: String, val mListener: BonusAmountListener, val operationType: Int) {
    var dialog: AlertDialog? = null
    fun showDialog() {
        val builder = AlertDialog.Builder(mContext)
        val view = LayoutInflater.from(mContext).inflate(R.layout.dialog_bonus_amount_credit, null)
        builder.setView(view)
        // The binding may be null; every use below is guarded, so a null binding leaves the layout
        // unfilled and its buttons without listeners.
        val dataBinding = DataBindingUtil.bind(view) as DialogBonusAmountCreditBinding?
        dialog = builder.create()

        if (dialog != null) {
            dialog!!.setCancelable(false)
        }
        if (dialog?.getWindow() != null) {
            // ColorDrawable(0) makes the window background transparent, so only the inflated
            // layout is drawn.
            dialog!!.getWindow()!!.setBackgroundDrawable(ColorDrawable(0))
        }
        if (dataBinding != null) {
            dataBinding.messageText?.let {
                val messageStr = mContext.getResources().getString(R.string.bonus_amt_credited_msg, bonusAmount)
                it.text = StringUtils.formatHtml(messageStr)
            }
        }

        // CALL and AUDIOCALL share the call label, and VIDEOCALL gets its own; any other value
        // gets start_chat.
        if (operationType == OperationType.CALL.getValue() || operationType == OperationType.AUDIOCALL.getValue()) {
            if (dataBinding != null) {
                dataBinding.startChatButton?.text = mContext.getResources().getString(R.string.start_call)
            }
        } else if (operationType == OperationType.VIDEOCALL.getValue()) {
            if (dataBinding != null) {
                dataBinding.startChatButton?.text = mContext.getResources().getString(R.string.start_video_call)
            }
        } else {
            if (dataBinding != null) {
                dataBinding.startChatButton?.text = mContext.getResources().getString(R.string.start_chat)
            }
        }
        if (dataBinding != null) {
            // The code passed with this tells the shared listener which button was tapped: 0
            // close, 1 start, 2 check balance.
            dataBinding.closeIcon?.setOnClickListener(BonusDialogClickListener(this, 0))
        }
        if (dataBinding != null) {
            dataBinding.startChatButton?.setOnClickListener(BonusDialogClickListener(this, 1))
        }
        if (dataBinding != null) {
            dataBinding.checkBalanceButton?.setOnClickListener(BonusDialogClickListener(this, 2))
        }
        // If mContext is not an AppCompatActivity, the dialog is built but never shown.
        if (mContext is AppCompatActivity) {
            // A finishing activity gets dismiss instead of show, so no window is attached to it.
            if (mContext.isFinishing()) {
                if (dialog != null) {
                    dialog!!.dismiss()
                }
            } else {
                // Any exception from show is printed and swallowed, so the caller gets no error
                // and no dialog.
                try {
                    if (dialog != null) {
                        dialog!!.show()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }



}
