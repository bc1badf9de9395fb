/*
 * Holds one news entry's name, image URL and redirect URL as nullable strings.
 */
package com.valmedor.model.response

import com.google.gson.annotations.SerializedName

/**
 * _id has no annotation, so Gson matches it by its field name.
 */
data class PRNewsData(
    private val _id: Int = 0,
    @SerializedName("name") var name: String? = null,
    @SerializedName("imgurl") var imgurl: String? = null,
    @SerializedName("redirecturl") var redirecturl: String? = null
)
