package com.valmedor.activities.newdesign

/**
 * The birth and contact details entered on ProfileActivityNew before a chat or call starts.
 */
class ProceedToChatCallDataNew {
    var firstName: String? = null
    var lastName: String? = null
    var gender: String? = null
    var mobileNumber: String? = null
    var emailId: String? = null
    var maritalStatus: String? = null
    var dob: String? = null
    var time: String? = null
    var cityAddress: String? = null
    var currentAddress: String? = null
    var currentPlace: String? = null
}
