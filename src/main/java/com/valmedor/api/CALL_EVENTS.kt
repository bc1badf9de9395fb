/*
 * Call-related event identifiers; the constants declare no properties and carry no data
 * themselves.
 */
package com.valmedor.api

enum class CALL_EVENTS {
    HANG_UP,
    SOMETHING_WENT_WRONG,
    END_CALL,
    TIMER,
    SHOW_CHAT_DIALOG,
    SPEAKER_MIC_UPDATE,
    LOADING,
    LIVE_CHAT_ALREADY_EXIST,
    NO_INTERNET_END_CALL_POP_UP,
    SHOW_EXTENSION
}
