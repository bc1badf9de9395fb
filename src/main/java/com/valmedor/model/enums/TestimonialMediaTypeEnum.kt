package com.valmedor.model.enums

/**
 * Codes the testimonial media kind: YouTube link 1, image 2, customer review 3.
 */
enum class TestimonialMediaTypeEnum(val value: Int){
    YOUTUBE_LINK(1),
    IMAGE(2),
    CUSTOMER_REVIEW(3)
}
