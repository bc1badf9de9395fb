/*
 * Gson target for an identifier split into timestamp, machine, pid and increment numbers plus a
 * creationTime string; every field starts null.
 */
package com.valmedor.model.response

import com.google.gson.annotations.SerializedName

data class IdData(
    @SerializedName("timestamp")

    var timestamp: Int? = null,
    @SerializedName("machine")

    var machine: Int? = null,
    @SerializedName("pid")

    var pid: Int? = null,
    @SerializedName("increment")

    var increment: Int? = null,
    @SerializedName("creationTime")

    var creationTime: String? = null
)
