/*
 * Holds one record that Gson maps to and from JSON. Each property is bound to the exact key named
 * in its SerializedName annotation. Every property is a nullable private var that defaults to
 * null, so a key missing from the JSON leaves that property null, and the class can be built with
 * no arguments.
 */
package com.valmedor.askaquestion.model

import com.google.gson.annotations.SerializedName

/**
 * Because the properties are private, other Kotlin code cannot read them, and Gson reaches them
 * through reflection on the fields. The generated equals, hashCode, toString and copy still cover
 * all of them.
 */
data class IntakeDetail(


    @SerializedName("ot")
    private var ot: Int? = null,
    @SerializedName("eid")
    private var eid: Int? = null,
    @SerializedName("uid")
    private var uid: Int? = null,
    @SerializedName("fn")
    private var fn: String? = null,
    @SerializedName("ln")
    private var ln: String? = null,
    @SerializedName("gdr")
    private var gdr: Int? = null,
    @SerializedName("dob")
    private var dob: Long? = null,
    @SerializedName("tob")
    private var tob: String? = null,
    @SerializedName("pob")
    private var pob: String? = null,
    @SerializedName("ms")
    private var ms: Int? = null,
    @SerializedName("mext")
    private var mext: String? = null,
    @SerializedName("mob")
    private var mob: String? = null,
    @SerializedName("em")
    private var em: String? = null,
    @SerializedName("pfn")
    private var pfn: String? = null,
    @SerializedName("pln")
    private var pln: String? = null,
    @SerializedName("pgdr")
    private var pgdr: Int? = null,
    @SerializedName("pdob")
    private var pdob: Long? = null,
    @SerializedName("ptob")
    private var ptob: String? = null,
    @SerializedName("ppob")
    private var ppob: String? = null,
    @SerializedName("pobgeoId")
    private var pobgeoId: Int? = null,
    @SerializedName("pobpartnergeoId")
    private var pobpartnergeoId: Int? = null,
    @SerializedName("ischkd")
    private var ischkd: Boolean? = null,
    @SerializedName("dobtimestamp")
    private var dobtimestamp: Long? = null,
    @SerializedName("pdobtimestamp")
    private var pdobtimestamp: Long? = null,
    @SerializedName("aliasCulture")
    private var aliasCulture: Int? = null,
    @SerializedName("concernId")
    private var concernId: Int? = null,
    @SerializedName("concernName")
    private var concernName: String? = null,
    @SerializedName("pic")
    private var pic: String? = null
)
