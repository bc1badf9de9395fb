package com.valmedor.zegocloud

import com.valmedor.clevertaprelated.CleverTapTrackingEvent

/**
 * Sends the CleverTap gift tracking event for "Live Sessions"; run from
 * `JoinChannelActivity.showSendGiftBottomSheetDialog`.
 */
fun JoinChannelActivity.trackLiveSessionsGiftView() {
    // The activity is passed both as the tracker's context and as the screen given to
    // trackGiftView.
    val cleverTapTrackingEvent = CleverTapTrackingEvent(this)
    cleverTapTrackingEvent.trackGiftView(this, "Live Sessions")
}
