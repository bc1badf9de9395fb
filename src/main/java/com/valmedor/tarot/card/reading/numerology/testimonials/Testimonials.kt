/*
 * Holds one testimonial. Every field is a String, including rating, which the adapter converts to
 * a float.
 */
package com.valmedor.tarot.card.reading.numerology.testimonials

data class Testimonials(
    val id: String,
    val username: String,
    val reviewDate: String,
    val rating: String,
    val review: String,
    val reviewLink: String,
    val button: String,
    val transCode: String,
    val text: String,

    )
