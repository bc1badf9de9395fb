package com.valmedor.zegocloud

import com.valmedor.clevertaprelated.CleverTapTrackingEvent

/**
 * Reports a sent gift to CleverTap for live sessions, with the sender uid, expert uid,
 * gift name, price and currency ID.
 */
class SendGiftsTrackingTask(private val activity: JoinChannelActivity) {
    fun run() {
        CleverTapTrackingEvent(activity)
        // String concatenation passes both uids as text; the source is always tagged "Live
        // Sessions".
        CleverTapTrackingEvent.trackGiftSend(
            activity, "" + activity.userId, "" + activity.expertUid,
            activity.selectedGiftName, activity.selectedGiftPrice, "Live Sessions", activity.currencyID
        )
    }
}
