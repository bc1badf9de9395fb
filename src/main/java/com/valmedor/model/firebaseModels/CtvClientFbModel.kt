/*
 * Data holder whose four fields all default, allowing no-argument construction.
 */
package com.valmedor.model.firebaseModels

data class CtvClientFbModel(
    val automsgs : List<Any> = ArrayList(),
    val extra_time : Long? = 0L,
    val lrtrng : String = "",
    val endmsg : String = ""
)
