/*
 * Parses a deep link opened on the splash screen into navigation parameters and starts navigation.
 * Missing values for the action and sid query parameters are filled in from path prefixes, and an
 * expert slug is taken from an /experts/ path. A link with no query parameters only stores sid,
 * action and slug in the activity's redirectParams and calls handleSilentNotificationUpdate. Any
 * other link builds a SplashDeepLinkAction and passes it to runWithIpCheck, with the readip flags,
 * the second-launch preference and autoNavigate deciding whether the IP check can be skipped.
 */
package com.valmedor.activities

import android.net.Uri
import android.text.TextUtils
import com.valmedor.model.enums.ExpertFeatureType
import com.valmedor.util.Constants

/**
 * Handles a deep link found on the splash screen: reads its parameters, then either stores the
 * redirect params and calls [SplashActivityKtNew.handleSilentNotificationUpdate], or builds a
 * [SplashDeepLinkAction] and passes it to [SplashActivityKtNew.runWithIpCheck].
 */
class DeepLinkHandler(
    val splashActivity: SplashActivityKtNew,
    val deepLinkUri: Uri,
    val autoNavigate: Boolean
) : (Long) -> Unit {
    /**
     * The Long argument is not read; the whole result depends on deepLinkUri and autoNavigate.
     */
    override fun invoke(value: Long) {
        splashActivity.logger.writeLog(splashActivity.TAG2, "Splash -> deep link found")
        // An explicit action query parameter takes precedence over anything derived from the path.
        var action = deepLinkUri.getQueryParameter("action")
        if (action == null) {
            val path = deepLinkUri.path
            action = when {
                path?.startsWith("/talk-to-astrologer") == true -> ExpertFeatureType.CALL.value.toString()
                path?.startsWith("/chat-with-astrologer") == true -> ExpertFeatureType.CHAT.value.toString()
                // For blog paths the action becomes the entire link string instead of a feature
                // type value.
                path?.startsWith("/blog") == true -> deepLinkUri.toString()
                else -> null
            }
        }
        val catId = deepLinkUri.getQueryParameter("catid")
        var sid = deepLinkUri.getQueryParameter("sid")
        if (sid == null) {
            val path = deepLinkUri.path
            sid = when {
                // The first matching prefix wins, so the more specific /astrology/ paths are
                // listed before plain /astrology. For example, /astrology/janam-kundali yields
                // "14", while /astrology/other yields "1".
                path?.startsWith("/talk-to-astrologer") == true || path?.startsWith("/chat-with-astrologer") == true -> "1"
                path?.startsWith("/free-services") == true -> "22"
                path?.startsWith("/panchang/today-panchang") == true -> "24"
                path?.startsWith("/astrology/kundali-matching") == true -> "15"
                path?.startsWith("/astrology/janam-kundali") == true -> "14"
                path?.startsWith("/horoscope/daily-horoscope") == true -> "13"
                path?.startsWith("/refer-a-friend") == true -> "23"
                path?.startsWith("/experts/") == true -> "5"
                path?.startsWith("/vrats") == true -> "26"
                path?.startsWith("/muhurat") == true -> "25"
                path?.startsWith("/astrology") == true -> "1"
                path?.startsWith("/blog") == true -> "7"
                path?.startsWith("/live") == true -> "19"
                path?.startsWith("/free-readings") == true -> "41"
                path?.startsWith("/card-of-the-day") == true -> "36"
                else -> null
            }
        }
        var expertSlug: String? = null
        try {
            // The slug is the run of letters, digits and hyphens after /experts/. For example, the
            // path /experts/abc-12/reviews gives "abc-12".
            val pattern = Regex("/experts/([a-zA-Z0-9-]+)")
            val path = deepLinkUri.path
            val matchResult = path?.let { pattern.find(it) }
            expertSlug = matchResult?.groups?.get(1)?.value
        } catch (_: Exception) { }
        var refAstrologerId = deepLinkUri.getQueryParameter("expertid")
        val dType = deepLinkUri.getQueryParameter("dtype")
        val discount = deepLinkUri.getQueryParameter("discount")
        var readIP = deepLinkUri.getBooleanQueryParameter("readipfile", false)
        // When couponcode is absent, the cmp parameter is used as the coupon.
        val couponCode = deepLinkUri.getQueryParameter("couponcode") ?: deepLinkUri.getQueryParameter("cmp")
        val productId = deepLinkUri.getQueryParameter("pid")
        val videoId = deepLinkUri.getQueryParameter("vid")
        val deepCatId = deepLinkUri.getQueryParameter(Constants.categoryIdKey)
        val deepGroupId = deepLinkUri.getQueryParameter(Constants.groupIdKey)
        val channelId = deepLinkUri.getQueryParameter("ChannelId")
        if (TextUtils.isEmpty(refAstrologerId)) {
            // Only an empty or missing lower-case expertid falls back to the ExpertId parameter.
            refAstrologerId = deepLinkUri.getQueryParameter("ExpertId")
        }
        val referralCode = deepLinkUri.getQueryParameter("crefcode")
        // A non-empty referral code overwrites the shared Constants.currentUserName.
        referralCode?.takeIf { it.isNotEmpty() }?.let { Constants.currentUserName = it }
        // readIP is true when readipfile=true or readip=1 is present.
        if (!readIP && "1" == deepLinkUri.getQueryParameter("readip")) {
            readIP = true
        }
        splashActivity.logger.writeLog(splashActivity.TAG2, "onSuccess: deepLink -> $deepLinkUri")
        splashActivity.logger.writeLog(splashActivity.TAG2, "onSuccess: action -> $action")
        splashActivity.logger.writeLog(splashActivity.TAG2, "onSuccess: catId -> $catId")
        splashActivity.logger.writeLog(splashActivity.TAG2, "onSuccess: sid -> $sid")
        splashActivity.logger.writeLog(splashActivity.TAG2, "onSuccess: expertId -> $refAstrologerId")
        splashActivity.logger.writeLog(splashActivity.TAG2, "onSuccess: dType -> $dType")
        splashActivity.logger.writeLog(splashActivity.TAG2, "onSuccess: discount -> $discount")
        splashActivity.logger.writeLog(splashActivity.TAG2, "onSuccess: couponCode -> $couponCode")
        splashActivity.logger.writeLog(splashActivity.TAG2, "onSuccess: referralCode -> $referralCode")
        splashActivity.logger.writeLog(splashActivity.TAG2, "onSuccess: channelId -> $channelId")
        splashActivity.logger.writeLog(splashActivity.TAG2, "onSuccess: expertSlug -> $expertSlug")
        // Skipping becomes possible only for readip links, which also set the global
        // isFromDeepLink flag; the second-launch preference then decides.
        val skipIp = if (readIP) {
            BaseActivity.isFromDeepLink = true
            splashActivity.sharedPrefUtil.getGenericBoolean(splashActivity.SECOND_LAUNCH_KEY)
        } else {
            false
        }
        // With no query parameters, readIP is false and every query value above is null, so only
        // the path-derived sid, action and slug are carried forward.
        if (deepLinkUri.queryParameterNames.isEmpty()) {
            // Action and slug are saved only when a non-blank sid exists. For example,
            // /experts/abc-12 stores sid "5" and expertslug "abc-12" with no action.
            if (sid != null && sid.isNotBlank()) {
                splashActivity.redirectParams["sid"] = sid
                action?.let { splashActivity.redirectParams["action"] = it }
                expertSlug?.let { splashActivity.redirectParams["expertslug"] = it }
            }
            splashActivity.handleSilentNotificationUpdate()
        } else {
            // The IP check is skipped only when skipping is allowed and the splash is not
            // navigating automatically.
            val noIpCheckNeeded = skipIp && !autoNavigate
            val deepLinkAction = SplashDeepLinkAction(
                startWall = readIP,
                activity = splashActivity,
                deepLinkUri = deepLinkUri,
                sid = sid,
                action = action,
                catId = catId,
                refAstrologerId = refAstrologerId,
                dType = dType,
                discount = discount,
                couponCode = couponCode,
                channelId = channelId,
                productId = productId,
                videoId = videoId,
                deepCatId = deepCatId,
                deepGroupId = deepGroupId,
                expertSlug = expertSlug
            )
            // startWall receives readIP, so the same flag that allows the skip also asks the
            // action to start the wall.
            splashActivity.runWithIpCheck(deepLinkAction, noIpCheckNeeded)
        }
    }
}
