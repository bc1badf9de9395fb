/*
 * Logs a gift-view event labelled "Live Sessions"; requireActivity throws if the fragment is
 * detached.
 */
package com.valmedor.zegocloud

import com.valmedor.clevertaprelated.CleverTapTrackingEvent

internal fun ZegoLiveSessionFragment.sendGiftTracking() {
    CleverTapTrackingEvent.trackGiftView(this.requireActivity(), "Live Sessions")
}
