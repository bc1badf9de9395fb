/*
 * Bundles app version, device brand, model and numeric platform code; Gson writes each nullable
 * field under its annotated key.
 */
package com.valmedor.model.request

import com.google.gson.annotations.SerializedName

data class AppUpdateRequest(
    @SerializedName("AppVersion")
    var appVersion: String? = null,
    @SerializedName("Brand")
    var brand: String? = null,
    @SerializedName("Model")
    var model: String? = null,
    @SerializedName("platForm")
    var platForm: Int? = null
)
