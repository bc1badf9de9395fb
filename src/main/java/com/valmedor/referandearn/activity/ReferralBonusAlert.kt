package com.valmedor.referandearn.activity

import com.valmedor.referandearn.dialog.CustomReferralBonusEarnedDialog

/**
 * The screen's referral listener: the redeem dialog applies a code through its activity, and
 * ReferAndEarnObserver's apply-code branch (index 1) hands it to the bonus-earned dialog, whose OK
 * only closes the dialog (CustomReferralBonusEarnedDialog does that itself).
 */
class ReferralBonusAlert(val activity: ReferAndEarnActivity) : CustomReferralBonusEarnedDialog.AlertDialogListener {
    override fun onDialogAction() {
    }
}
