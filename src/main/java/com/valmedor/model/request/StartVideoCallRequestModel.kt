/*
 * Holds the values for one request as a Gson-serializable data class, with each property written
 * under the short JSON key given by its @SerializedName, not under its Kotlin name. Every property
 * is a nullable var with a default, so callers can build an empty instance and set fields one by
 * one before serializing.
 */
package com.valmedor.model.request

import com.google.gson.annotations.SerializedName
import com.valmedor.model.OfferDetailModel

/**
 * Because every parameter has a default, a no-argument constructor call works. Every default is
 * null except offer, which starts as a new OfferDetailModel, so "ofr" is written unless set to
 * null. Gson skips null fields by default, so unset fields are left out of the JSON unless the
 * Gson instance enables serializeNulls.
 */
data class StartVideoCallRequestModel(

        @SerializedName("rid")
        var roomId: String? = null,

        @SerializedName("cid")
        var customerId: Int? = null,

        @SerializedName("eid")
        var expertId: Int? = null,

        @SerializedName("qet")
        var QueueEntryTime: Long? = null,

        @SerializedName("qrt")
        var QueueResponseTime: Long? = null,

        @SerializedName("cp")
        var customerPlatform: Int? = null,

        @SerializedName("cv")
        var customerVersion: String? = null,

        @SerializedName("ep")
        var expertPlatform: Int? = null,

        @SerializedName("ev")
        var expertVersion: String? = null,

        @SerializedName("ip")
        var ipAdadress: String? = null,

        @SerializedName("imv")
        var isMobileView: Boolean? = null,

        @SerializedName("cov")
        var customerOSVersion: String? = null,

        @SerializedName("con")
        var customerOsName: String? = null,

        @SerializedName("cofrp")
        var customerOfferParams: String? = null,

        @SerializedName("ac")
        var aliasCulture: Int? = null,

        @SerializedName("cs")
        var customerSource: String? = null,

        @SerializedName("pid")
        var prefId: Int? = null,

        @SerializedName("ofr")
        var offer: OfferDetailModel? = OfferDetailModel(),

        @SerializedName("qn")
        var queueNumber: Int? = null,

        @SerializedName("cname")
        var customerName: String? = null,

        @SerializedName("edid")
        var expertDeviceId: Int? = null,

        @SerializedName("ivps")
        var isVoipSend: Boolean? = null,

        @SerializedName("rot")
        var raechOutType:Int? = null,

     @SerializedName("ename")
     var expertName:String? = null,

     @SerializedName("eimg")
     var expertImg:String? = null)
