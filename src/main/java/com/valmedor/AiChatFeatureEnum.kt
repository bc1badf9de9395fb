package com.valmedor

/**
 * Markers the AI expert puts in a chat message to ask the user for a detail: place of birth (LOC),
 * date of birth (DOB) or the partner's date of birth (PDOB). The chat screen shows a share button
 * for the first marker found and opens the matching picker; the bracket form follows the "[SC-"
 * commands of the same chat.
 */
enum class AiChatFeatureEnum(val value: String) {
    LOC("[LOC]"),
    DOB("[DOB]"),
    PDOB("[PDOB]")
}
