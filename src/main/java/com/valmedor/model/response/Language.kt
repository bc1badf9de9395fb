/*
 * Parses a language entry with Id, Lang and locale keys; languageId, localeId and localeTxt lack
 * annotations, so Gson matches them by property name.
 */
package com.valmedor.model.response

import com.google.gson.annotations.SerializedName

data class Language(
    @SerializedName("Id")
    var id: Int = 0,

    @SerializedName("Lang")
    var lang: String? = null,

    @SerializedName("locale")
    var locale: Map<String, String>? = null,

    var languageId: Int = 0,
    var localeId: String? = null,
    var localeTxt: String = ""
)
