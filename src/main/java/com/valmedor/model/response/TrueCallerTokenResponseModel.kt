/*
 * Gson model of the Truecaller OAuth token answer: the access token, its lifetime in seconds and
 * its type on success, or an error code and description.
 */
package com.valmedor.model.response

import com.google.gson.annotations.SerializedName

data class TrueCallerTokenResponseModel(
    @SerializedName("access_token")

    var accessToken : String? = null,
    @SerializedName("expires_in")

    var expiresIn : Int? = null,
    @SerializedName("token_type")

    var tokenType : String? = null,
    @SerializedName("error")

    var error : String? = null,
    @SerializedName("error_description")

    var error_description : String? = null
)
