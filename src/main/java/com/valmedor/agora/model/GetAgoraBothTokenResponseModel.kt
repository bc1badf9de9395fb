package com.valmedor.agora.model

import com.google.gson.annotations.SerializedName

/** Reply of "Agora/GetAgoraBothToken": status and the two tokens in result. */
data class GetAgoraBothTokenResponseModel(
    @SerializedName("statusCode") var statusCode: Int? = null,
    @SerializedName("message") var message: String? = null,
    @SerializedName("success") var success: Boolean? = null,
    @SerializedName("result") var result: BothAccessTokenModel? = null
)
