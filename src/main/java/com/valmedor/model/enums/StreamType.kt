package com.valmedor.model.enums

/**
 * Codes the stream media kind: Audio is 1 and Video is 3.
 */
enum class StreamType(val value: Int){
    Audio(1),
    Video(3)
}
