package com.valmedor.valmedor.enums

/**
 * Markers an expert message carries to open the tarot card picker in the chat. toString() is the
 * marker text: the "...All" forms are followed by the number of cards to pick, the Minor/Major
 * forms limit the deck to the minor or major arcana.
 */
enum class ChatCompareString {
    CardShow,
    CardShowAll,
    CardMinorShow,
    CardMinorShowAll,
    CardMajorShow,
    CardMajorShowAll
}
