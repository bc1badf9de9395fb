/*
 * Holds Gson-parsed lists of prompt strings, grouped as greetings, queries, welcome messages and
 * defaults, each filled from the JSON key in its annotation.
 */
package com.valmedor.model.response

import com.google.gson.annotations.SerializedName

data class AiPromptMessageModel(
    @SerializedName("greetings")
    private val greetings: List<String>,
    @SerializedName("queries")
    private val queries: List<String>,
    @SerializedName("welcome_messages")
    private val welcomeMessages: List<String>,
    @SerializedName("default")
    private val defaultMessage: List<String>
)
