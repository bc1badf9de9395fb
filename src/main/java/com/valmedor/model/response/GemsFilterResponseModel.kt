/*
 * Holds the filter facets a gems listing offers, one list per facet, filled by Gson from the JSON
 * keys named in SerializedName; every parameter has a default, so each list starts empty.
 */
package com.valmedor.model.response

import com.google.gson.annotations.SerializedName
import com.valmedor.model.FilterOptionModel

data class GemsFilterResponseModel(
    @SerializedName("shapes") var shapes: ArrayList<FilterShapes> = arrayListOf(),
    @SerializedName("origin") var origin: ArrayList<FilterOrigin> = arrayListOf(),
    @SerializedName("weightInCaret") var weightInCaret: ArrayList<FilterWeightInCaret> = arrayListOf(),
    @SerializedName("weightInRatti") var weightInRatti: ArrayList<FilterWeightInRatti> = arrayListOf(),
    @SerializedName("price") var price: ArrayList<FilterPrice> = arrayListOf(),
    @SerializedName("categories") var categories: ArrayList<FilterCategories> = arrayListOf(),
    var sortBy: ArrayList<FilterOptionModel> = arrayListOf(),
    var isExpanded: Boolean? = false,
)
