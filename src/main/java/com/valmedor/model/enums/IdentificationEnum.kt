package com.valmedor.model.enums

/**
 * Codes which device identifier kind is used: IMEI is 1 and serial number is 2.
 */
enum class IdentificationEnum(val value: Int) {
    IMEI(1),
    SERIAL_NUMBER(2)
}
