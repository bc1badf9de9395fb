/*
 * Shows a non-cancelable dialog announcing an earned referral bonus, with the given amount
 * formatted into its message. show() inflates and binds the layout, creates and displays the
 * dialog, then fills in its texts. The OK button dismisses the dialog and then notifies the
 * optional listener, while the close icon only dismisses it.
 */
package com.valmedor.referandearn.dialog

import android.content.Context
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import android.graphics.drawable.ColorDrawable
import androidx.databinding.DataBindingUtil
import com.valmedor.databinding.ReferralBonusEarnedDialogBinding
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.util.StringUtils

class CustomReferralBonusEarnedDialog(
    private val mContext: Context,
    private val referralAmount: String,
    val listener: AlertDialogListener?
) {


    fun show() {

        val builder = AlertDialog.Builder(mContext)
        val view = LayoutInflater.from(mContext).inflate(R.layout.referral_bonus_earned_dialog, null)
        builder.setView(view)

        val binding = DataBindingUtil.bind<ReferralBonusEarnedDialogBinding>(view)
        val dialog = builder.create()

        // Back presses and outside taps cannot close it, so only the two buttons below end the
        // dialog.
        dialog.setCancelable(false)

        // Color 0 is fully transparent, which removes the default window background behind the
        // inflated layout.
        dialog.window?.let { it.setBackgroundDrawable(ColorDrawable(0)) }
        dialog.show()

        binding?.titleTv?.text = mContext.resources.getString(R.string.u_earn_ref_bonus)

        binding?.tvMessage?.text = StringUtils.toStyledText(
            mContext
                .resources
                .getString(R.string.referral_earned_msg, referralAmount)
        )

        binding?.tvOk?.text = mContext.resources.getString(R.string.start_chat)


        binding?.tvOk?.setOnClickListener { v ->

            dialog.dismiss()
            // This runs after dismiss() and is skipped when no listener was passed.
            listener?.onDialogAction()
        }


        binding?.ivClose?.setOnClickListener {
            dialog.dismiss()
        }

    }

    interface AlertDialogListener {
        fun onDialogAction()
    }
}
