/*
 * Carries four required, non-null values that Gson writes under capitalized JSON keys such as
 * UniqueKey.
 */
package com.valmedor.model.request

import com.google.gson.annotations.SerializedName

data class GetTokenRequest(
   @SerializedName("UniqueKey") var uniqueKey: String,
   @SerializedName("IpAddress") var ipAddress: String,
   @SerializedName("ApVer") var apVer: String,
   @SerializedName("Pfrm") var Pfrm: Int
)
