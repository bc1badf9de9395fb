/*
 * Gson data holder pairing a Config and a ChannelData, both nullable and null by default.
 */
package com.valmedor.agora.model

import com.google.gson.annotations.SerializedName

data class LiveAstroScheduledData(
    @SerializedName("config")
    var config: Config? = null,
    @SerializedName("data")
    var data: ChannelData? = null
){
    override fun toString(): String {
        return "LiveAstroScheduledData(config=$config, data=$data)"
    }
}
