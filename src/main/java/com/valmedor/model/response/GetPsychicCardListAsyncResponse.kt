/*
 * Gson maps the JSON keys card and config onto these two properties.
 */
package com.valmedor.model.response

import com.google.gson.annotations.SerializedName

data class GetPsychicCardListAsyncResponse(
    @SerializedName("card")
    var card: Card,

    @SerializedName("config")
    var config: Config
)
