/*
 * Gson-mapped versioned wrapper around a list of certificates; both properties are private, and
 * the list starts out empty.
 */
package com.valmedor.model.response

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class CertificatesModel(
    @SerializedName("Version")
    private var version: Long? = null,
    @SerializedName("Certificates")
    private var certificates: ArrayList<Certificates> = ArrayList(),
)
