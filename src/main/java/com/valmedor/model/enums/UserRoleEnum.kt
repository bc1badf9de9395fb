package com.valmedor.model.enums

/**
 * Codes user roles by Int, from SUPER_ADMIN at 1 to CUSTOMER at 4.
 */
enum class UserRoleEnum(val value: Int){
    SUPER_ADMIN(1),
    ADMIN(2),
    PSYCHIC(3),
    CUSTOMER(4)
}
