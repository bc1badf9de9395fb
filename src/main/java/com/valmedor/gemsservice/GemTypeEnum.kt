package com.valmedor.gemsservice

/**
 * Which gem option list app.gems.GemTypeLoader reads: the design types (kind 0) or the metal
 * types (kind 1).
 */
enum class GemTypeEnum(val value: Int) {
    DesignType(0),
    MetalType(1)
}
