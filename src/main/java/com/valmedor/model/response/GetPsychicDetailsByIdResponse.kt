/*
 * Gson-mapped reply for one psychic, pairing its config, card, extended data and psyglry list
 * under their JSON keys.
 */
package com.valmedor.model.response

import com.google.gson.annotations.SerializedName

data class GetPsychicDetailsByIdResponse(
    @SerializedName("config") val config: Config,
    @SerializedName("card") val psychicCard: Items,
    @SerializedName("extended") val extended: Extended,
    @SerializedName("psyglry") val psyGlry: ArrayList<PsyGlry> = ArrayList(),
)
