/*
 * Carries one message's role and content, written by Gson under those key names.
 */
package com.valmedor.model

import com.google.gson.annotations.SerializedName

data class MessagesRequest(

    @SerializedName("role")
     val role: String? = null,
    @SerializedName("content")
     val content: String? = null,

)
