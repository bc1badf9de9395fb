/*
 * Holds one intake record as a Gson-mapped data class, where each JSON key comes from its
 * @SerializedName string, so properties can be renamed freely but those strings must match the
 * exchanged JSON. Every field is a mutable nullable property that callers may fill or change after
 * parsing.
 */
package com.valmedor.garlanix.model

import com.google.gson.annotations.SerializedName

/**
 * Because every parameter has a default, Kotlin emits a no-argument constructor, so Gson can build
 * the object and a key missing from the JSON keeps its default: null for most fields, false for
 * isKnowTOB and isKnowTOBP, whose keys are dknTob and dknTobp. An explicit JSON null still yields
 * null.
 */
data class IntakeDetail(
    @SerializedName("ot") // OrderType
    var ot: Int? = null,
    @SerializedName("eid") // empId
    var eid: Int? = null,
    @SerializedName("uid") // UserId
    var uid: Int? = null,
    @SerializedName("fn") // FirstName
    var fn: String? = null,
    @SerializedName("ln") // LastName
    var ln: String? = null,
    @SerializedName("gdr") // gender
    var gdr: Int? = null,
    @SerializedName("dob") // Dateof birth
    var dob: Long? = null,
    @SerializedName("tob") // TimeofBirth
    var tob: String? = null,
    @SerializedName("pob") // PlaceofBirth
    var pob: String? = null,
    @SerializedName("ms")
    var ms: Int? = null,
    @SerializedName("mext")
    var mext: String? = null,
    @SerializedName("mob")
    var mob: String? = null,  //mobile
    @SerializedName("em")
    var em: String? = null,  //email
    @SerializedName("pfn") // pFname
    var pfn: String? = null,
    @SerializedName("pln") // pLname
    var pln: String? = null,
    @SerializedName("pgdr") // pgenderId
    var pgdr: Int? = null,
    @SerializedName("pdob") // pDOB
    var pdob: Long? = null,
    @SerializedName("ptob") // pTOB
    var ptob: String? = null,
    @SerializedName("ppob") // pPOB
    var ppob: String? = null,
    @SerializedName("pobgeoId") // pobCity
    var pobgeoId: Int? = null,
    @SerializedName("pobpartnergeoId") // pobPartnerCity
    var pobpartnergeoId: Int? = null,
    @SerializedName("ischkd")
    var ischkd: Boolean? = null,
    @SerializedName("dobtimestamp")
    var dobtimestamp: Long? = null,
    @SerializedName("pdobtimestamp")
    var pdobtimestamp: Long? = null,
    @SerializedName("aliasCulture")
    var aliasCulture: Int? = null,
    @SerializedName("concernId")
    var concernId: Int? = null,
    @SerializedName("concernName")
    var concernName: String? = null,
    @SerializedName("pic") //picUrl
    var pic: String? = null,
    @SerializedName("dknTob") //isKnowTOB
    var isKnowTOB: Boolean? = false,
    @SerializedName("dknTobp") //isKnowTOBP
    var isKnowTOBP: Boolean? = false

)
