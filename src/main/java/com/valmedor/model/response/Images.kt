/*
 * One media entry with URL, numeric type and default flag; these start as empty, zero or false,
 * and isCertificate is private.
 */
package com.valmedor.model.response

import com.google.gson.annotations.SerializedName

data class Images(
    @SerializedName("media_url")
    var mediaUrl: String = "",
    @SerializedName("media_type")
    var mediaType: Int = 0,
    @SerializedName("isDefault")
    var isDefault: Boolean = false,
    @SerializedName("isCertificate")
    private var isCertificate: Boolean = false,
)
