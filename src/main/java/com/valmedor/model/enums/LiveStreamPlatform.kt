package com.valmedor.model.enums

/**
 * Picks the live streaming backend by Int code: Agora is 1 and ZegoCloud is 2.
 */
enum class LiveStreamPlatform(val value: Int) {
    AGORA(1),
    ZegoCloud(2)
}
