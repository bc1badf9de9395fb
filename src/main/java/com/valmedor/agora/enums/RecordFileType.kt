package com.valmedor.agora.enums

/**
 * File type of a session recording request.
 */
enum class RecordFileType(val value: Int) {
    Audio(1),
    Video(2)
}
