/*
 * Holds one login choice as an integer code paired with its display label.
 */
package com.valmedor.tarot.card.reading.numerology.models

class LoginOptionItem(
    @JvmField val optionCode: Int,
    @JvmField val optionLabel: String
)
