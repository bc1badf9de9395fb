/*
 * Holds one country entry; the JSON key dial_code maps to dialCode, and every field is mutable and
 * nullable.
 */
package com.valmedor.model

import com.google.gson.annotations.SerializedName

data class MobCountryCode(

    @field:SerializedName("name") var name: String? = null,

    @field:SerializedName("dial_code") var dialCode: String? = null,

    @field:SerializedName("code") var code: String? = null

)
