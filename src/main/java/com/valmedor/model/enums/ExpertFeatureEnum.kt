package com.valmedor.model.enums

/**
 * Gives each expert feature option an Int code from 0 to 6, with BOTH at 3.
 */
enum class ExpertFeatureEnum(val value: Int){
    NONE(0),
    CHAT(1),
    CALL(2),
    BOTH(3),
    VIDEO(4),
    AUDIOCALL(5),
    AudioOrNetworkCall(6)
}
