/*
 * Gson-parsed pair of a single eid and an optional eid list; only the list has a public getter.
 */
package com.valmedor.model.response

import com.google.gson.annotations.SerializedName

data class AiWizardModel(
    @SerializedName("eid")
    private val eid: Int,
    @SerializedName("eids")
    private val eids : ArrayList<Int>?
){
    fun getEids(): ArrayList<Int>? {
        return eids
    }
}
