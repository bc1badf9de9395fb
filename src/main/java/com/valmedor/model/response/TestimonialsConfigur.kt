/*
 * Holds testimonial settings: an image path and maximum video and text counts, read from
 * capitalised JSON keys.
 */
package com.valmedor.model.response

import com.google.gson.annotations.SerializedName

data class TestimonialsConfigur(
    @SerializedName("ImagePath") var imagePath: String? = null,
    @SerializedName("MaxVideoCount") var maxVideoCount: Int? = null,
    @SerializedName("MaxTextCount") var maxTextCount: Int? = null
)
