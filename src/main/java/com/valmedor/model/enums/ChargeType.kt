package com.valmedor.model.enums

/**
 * Gives each billable session kind an Int code; the codes are 0, 1, 3, 10 and 12.
 */
enum class ChargeType(val value: Int) {
    None(0),
    Chat(1),
    Call(3),
    VIDEOCALL(10),
    AUDIOCALL(12)
}
