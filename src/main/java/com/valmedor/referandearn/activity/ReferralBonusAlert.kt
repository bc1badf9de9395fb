package com.valmedor.referandearn.activity

import android.content.Intent
import com.valmedor.activities.MainActivity
import com.valmedor.model.enums.ExpertFeatureType
import com.valmedor.referandearn.dialog.CustomReferralBonusEarnedDialog

/**
 * The screen's referral listener: the redeem dialog applies a code through its activity, and
 * ReferAndEarnObserver's apply-code branch (index 1) hands it to the bonus-earned dialog, whose
 * "Start chat" (after the dialog closes itself) opens the chat experts, as the program's other
 * start-chat paths do (the main screen with the chat feature).
 */
class ReferralBonusAlert(val activity: ReferAndEarnActivity) : CustomReferralBonusEarnedDialog.AlertDialogListener {
    override fun onDialogAction() {
        activity.startActivity(
            Intent(activity, MainActivity::class.java)
                .putExtra("NOTIFICATION_ACTION", 1)
                .putExtra("from_navigation_extra_expert_feature_type", ExpertFeatureType.CHAT.value)
        )
    }
}
