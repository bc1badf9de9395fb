package com.valmedor.model.enums

/**
 * Codes a live session notification role: co-host is 1 and audience is 2.
 */
enum class LiveSessionNotificationAction(val value: Int) {
    CoHost(1),
    Audience(2)
}
