/*
 * Gson-mapped versioned payload of categories, each with an ordering value and a list of
 * questions; the nested classes follow the JSON nesting, one level for each list.
 */
package com.valmedor.model.response

import com.google.gson.annotations.SerializedName

data class CdnCategoryBannerModel(
    @SerializedName("categories")
    val categories: List<Category>,
    @SerializedName("version")
    val version: Long
) {
    data class Category(
        @SerializedName("catid")
        val catid: Int,
        @SerializedName("odr")
        val odr: Int,
        @SerializedName("questions")
        val questions: List<Question>
    ) {
        data class Question(
            @SerializedName("cut")
            val cut: Int,
            @SerializedName("q")
            val q: String
        )
    }
}
