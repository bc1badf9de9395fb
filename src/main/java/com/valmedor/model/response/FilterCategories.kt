/*
 * Describes one filter category entry parsed from JSON.
 */
package com.valmedor.model.response

import com.google.gson.annotations.SerializedName

data class FilterCategories(

    @SerializedName("id")
    var id: Int? = null,

    @SerializedName("category_name")
    var categoryName: String? = null,

    @SerializedName("cat_slug")
    private var catSlug: String? = null,

    @SerializedName("totalItems")
    private var totalItems: Int? = null,

    var isSelected: Boolean? = false,
)
