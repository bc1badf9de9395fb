/*
 * Gson fills this review-submission result from the JSON keys named by @SerializedName; absent
 * keys stay null.
 */
package com.valmedor.model.response

import com.google.gson.annotations.SerializedName

data class SubmitReviewResponseModel(
    @SerializedName("psychicId")
    var psychicId: Int? = null,
    @SerializedName("rating")
    var rating: Double? = null,
    @SerializedName("reviewCount")
    var reviewCount: Int? = null
)
