/*
 * Gson-parsed mall history: a CDN image URL and a MallItemsList, which default to an empty string
 * and a new MallItemsList when their keys are absent.
 */
package com.valmedor.model.response

import com.google.gson.annotations.SerializedName

data class AstroMallHistoryModel(
    @SerializedName("cdnImgUrl")
    private var cdnImgUrl : String = "",
    @SerializedName("list")
    private var list : MallItemsList = MallItemsList()
) {
    fun getCdnImgUrl() : String {
        return cdnImgUrl
    }
    fun getList() : MallItemsList {
        return list
    }
}
