/*
 * Immutable id-and-text pair describing one question expiry-day choice.
 */
package com.valmedor.model.response

class QuestionExpiryDayViewModel constructor(val id: Int, val text: String)
