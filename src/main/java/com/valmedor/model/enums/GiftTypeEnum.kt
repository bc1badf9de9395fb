package com.valmedor.model.enums

/**
 * Tells an expert gift (1) from a puja gift (2) by Int code.
 */
enum class GiftTypeEnum(val value: Int) {
    ExpertGift(1),
    PujaGift(2)
}
