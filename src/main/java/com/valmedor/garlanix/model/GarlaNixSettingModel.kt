/*
 * Holds a settings record that Gson fills from JSON, binding each property to the key in its
 * SerializedName; every property is nullable and defaults to null.
 */
package com.valmedor.garlanix.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * Keep stops code shrinking from removing or renaming this class, whose fields Gson sets by
 * reflection.
 */
@Keep
data class GarlaNixSettingModel(
                                        @SerializedName("ps") var ps: String? = null,
                                        @SerializedName("psh") var psh: String? = null,
                                        @SerializedName("radis") var radis: Double? = null,
                                        @SerializedName("pid") var pid: Long? = null,
                                        @SerializedName("msgn") var msgn: String? = null,
                                        @SerializedName("msgw") var msgw: String? = null,
                                        @SerializedName("titl") var titl: String? = null,
                                        @SerializedName("sq") var sq: Boolean? = null)
