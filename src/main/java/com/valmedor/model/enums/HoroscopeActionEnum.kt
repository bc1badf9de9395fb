package com.valmedor.model.enums

/**
 * Codes horoscope periods as Int values: daily 1, monthly 2, yearly 3.
 */
enum class HoroscopeActionEnum(val value: Int){
    DAILY(1),
    MONTHLY(2),
    YEARLY(3)
}
