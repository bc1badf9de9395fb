/*
 * Holds a customer's and partner's birth and contact details as a Gson model whose fields map to
 * short JSON keys. Equality is defined by hand: equals hands both objects to isSame, which
 * compares a chosen subset of fields. hashCode hashes that same subset, so the two stay consistent
 * for hash-based collections. The isSelected flag is left out of both serialization and equality.
 */
package com.valmedor.model.request

import com.google.gson.annotations.SerializedName

/**
 * equals and hashCode are overridden in the body, so the data class does not generate its own
 * versions of them. copy, toString and componentN are still generated over every constructor
 * property, including loggedInUserId, operationType, psychicId, pobpartnergeoId, ConcernName and
 * prefId, which equality ignores.
 */
data class CustomerPreference(
    var loggedInUserId: Int,
    @SerializedName("ot")
    var operationType: Int,
    @SerializedName("eid")
    var psychicId: Int,  //psychic id
    @SerializedName("fn")
    var firstName: String?,  //first name
    @SerializedName("ln")
    var lastName: String?,  //last name
    @SerializedName("gdr")
    var genderId: Int,  //gender id
    @SerializedName("dob")
    var dob: Long,  //date of birth
    @SerializedName("tob")
    var tob: String?,  // time of birth
    @SerializedName("pob")
    var pob: String?,  //place of  birth
    @SerializedName("ms")
    var maritalStatus: Int,  //married /single etc
    @SerializedName("mext")
    var mobCCode: String?,  // only country code
    @SerializedName("mob")
    var mobile: String?,  //mobile
    @SerializedName("em")
    var prefrenceEmail: String?,  //email
    @SerializedName("pfn")
    var firstNamePartner: String?,  //first name of partner
    @SerializedName("pln")
    var lastNamePartner: String?,  //last name of partner
    @SerializedName("pgdr")
    var genderIdPartner: Int,  //partner gender id
    @SerializedName("pdob")
    var dobPartner: Long,  // partner date of birth
    @SerializedName("ptob")
    var tobPartner: String?,  // time of birth of partner
    @SerializedName("ppob")
    var pobPartner: String?,  //place of birth of partner
    @SerializedName("pobgeoId")
    var pobgeoId: Int,  //place of birth  Geo Id
    @SerializedName("pobpartnergeoId")
    var pobpartnergeoId: Int,  //partner place of  birth Geo Id
    @SerializedName("ischkd")
    var isChkdPartner: Boolean?,
    @SerializedName("aliasCulture")
    var aliasCulture: Int = 0,
    @SerializedName("concernId")
    var  ConcernId: Int?,
    @SerializedName("concernName")
    var  ConcernName: String?,
    @SerializedName("dknTob")
    var  isDntKnowTOB: Boolean = false,
    @SerializedName("dknTobp")
    var  isDntKnowTOBP: Boolean = false,
    @SerializedName("prefId")
    var prefId: Int? = null
) {
    // Declared in the body, so it stays out of copy, toString and equality. The JVM transient
    // modifier makes Gson skip it by default, so it never reaches the JSON.
    @Transient var isSelected: Boolean =false
    private fun isSame(customerProfilesForSessions: CustomerPreference, data: CustomerPreference): Boolean {
        // A null ConcernId counts as 0, and a null partner first name, last name or place of birth
        // counts as an empty string. For example, ConcernId null against 0 gives true. Other
        // nullable strings, such as tob or mobile, are compared directly, so null there differs
        // from "". Elvis binds tighter than ==, so each side gets its default before the
        // comparison.
        return if (customerProfilesForSessions.aliasCulture == data.aliasCulture &&customerProfilesForSessions.ConcernId?:0 == data.ConcernId?:0 && customerProfilesForSessions.isDntKnowTOB == data.isDntKnowTOB && customerProfilesForSessions.isDntKnowTOBP == data.isDntKnowTOBP &&customerProfilesForSessions.dob == data.dob && customerProfilesForSessions.prefrenceEmail == data.prefrenceEmail && customerProfilesForSessions.firstName == data.firstName && customerProfilesForSessions.genderId == data.genderId && customerProfilesForSessions.isChkdPartner == data.isChkdPartner && customerProfilesForSessions.lastName == data.lastName
          && customerProfilesForSessions.mobCCode == data.mobCCode && customerProfilesForSessions.mobile == data.mobile && customerProfilesForSessions.maritalStatus == data.maritalStatus && customerProfilesForSessions.dobPartner == data.dobPartner && (customerProfilesForSessions.firstNamePartner
                ?: "") == (data.firstNamePartner
                ?: "") && customerProfilesForSessions.genderIdPartner == data.genderIdPartner && (customerProfilesForSessions.lastNamePartner
                ?: "") == (data.lastNamePartner ?: "") && customerProfilesForSessions.pob == data.pob &&(customerProfilesForSessions.pobPartner?:"") ==(data.pobPartner?:"")&&customerProfilesForSessions.pobgeoId ==data.pobgeoId && customerProfilesForSessions.tobPartner ==data.tobPartner && customerProfilesForSessions.tob ==data.tob) {
            true
        } else {
            false
        }
    }
    override fun equals(other: Any?): Boolean {
        return if (other is CustomerPreference) {
            this.isSame(this, other)
        } else false
    }

    // Hashes the same fields, with the same null handling, that isSame compares.
    override fun hashCode(): Int {
        // listOf hashes its elements in order. Any field added to or dropped from isSame must
        // change here too, with the same null defaults, or equal objects could hash differently.
        return listOf(aliasCulture, ConcernId ?: 0, isDntKnowTOB, isDntKnowTOBP, dob, prefrenceEmail, firstName, genderId, isChkdPartner, lastName,
            mobCCode, mobile, maritalStatus, dobPartner, firstNamePartner ?: "", genderIdPartner, lastNamePartner ?: "", pob, pobPartner ?: "", pobgeoId, tobPartner, tob).hashCode()
    }
}
