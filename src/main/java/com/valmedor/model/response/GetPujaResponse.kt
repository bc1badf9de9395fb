/*
 * Gson-mapped puja response holding a config, a model list and purchased ids, which JSON can still
 * set to null.
 */
package com.valmedor.model.response

import com.google.gson.annotations.SerializedName

/**
 * Every property has a default, so keys missing from the payload keep those values.
 */
data class GetPujaResponse(

    @SerializedName("config")
    val config: PujaConfig = PujaConfig(),

    @SerializedName("modelList")
    val modelList: ModelList = ModelList(),

    @SerializedName("purchasedListId")
    val purchasedListId: ArrayList<Int>? = arrayListOf()

)
