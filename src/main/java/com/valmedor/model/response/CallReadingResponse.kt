/*
 * Wraps a Config with the CallSummary page parsed from the same JSON body.
 */
package com.valmedor.model.response

import com.google.gson.annotations.SerializedName

data class CallReadingResponse(
        @SerializedName("config") val config: Config,
        @SerializedName("callSummary") val callSummary: CallSummary
)
