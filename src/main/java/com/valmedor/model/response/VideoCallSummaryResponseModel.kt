/*
 * Holds the summary of a video call as parsed from JSON by Gson, with each property bound to a
 * short key through SerializedName. Every field is mutable and optional, so a partial payload
 * still maps.
 */
package com.valmedor.model.response

import com.google.gson.annotations.SerializedName
import com.valmedor.model.OfferDetailModel

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor. Keys missing
 * from the JSON keep these defaults: deals stays an empty list and ofr a fresh OfferDetailModel
 * rather than null.
 */
data class VideoCallSummaryResponseModel(@SerializedName("eid") var eid : Int? = null,
                                         @SerializedName("ctc") var ctc : Int? = null,
                                         @SerializedName("cpm") var cpm : Int? = null,
                                         @SerializedName("ira") var ira : Boolean? = null,
                                         @SerializedName("id")  var id : String? = null,
                                         @SerializedName("st")  var st : Int? = null,
                                         @SerializedName("et")  var et : Int? = null,
                                         @SerializedName("er")  var er : Int? = null,
                                         @SerializedName("curid")  var curid : Int? = null,
                                        @SerializedName("rating")   var rating : Int? = null,
                                         @SerializedName("pm")     var pm : Int? = null,
                                         @SerializedName("ps")     var ps : Int? = null,
                                         @SerializedName("deals")  var deals : ArrayList<VideoCallSummaryDeals> = ArrayList(),
                                         @SerializedName("cursym")  var cursym : String? = null,
                                         @SerializedName("ofr")  var ofr : OfferDetailModel? = OfferDetailModel(),
                                         @SerializedName("ustype") var ustype: Int? = null,
)
