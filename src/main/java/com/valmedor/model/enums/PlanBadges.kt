package com.valmedor.model.enums

/**
 * Codes plan badge labels from 0 for Regular through 4 for SuperSaver.
 */
enum class PlanBadges(val value: Int) {
    Regular(0),
    Popular(1),
    Recommended(2),
    MostPopular(3),
    SuperSaver(4)
}
