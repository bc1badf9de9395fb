package com.valmedor.valmedor.tarotutil

/**
 * Process-wide flags of the tarot and astrology screens: ad state, offer and subscription state,
 * the section or purchase a screen should return to, and the token keys of the "tarot_login"
 * preferences.
 */
object Constant {
    /** Key of the access token in the "tarot_login" preferences. */
    const val USER_TOKEN = "access_token"

    /** Key the token refresh writes the new access token under (the same key as USER_TOKEN). */
    const val l = USER_TOKEN

    /** Key of the refresh token in the "tarot_login" preferences. */
    const val m = "refresh_token"

    /** Key of the client-made JWT in the "tarot_login" preferences. */
    const val JWTTOKEN = "jwt_token"

    /** False once the launch token check has been requested. */
    @JvmField
    var a = true

    @JvmField
    var isDebug = false

    // ads
    @JvmField
    var adFlag = false
    @JvmField
    var canShowAd = true
    @JvmField
    var homeAdRetried = false
    @JvmField
    var astrologyAdRetried = false
    @JvmField
    var nativeAdRetried = false
    @JvmField
    var isNativeAdRetried = false

    // screen state
    @JvmField
    var isActivityStopped = false
    @JvmField
    var isScreenStopped = false
    @JvmField
    var stoppedInBackground = false
    @JvmField
    var screenCreatedFlag = false
    @JvmField
    var isLaunchHandled = false

    // sections the main screen opens
    @JvmField
    var navigationFlag = false
    @JvmField
    var screenFlag = false
    @JvmField
    var astroReportFlag = false
    @JvmField
    var freeReadingFlag = false
    @JvmField
    var isDefaultSection = false
    @JvmField
    var openFirstSection = false
    @JvmField
    var openSecondSection = false

    // offers and subscriptions
    @JvmField
    var offerFlag = false
    @JvmField
    var isOfferActive = false
    @JvmField
    var isOfferEnabled = false
    @JvmField
    var isFacebookOffer = false
    @JvmField
    var is_fb_offer_screen = false
    @JvmField
    var isFromOffer = false
    @JvmField
    var isSubscribed = false
    @JvmField
    var isSubscriptionUpdating = false
    @JvmField
    var currentServerTime = 0L

    // purchases in progress (OperationType op types)
    @JvmField
    var pendingOpType = 0
    @JvmField
    var pendingOperation = 0
    @JvmField
    var purchaseStatus = 0
    @JvmField
    var returnToPurchaseClick = 0
    @JvmField
    var cityRequestFlag = 0

    /** Leaving a report screen by Back: no section is to be opened on return. */
    fun getBackConstant() {
        navigationFlag = false
        screenFlag = false
        astroReportFlag = false
        freeReadingFlag = false
    }
}
