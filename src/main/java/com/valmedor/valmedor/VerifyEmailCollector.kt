/*
 * Turns the states of an email verification request into UI. Loading shows a wait dialog when
 * showProgress is true, and success then dismisses it and hands the boolean result to the
 * callback. An error instead opens a warning dialog showing the error message, with an OK button
 * and a support row whose mail link starts an activity action. The callback is never called on
 * error.
 */
package com.valmedor.valmedor

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.chat.ActionClickListener
import app.dialogs.DialogDismissListener
import com.valmedor.api.ReqResponse
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.valmedor.callbacks.IEmailVerifyCallback
import com.valmedor.valmedor.tarotutil.TarotUtils
import kotlinx.coroutines.flow.FlowCollector

internal class VerifyEmailCollector(
    private val activity: ParentAdActivity,
    private val showProgress: Boolean,
    private val callback: IEmailVerifyCallback
) :
    FlowCollector<ReqResponse<Boolean>> {
    override suspend fun emit(value: ReqResponse<Boolean>) {
        when (value) {
            is ReqResponse.ERROR -> {
                // Progress is dismissed unconditionally here, whereas success dismisses it only
                // when showProgress is set.
                TarotUtils.dismissProgress()
                val dialog = Dialog(activity)
                val message = value.message
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                // A transparent window background lets the layout's own shape show instead of the
                // default dialog frame.
                if (dialog.window != null) dialog.window?.setBackgroundDrawable(
                    ColorDrawable(
                        Color.TRANSPARENT
                    )
                )

                dialog.setContentView(R.layout.layout_update_email_waring)
                dialog.setCancelable(true)
                dialog.setCanceledOnTouchOutside(true)
                // The width fills the screen and the height wraps the content, and the dialog is
                // centred.
                dialog.window!!.setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                dialog.window!!.setGravity(Gravity.CENTER)
                val msgTv = dialog.findViewById<TextView>(R.id.dialogMsg)
                val yesBtn = dialog.findViewById<Button>(R.id.btn_yes)
                val crossBtn = dialog.findViewById<ImageView>(R.id.dialog_iv_cancel)
                val tvMail = dialog.findViewById<TextView>(R.id.tvMail)
                // The support row is forced visible so the mail link can be reached.
                dialog.findViewById<LinearLayout>(R.id.llSupport).visibility = View.VISIBLE
                msgTv.text = message
                yesBtn.text = activity.getString(R.string.ok)
                // INVISIBLE keeps the cross's space but hides it. The dialog then closes only
                // through the OK button, the back key or a touch outside.
                crossBtn.visibility = View.INVISIBLE
                yesBtn.setOnClickListener(DialogDismissListener(dialog, 4))
                tvMail.setOnClickListener(ActionClickListener(activity, 6))
                // This avoids showing on a finishing activity or showing the same dialog twice.
                if (!activity.isFinishing && !dialog.isShowing)
                    dialog.show()
            }
            ReqResponse.LOADING -> {
                // Progress is shown here only when showProgress is true; SUCCESS dismisses it in
                // that case.
                if (showProgress)
                    TarotUtils.showProgress(activity,activity.getString(R.string.please_wait))
            }
            is ReqResponse.SUCCESS -> {
                if (showProgress)
                    TarotUtils.dismissProgress()
                // The callback receives the response as delivered, without the cast used for
                // order-id results.
                callback.onEmailVerified(value.response)
            }
        }
    }
}
