/*
 * Holds the user-info reply parsed from JSON, with Gson binding each field to the key named in its
 * SerializedName annotation. Every constructor parameter defaults to null, so an absent key leaves
 * its field null. Only the first name, last name, phone number, picture and country code have
 * getters. The other six fields are read in this class only by toString, equals and hashCode,
 * which all cover the same eleven fields, so equal objects hash alike.
 */
package com.valmedor.model.response

import com.google.gson.annotations.SerializedName

/**
 * The fields are private vars with no setters here, so their values come only from the constructor
 * or from Gson writing them directly.
 */
class TrueCallerUserInfoResponse(@SerializedName("sub")
private var sub: String? = null,
                                                                @SerializedName("given_name")
                                                                private var firstName: String? = null,
                                                                @SerializedName("family_name")
                                                                private var lastName: String? = null,
                                                                @SerializedName("phone_number")
                                                                private var phoneNumber: String? = null,
                                                                @SerializedName("picture")
                                                                private var picture: String? = null,
                                                                @SerializedName("phone_number_verified")
                                                                private var phoneNumberVerified: Boolean? = null,
                                                                @SerializedName("status")
                                                                private var status: Int? = null,
                                                                @SerializedName("message")
                                                                private var message: String? = null,
                                                                @SerializedName("error")
                                                                private var error: Int? = null,
                                                                @SerializedName("error_description")
                                                                private var error_description: String? = null,
                                                                @SerializedName("phone_number_country_code")
                                                                private var phoneNumberCountryCode: String? = null
) {
    /**
     * Gets phone number country code.
     *
     * @return the phone number country code
     */
    fun getPhoneNumberCountryCode(): String? {
        // Returns the stored value as is, or null when the reply lacked the key; the other getters
        // below follow the same rule.
        return phoneNumberCountryCode
    }

    /**
     * Gets first name.
     *
     * @return the first name
     */
    fun getFirstName(): String? {
        return firstName
    }

    /**
     * Gets last name.
     *
     * @return the last name
     */
    fun getLastName(): String? {
        return lastName
    }

    /**
     * Gets phone number.
     *
     * @return the phone number
     */
    fun getPhoneNumber(): String? {
        return phoneNumber
    }

    /**
     * Gets picture.
     *
     * @return the picture
     */
    fun getPicture(): String? {
        return picture
    }

    // Prints all eleven fields in declaration order, with nulls shown as the text null.
    override fun toString(): String {
        return "TrueCallerUserInfoResponse(sub=$sub, firstName=$firstName, lastName=$lastName, phoneNumber=$phoneNumber, picture=$picture, phoneNumberVerified=$phoneNumberVerified, status=$status, message=$message, error=$error, error_description=$error_description, phoneNumberCountryCode=$phoneNumberCountryCode)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Besides rejecting other types, this smart-casts other so its private fields can be
        // compared; the class is final, so no subclass can pass.
        if (other !is TrueCallerUserInfoResponse) return false

        // Each comparison uses ==, which treats two nulls as equal and a null against a value as
        // different.
        if (sub != other.sub) return false
        if (firstName != other.firstName) return false
        if (lastName != other.lastName) return false
        if (phoneNumber != other.phoneNumber) return false
        if (picture != other.picture) return false
        if (phoneNumberVerified != other.phoneNumberVerified) return false
        if (status != other.status) return false
        if (message != other.message) return false
        if (error != other.error) return false
        if (error_description != other.error_description) return false
        if (phoneNumberCountryCode != other.phoneNumberCountryCode) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds the fields in the same order as equals, multiplying by 31 before adding each one,
        // with null counting as 0; with every field null the result is 0.
        var result = sub?.hashCode() ?: 0
        result = 31 * result + (firstName?.hashCode() ?: 0)
        result = 31 * result + (lastName?.hashCode() ?: 0)
        result = 31 * result + (phoneNumber?.hashCode() ?: 0)
        result = 31 * result + (picture?.hashCode() ?: 0)
        // A Boolean hashes to 1231 for true and 1237 for false.
        result = 31 * result + (phoneNumberVerified?.hashCode() ?: 0)
        // An Int is used as its own hash, so a status of 200 adds 200 and null adds 0.
        result = 31 * result + (status ?: 0)
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + (error ?: 0)
        result = 31 * result + (error_description?.hashCode() ?: 0)
        result = 31 * result + (phoneNumberCountryCode?.hashCode() ?: 0)
        return result
    }


}
