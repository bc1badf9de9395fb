/*
 * Gson response model pairing a Config with a page of email readings.
 */
package com.valmedor.model.response

import com.google.gson.annotations.SerializedName

data class EmailOptimizedResponse(
    @SerializedName("config")
    val config: Config,

    @SerializedName("emailReading")
    val emailReading: EmailReading
)
