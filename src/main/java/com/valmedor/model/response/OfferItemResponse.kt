/*
 * Groups an expert's picture, rating and name with a mutable list of Deals, which defaults to
 * empty so it is never null after construction.
 */
package com.valmedor.model.response

import com.google.gson.annotations.SerializedName

data class OfferItemResponse(@SerializedName("expertPicture") val expertPicture: String? = null,
                             @SerializedName("expertRating") val expertRating: Float? = null,
                             @SerializedName("expertName") val expertName: String? = null,
                             @SerializedName("deals") val deals: ArrayList<Deals> = ArrayList())
