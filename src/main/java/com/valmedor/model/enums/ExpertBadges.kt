package com.valmedor.model.enums

/**
 * Each badge code other than NONE is a distinct power of two: 2, 4 and 8.
 */
enum class ExpertBadges(val badge: Int){
    NONE(0),
    MustTry(2),
    TopRated(4),
    VIP(8)
}
