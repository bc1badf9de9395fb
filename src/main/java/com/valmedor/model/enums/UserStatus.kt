package com.valmedor.model.enums

/**
 * Codes how new a user is: fresh is 0, existing is 1 and old is -1.
 */
enum class UserStatus(val value: Int) {
    FRESH_USER(0),
    EXISTING_USER(1),
    OLD_USER(-1)
}
