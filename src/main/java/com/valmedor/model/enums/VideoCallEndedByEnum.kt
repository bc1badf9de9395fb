package com.valmedor.model.enums

/**
 * Codes who ended a video call; the values match UserRoleEnum PSYCHIC 3 and CUSTOMER 4.
 */
enum class VideoCallEndedByEnum(val value: Int) {
    Expert(3),
    Customer(4)
}
