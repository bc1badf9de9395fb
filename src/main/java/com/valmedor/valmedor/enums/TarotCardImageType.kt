/*
 * Lists tarot card image kinds; each value string equals its constant's name.
 */
package com.valmedor.valmedor.enums

enum class TarotCardImageType(val value: String) {
    CardImage1("CardImage1"),
    CardImage2("CardImage2"),
    CardImage3("CardImage3"),
    CardImageMulti("CardImageMulti");

    /**
     * String conversion yields the stored value.
     */
    override fun toString(): String {
        return this.value
    }
}
