/*
 * Pairs an optional language id with a text string.
 */
package com.valmedor.model.response

import com.google.gson.annotations.SerializedName

data class Languages(
    @SerializedName("LangId")
    var LangId: Int? = null,
    @SerializedName("Text")
    var text: String? = null
)
