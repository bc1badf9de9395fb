package com.valmedor.referandearn.dialog

import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import com.valmedor.databinding.ReferralCodeDialogBinding
import com.valmedor.referandearn.activity.ReferAndEarnActivity
import com.valmedor.referandearn.activity.ReferralBonusAlert

/**
 * Holds the owning activity and an untyped alert; both start null.
 */
class CustomRedeemReferralCodeDialog {
    var activity: ReferAndEarnActivity? = null
    var enterReferralAlert: Any? = null

    /** The screen's referral listener: the redeem button (ClickHandler kind 10) applies the code through its activity. */
    var listener: ReferralBonusAlert? = null

    /** Shows the code entry: redeem applies the typed code, the close icon only dismisses. */
    fun show() {
        val context = activity ?: return
        val binding = ReferralCodeDialogBinding.inflate(LayoutInflater.from(context))
        val alert = AlertDialog.Builder(context).setView(binding.root).create()
        enterReferralAlert = alert
        binding.tvRedeem.setOnClickListener(app.click.ClickHandler(binding, alert, this, 10))
        binding.ivClose.setOnClickListener { alert.dismiss() }
        alert.show()
    }
}
