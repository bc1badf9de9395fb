/*
 * Holds a customer's personal details, concern, optional partner details, mobile number and geo id
 * as one mutable data class whose generated equality and copy cover all eighteen fields.
 */
package com.valmedor.model.request

data class CustomerPreferenceForChatFirstMsg(

    var firstName: String?,
    var lastName: String?,
    var gender: String,
    var maritalStatus: String,
    var dob: String,
    var tob: String?,
    var concern: String?,
    var pob: String?,
    var firstNamePartner: String?,
    var lastNamePartner: String?,
    var genderPartner: String,
    var dobPartner: String,
    var tobPartner: String?,
    var pobPartner: String?,
    var isPartnerDetail: Boolean,
    var mobCode: String?,
    var mobileNumber: String?,
    var geoId: Int? = 0

) {
    /**
     * Sets every string to empty, isPartnerDetail to false and geoId to 0, so nullable fields
     * start non-null.
     */
    constructor() : this("", "", "", "", "", "", "", "", "", "", "", "", "", "", false, "", "", 0)
}
