/*
 * Gson request body for sending a one-time password: the country code and mobile number are
 * required, while RequestId and IPAddress default to empty strings.
 */
package com.valmedor.tarot.card.reading.numerology.models

import com.google.gson.annotations.SerializedName

data class SendOtpRequest(

    @SerializedName("CountryStdCode")
    var CountryStdCode: String,

    @SerializedName("MobileNumber")
    var MobileNumber: String,

    @SerializedName("RequestId")
    var RequestId: String? = "",

    @SerializedName("IPAddress")
    var IPAddress: String? = ""
)
