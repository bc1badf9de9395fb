/*
 * Gson-mapped waiting-queue entry whose annotated fields each use a JSON key identical to the
 * field name; every field is nullable and starts null.
 */
package com.valmedor.agora.model

import com.google.gson.annotations.SerializedName

class WaitingQueueListModel {
    @SerializedName("ct")
    var ct: Int? = null

    @SerializedName("nm")
    var nm: String? = null

    @SerializedName("im")
    var im: String? = null

    @SerializedName("tkn")
    var tkn: String? = null

    @SerializedName("qt")
    var qt: Long? = null

    @SerializedName("bt")
    var bt: Long? = null

    // Not part of the serialized payload
    var uid:Int? =null

}
