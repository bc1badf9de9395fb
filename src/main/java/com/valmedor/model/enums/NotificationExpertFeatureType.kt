package com.valmedor.model.enums

/**
 * Feature codes used for notifications; AUDIOCALL is 5, so no entry has code 4.
 */
enum class NotificationExpertFeatureType(val value: Int) {
    NONE(0),
    CHAT(1),
    CALL(2),
    VIDEO(3),
    AUDIOCALL(5)
}
