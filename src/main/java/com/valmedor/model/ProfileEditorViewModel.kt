/*
 * Carries five non-null profile values under the JSON keys fn, ln, dob, mob and mobcode. Equality
 * and hashing come from the data class over all five fields.
 */
package com.valmedor.model

import com.google.gson.annotations.SerializedName

data class ProfileEditorViewModel(
        @SerializedName("fn")
        private var fn: String,
        @SerializedName("ln")
        private var ln: String,
        @SerializedName("dob")
        private var dob: Long,
        @SerializedName("mob")
        private var mob: String,
        @SerializedName("mobcode")
        private var mobcode: String
) {

    /**
     * Prints every field in declaration order, with dob shown as its raw Long value.
     */
    override fun toString(): String = buildString {
        append("ProfileEditorViewModel(fn=")
        append(fn)
        append(", ln=")
        append(ln)
        append(", dob=")
        append(dob)
        append(", mob=")
        append(mob)
        append(", mobcode=")
        append(mobcode)
        append(")")
    }
}
