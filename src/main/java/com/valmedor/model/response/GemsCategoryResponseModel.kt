/*
 * Maps the categories response: a version, an image base URL and the category list.
 */
package com.valmedor.model.response

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class GemsCategoryResponseModel(
    @SerializedName("Version")
    var Version: Long? = null,
    @SerializedName("ImgBaseUrl")
    var ImgBaseUrl: String? = null,
    @SerializedName("Categories")
    var Categories: ArrayList<GemsCategories> = arrayListOf()
)
