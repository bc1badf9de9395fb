/*
 * Carries account data decoded by kotlinx.serialization: user, token, wallet, device, location and
 * offer fields, plus the referral code and link. equals and hashCode walk all sixteen properties
 * in the same order, and toString prints them all. Two instances therefore match only when every
 * field matches, and equal instances always hash alike.
 */
package com.valmedor.model.response

import kotlinx.serialization.Serializable

@Serializable
class AccountViewModel(
    var user: User,
    val deviceId: Int,
    var token: UserTokenViewModel,
    val firebaseToken: String,
    val wallet: WalletViewModel,
    val ipAddress: String?,
    val countryCode: String?,
    val offSetTime: Double,
    val userParams: String?,
    val isSignInOffer: Boolean?,
    val signInFreeMinutes: Int?,
    val customerModuleOfferId: Int?,
    val offerData: Ofrdata?=null,
    val fmoft:Int?,
    var referralCode: String?,
    var referralLink: String?
) {
    /**
     * Each nullable field adds 0 when null, and deviceId adds its raw value. user, token,
     * referralCode and referralLink are var and feed this hash. Changing one of them while the
     * object is a HashMap key or sits in a HashSet leaves it stored under its old hash, so lookups
     * no longer find it.
     */
    override fun hashCode(): Int {
        var result = user.hashCode()
        result = 31 * result + deviceId
        result = 31 * result + token.hashCode()
        result = 31 * result + firebaseToken.hashCode()
        result = 31 * result + wallet.hashCode()
        result = 31 * result + (ipAddress?.hashCode() ?: 0)
        result = 31 * result + (countryCode?.hashCode() ?: 0)
        result = 31 * result + offSetTime.hashCode()
        result = 31 * result + (userParams?.hashCode() ?: 0)
        result = 31 * result + (isSignInOffer?.hashCode() ?: 0)
        result = 31 * result + (signInFreeMinutes?.hashCode() ?: 0)
        result = 31 * result + (customerModuleOfferId?.hashCode() ?: 0)
        result = 31 * result + (offerData?.hashCode() ?: 0)
        result = 31 * result + (fmoft?.hashCode() ?: 0)
        result = 31 * result + (referralCode?.hashCode() ?: 0)
        result = 31 * result + (referralLink?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AccountViewModel(user=$user, deviceId=$deviceId, token=$token, firebaseToken=$firebaseToken, wallet=$wallet, ipAddress=$ipAddress, countryCode=$countryCode, offSetTime=$offSetTime, userParams=$userParams, isSignInOffer=$isSignInOffer, signInFreeMinutes=$signInFreeMinutes, customerModuleOfferId=$customerModuleOfferId, offerData=$offerData, fmoft=$fmoft, referralCode=$referralCode, referralLink=$referralLink)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AccountViewModel) return false

        // user, token, wallet and offerData compare through their own equals.
        if (user != other.user) return false
        if (deviceId != other.deviceId) return false
        if (token != other.token) return false
        if (firebaseToken != other.firebaseToken) return false
        if (wallet != other.wallet) return false
        if (ipAddress != other.ipAddress) return false
        if (countryCode != other.countryCode) return false
        // compareTo puts doubles in a total order, so NaN matches NaN and 0.0 differs from -0.0.
        // This agrees with how Double.hashCode treats offSetTime in hashCode.
        if (offSetTime.compareTo(other.offSetTime) != 0) return false
        if (userParams != other.userParams) return false
        if (isSignInOffer != other.isSignInOffer) return false
        if (signInFreeMinutes != other.signInFreeMinutes) return false
        if (customerModuleOfferId != other.customerModuleOfferId) return false
        if (offerData != other.offerData) return false
        if (fmoft != other.fmoft) return false
        if (referralCode != other.referralCode) return false
        if (referralLink != other.referralLink) return false

        return true
    }
}
