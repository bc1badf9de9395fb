/*
 * Holds two optional integers, both null by default, mapped to the JSON keys "1" and "3".
 */
package com.valmedor.model.request

import com.google.gson.annotations.SerializedName

data class QuestArray(
    @SerializedName("1")
    var one: Int? = null,
    @SerializedName("3")
    var three: Int? = null
)
