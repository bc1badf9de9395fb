/*
 * Pairs the Config and Msgs objects under the config and msgs keys.
 */
package com.valmedor.model.response

import com.google.gson.annotations.SerializedName

data class MessagesResponse(
    @SerializedName("config")
    var config: Config,
    @SerializedName("msgs")
    var msgs: Msgs
)
