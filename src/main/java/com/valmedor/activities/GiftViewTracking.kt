package com.valmedor.activities

import com.valmedor.clevertaprelated.CleverTapTrackingEvent

// CleverTap gift tracking from the profile screen
suspend fun PsyDetailActivity.giftViewTracking() {
    // Tracking is skipped when cleverTapTrackingEvent is null; the event is tagged with the
    // "Profile" source.
    if (cleverTapTrackingEvent != null) {
        CleverTapTrackingEvent.trackGiftView(this, "Profile")
    }
}
