package com.valmedor.zegocloud

import com.valmedor.clevertaprelated.CleverTapTrackingEvent

/**
 * Sends the CleverTap gift tracking event for "Live Sessions"; run from
 * `JoinChannelActivity.showSendGiftBottomSheetDialog`.
 */
fun JoinChannelActivity.trackLiveSessionsGiftView() {
    // The activity is the context given to trackGiftView.
    CleverTapTrackingEvent.trackGiftView(this, "Live Sessions")
}
