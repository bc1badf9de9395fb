/*
 * Sends a gift-send event from the profile only when cleverTapTrackingEvent is set, with user id
 * (0 when logged out), psyId, label, price and currency.
 */
package com.valmedor.activities

import com.valmedor.clevertaprelated.CleverTapTrackingEvent

internal fun PsyDetailActivity.trackGiftSent() {
    cleverTapTrackingEvent?.let {
        val userInfo = this.userInfo
        CleverTapTrackingEvent.trackGiftSend(
            this,
            (if (userInfo != null) userInfo.user.userId else 0).toString(),
            psyId.toString(),
            giftLabel,
            giftPrice,
            "Profile",
            currencyId
        )
    }
}
