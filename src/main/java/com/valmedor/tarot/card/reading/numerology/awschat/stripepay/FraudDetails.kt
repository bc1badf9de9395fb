/*
 * Holds no usable data for Gson.
 */
package com.valmedor.tarot.card.reading.numerology.awschat.stripepay

/**
 * Typed Nothing?, so id can only ever be null.
 */
data class FraudDetails(private val id: Nothing? = null)
