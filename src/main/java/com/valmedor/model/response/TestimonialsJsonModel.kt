/*
 * Top level of the testimonials JSON: version, publication date, entries and configuration.
 */
package com.valmedor.model.response

import com.google.gson.annotations.SerializedName

/**
 * If Data is absent the list stays empty, and if Configur is absent it stays a
 * TestimonialsConfigur with null fields.
 */
data class TestimonialsJsonModel(
    @SerializedName("Version") var version:Int?=null,
    @SerializedName("PublishedDate") var publishedDate:String?=null,
    @SerializedName("Data") var data: ArrayList<TestimonialsData> = arrayListOf(),
    @SerializedName("Configur") var configur: TestimonialsConfigur? = TestimonialsConfigur(),
)
