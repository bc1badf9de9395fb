/*
 * Maps JSON whose optional "cc" object carries nullable "allow" and "excluded" strings.
 */
package com.valmedor.model.response

import com.google.gson.annotations.SerializedName

data class HappyHourConfig(
    @SerializedName("cc") val cc: Cc?
) {
    data class Cc(
        @SerializedName("allow") val allow: String?,
        @SerializedName("excluded") val excluded: String?
    )
}
