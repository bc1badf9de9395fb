/*
 * Holds a fixed set of read-only values, each with a default, which a caller sets by named
 * arguments and hands on as one object. Nothing here computes anything. The reachout default comes
 * from QueueReachOut.NONE and the countrycode default from Constants.defaultCountryCode, so
 * changing those changes what unset fields carry.
 */
package com.valmedor.model.request

import com.valmedor.model.enums.QueueReachOut
import com.valmedor.util.Constants

/**
 * This is a plain class, not a data class, so it has no generated equals, copy or toString, and
 * two instances with the same values still compare unequal.
 */
class StartChatCreator(
    val psychicId: Int = 0,
    val prefId: Int = 0,
    val expertCharge: Double = 0.0,
    val overridePrice: Boolean = false,
    val customerPlatform: Int = 1,
    val ipAdadress: String = "",
    val sMobileOsName: String = "",
    val isMobileOs: Boolean = false,
    val aliasCulture: Int = 0,
    val offerTypeId: Int = 0,
    val customerModuleOfferId: Int = 0,
    val customerSource: String = "",
    val inviteCounter: Int = 1,
    val isFirstSession: Boolean = true,
    val isRequestedFree: Boolean = false,
    val isRetry: Boolean = false,
    val configNotRequired: Boolean = true,
    val ofrTimeCounter: Int = 0,
    val ofrSessionCounter: Int = 0,
    val psychicPlatForm: Int = 0,
    val QueueEntryTimestamp: Long = 0,
    val QueueResponseTimestamp: Long = 0,
    val QueueNo: Int = 0,
    val IsVoipSent: Boolean = false,
    val reachout: Int = QueueReachOut.NONE.value,
    val TotalDuration: Int = 0,
    val IsEmergencyChat: Boolean = false,
    val ExpertFCM: String = "",
    val ClientFCM: String = "",
    val ExpertName: String = "",
    val ClientName: String = "",
    val isHappyHour: Boolean = false,
    val chatMode: Int = 0,
    val countrycode: String = Constants.defaultCountryCode
)
