/*
 * Holds one user's account, profile, birth, location and order-history data in a single
 * serializable record, so a kotlinx.serialization payload decodes straight into one object.
 */
package com.valmedor.model.response

import kotlinx.serialization.Serializable

/**
 * Properties without a default, even nullable ones such as slug or tob, must be present when
 * decoding unless the format's configuration relaxes this, while defaulted ones like isActive =
 * true or isProfileUpdatedInLocalDb = 0 fill in when absent; equality and copy cover every listed
 * property, including the mutable ones.
 */
@Serializable
data class User(
    val userId: Int,
    var email: String,
    var displayName: String,
    val hasPassword: Boolean,
    val currencyId: Int,
    var picture: String? = null,
    var isTest: String?,
    var testUser: Boolean = false,
    val slug: String?,
    val isActive: Boolean = true,
    val otherDeviceLoggedIn: Boolean = false,
    var contactMobile: String?,
    var mobCode: String?,
    val isMobileVerified: Boolean = false,
    var firstName: String? = null,
    var lastName: String? = null,
    var dob: Long,
    var tob: String?,
    var pob: String?,
    var currentAddress: String?,
    var currentPlace: String?,
    var maritalStatus: Int,
    var gender: Int,
    var pobGeoId: Int,
    var cpgeoid: Int,
    var pinCode : String?,
    var message : String?,
    val country: String?,
    val city: String?,
    var registrationDate: Long?,
    var firstOrderDate: Long?,
    var recentOrderDate: Long?,
    var ordersTillDate: Int?,
    var revenueContributed: Double?,
    var walletAmount: Float?,
    var isProfileUpdatedInLocalDb: Int = 0,
    var isSignUp: Boolean?,
    var userParams: String?,
)
