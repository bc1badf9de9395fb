package com.valmedor.model.enums

/**
 * Codes the puja kind by Int: VIP is 1 and Group is 2.
 */
enum class PujaTypeEnum(val value: Int) {
    VIP(1),
    Group(2)
}
