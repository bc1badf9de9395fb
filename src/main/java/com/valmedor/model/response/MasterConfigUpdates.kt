/*
 * Holds one integer per master-config section, read from capitalized JSON keys.
 */
package com.valmedor.model.response

import com.google.gson.annotations.SerializedName

data class MasterConfigUpdates(
    var _id: Int = 0,
    @SerializedName("LanguageEnums")
    var languageEnums: Int? = null,
    @SerializedName("TestExperts")
    var testExperts: Int? = null,
    @SerializedName("CategoryEnums")
    var categoryEnums: Int? = null,
    @SerializedName("CurrencyConversions")
    var currencyConversions: Int? = null,
    @SerializedName("EmailBudgets")
    var emailBudgets: Int? = 0,
    @SerializedName("QuestionBudgets")
    var questionBudgets: Int? = 0
)
