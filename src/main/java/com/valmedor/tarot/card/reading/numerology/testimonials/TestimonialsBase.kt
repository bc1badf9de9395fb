/*
 * Wraps a list of Testimonials, as a container for a testimonials collection.
 */
package com.valmedor.tarot.card.reading.numerology.testimonials

data class TestimonialsBase(
    val testimonials: List<Testimonials>
)
