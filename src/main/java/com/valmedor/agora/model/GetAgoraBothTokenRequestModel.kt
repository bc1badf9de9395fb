package com.valmedor.agora.model

import com.google.gson.annotations.SerializedName

/** Body of "Agora/GetAgoraBothToken": the user id and the channel the tokens are for. */
data class GetAgoraBothTokenRequestModel(
    @SerializedName("uid") var uid: String? = null,
    @SerializedName("channel") var channel: String? = null
)
