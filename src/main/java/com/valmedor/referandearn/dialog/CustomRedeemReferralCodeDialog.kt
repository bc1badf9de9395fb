package com.valmedor.referandearn.dialog

import com.valmedor.referandearn.activity.ReferAndEarnActivity

/**
 * Holds the owning activity and an untyped alert; both start null.
 */
class CustomRedeemReferralCodeDialog {
    var activity: ReferAndEarnActivity? = null
    var enterReferralAlert: Any? = null
}
