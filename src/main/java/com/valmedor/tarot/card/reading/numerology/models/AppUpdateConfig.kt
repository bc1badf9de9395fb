/*
 * Maps a JSON app update setting, through Gson key names, onto a custom-update flag, a numeric
 * latest version, a version name and a description.
 */
package com.valmedor.tarot.card.reading.numerology.models

import com.google.gson.annotations.SerializedName

data class AppUpdateConfig(
    @SerializedName("is_custom_app_update")
    val isCustomAppUpdate: Boolean,
    @SerializedName("latest_version")
    val latestVersion: Long,
    @SerializedName("version_name")
    val versionName: String,
    @SerializedName("version_desc")
    val versionDesc: String
)
