/*
 * Maps a blog response's code and its list of ResData entries from JSON.
 */
package com.valmedor.model.response

import com.google.gson.annotations.SerializedName

data class BlogResponse(
    @SerializedName("RespCode")
    val respCode: Int,
    @SerializedName("resData")
    val resData: List<ResData>
)
