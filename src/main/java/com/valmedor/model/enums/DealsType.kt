package com.valmedor.model.enums

/**
 * Pairs the two deal tiers with Int codes 1 and 2.
 */
enum class DealsType(val value: Int){
    SUPER_SAVER(1),
    MEGA_SAVER(2)
}
