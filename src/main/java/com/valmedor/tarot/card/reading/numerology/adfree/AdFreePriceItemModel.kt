/*
 * Immutable row model holding one ad-free plan's price, duration and description text.
 */
package com.valmedor.tarot.card.reading.numerology.adfree

data class AdFreePriceItemModel(val strPrice: String?, val priceDuration: String?, val priceDesc: String?)
