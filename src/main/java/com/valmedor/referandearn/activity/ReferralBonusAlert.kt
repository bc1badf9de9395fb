package com.valmedor.referandearn.activity

import com.valmedor.referandearn.dialog.CustomReferralBonusEarnedDialog

/**
 * The bonus-earned dialog's listener, handed over by ReferAndEarnObserver's apply-code branch
 * (index 1). Nothing in this build posts that result (no redeem request), so OK only closes the
 * dialog, which CustomReferralBonusEarnedDialog does itself.
 */
class ReferralBonusAlert(val activity: ReferAndEarnActivity) : CustomReferralBonusEarnedDialog.AlertDialogListener {
    override fun onDialogAction() {
    }
}
