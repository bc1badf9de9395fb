/*
 * Settings for a chat completion request, read by Gson from the JSON keys named in the
 * annotations.
 */
package com.valmedor.garlanix.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor and Gson keeps these
 * defaults for absent keys; an explicit JSON null still yields null.
 */
data class ChatGptConfigModel(

    @SerializedName("apiUrl")
    val apiUrl : String? = "",

    @SerializedName("frequency_penalty")
    val frequency_penalty : Double?=0.7,

    @SerializedName("max_tokens")
    val max_tokens : Int?=1500,

    @SerializedName("model")
    val model : String?="gpt-3.5-turbo",

    @SerializedName("presence_penalty")
    val presence_penalty : Int?=0,

    @SerializedName("temperature")
    val temperature : Double?=0.7,

    @SerializedName("top_p")
    val top_p : Int?=0
)
