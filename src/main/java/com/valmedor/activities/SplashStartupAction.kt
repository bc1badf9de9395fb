/*
 * Runs the splash screen's startup work as a callable object, built with the activity and a
 * first-run flag. It first checks the launch intent for a deep link. If one is present, its query
 * parameters are packed into a SplashDeepLinkAction and passed through the activity's IP check;
 * otherwise the silent notification update runs. It then starts AppsFlyer, resets flags and bumps
 * the launch counter in shared preferences, stores the device ID, sets both version codes and
 * picks Firebase topics by language. On a first run it also notifies the view model and sets the
 * second-launch key.
 */
package com.valmedor.activities

import android.net.Uri
import android.provider.Settings
import android.widget.LinearLayout
import com.appsflyer.AppsFlyerLib
import com.appsflyer.attribution.AppsFlyerRequestListener
import com.google.firebase.messaging.FirebaseMessaging
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.util.AppPref
import com.valmedor.util.Constants
import com.valmedor.util.LocaleHelper
import kotlin.jvm.internal.Ref

/**
 * Implementing () -> Unit lets this be passed wherever a plain no-argument callback is expected.
 * All of its work happens in invoke.
 */
class SplashStartupAction(
    private val activity: SplashActivityKtNew,
    private val firstRun: Boolean
) : () -> Unit {

    override fun invoke() {
        val intent = activity.intent

        activity.logger.writeLog(activity.TAG2, "Splash -> checkDeepLinksAvailableAndGoForInstallTracking")
        val deeplinkURL: Uri? = intent?.data
        if (deeplinkURL != null) {
            activity.logger.writeLog(activity.TAG2, "Splash -> DeepLink - " + deeplinkURL)
            // The IP screen flag is true for the anytimeastroapp scheme, or for a path containing
            // launchipscreen, downloadapp or launchappscreen. For example, an https link with path
            // /downloadapp sets it.
            val isIpScreen = (deeplinkURL.getPath()?.contains("launchipscreen") == true) || deeplinkURL.getScheme() == "anytimeastroapp" || (deeplinkURL.getPath()?.contains("downloadapp") == true) || (deeplinkURL.getPath()?.contains("launchappscreen") == true)
            // Install tracking runs only when a deep link exists. Without one, the silent
            // notification update runs instead.
            // On a first run the link goes to install tracking; otherwise its query parameters
            // become the redirect params.
            val redirectFlag = Ref.BooleanRef()
            // The Ref wrappers are mutable boxes shared with SplashDeepLinkAction, so later
            // changes to redirectFlag or expertIdRef are seen by both sides.
            redirectFlag.element = firstRun
            val expertIdRef = Ref.ObjectRef<String?>()
            expertIdRef.element = deeplinkURL.getQueryParameter("expertid")
            // Query parameters absent from the link are passed as null, and couponcode falls back
            // to cmp when missing.
            val deepLinkAction = SplashDeepLinkAction(
                redirectFlag, activity, deeplinkURL,
                deeplinkURL.getQueryParameter("sid"),
                deeplinkURL.getQueryParameter("action"),
                deeplinkURL.getQueryParameter("catid"),
                expertIdRef,
                deeplinkURL.getQueryParameter("dtype"),
                deeplinkURL.getQueryParameter("discount"),
                deeplinkURL.getQueryParameter("couponcode") ?: deeplinkURL.getQueryParameter("cmp"),
                deeplinkURL.getQueryParameter("channelid"),
                deeplinkURL.getQueryParameter("pid"),
                deeplinkURL.getQueryParameter("vid"),
                deeplinkURL.getQueryParameter(Constants.categoryIdKey),
                deeplinkURL.getQueryParameter(Constants.groupIdKey),
                deeplinkURL.getQueryParameter("expertslug")
            )
            activity.runWithIpCheck(deepLinkAction, isIpScreen)
        } else {
            activity.logger.writeLog(activity.TAG2, "Splash -> no deep link present")
            activity.handleSilentNotificationUpdate()
        }
        // AppsFlyer starts on every invocation, after either deep-link branch.
        AppsFlyerLib.getInstance().start(activity, "YOUR_APPSFLYER_DEV_KEY", object : AppsFlyerRequestListener {
            override fun onSuccess() {
            }

            override fun onError(errorCode: Int, errorDesc: String) {
            }
        })

        activity.sharedPref.saveGenericBoolean("is_app_updating", false)

        // app_running_via is overwritten with 1 on every start, and is_app_updating is reset to
        // false just before it.
        activity.sharedPref.saveGenericInt(1, "app_running_via")

        val prevAppRunningCount = activity.sharedPref.getGenericInt("app_running_count")
        activity.logger.writeLog(activity.TAG2, "prevAppRunningCount:$prevAppRunningCount")
        // The launch counter rises by one per invocation; for example, a stored 4 becomes 5 and is
        // written back below.
        val currentAppRunningCount = prevAppRunningCount + 1
        activity.logger.writeLog(activity.TAG2, "currentAppRunningCount:$currentAppRunningCount")
        // An exception from the release log is caught, so the counter is still saved.
        try {
            activity.logger.writeReleaseLog(activity.TAG2, "currentAppRunningCount:$currentAppRunningCount")
        } catch (e: Exception) {
            e.message
        }
        activity.sharedPref.saveGenericInt(currentAppRunningCount, "app_running_count")

        try {
            // ANDROID_ID is stored under identification. A failure is only printed, and startup
            // continues.
            val identification = Settings.Secure.getString(activity.contentResolver, Settings.Secure.ANDROID_ID)
            activity.sharedPrefUtil.saveGenericString("identification", identification)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        AppPref.putBooleanPref(activity, "isOpenDialog", false)

        val fcmToken = AppPref.getStringPref(activity, "fcm_token")
        activity.logger.writeLog(activity.TAG2, "fcmToken==$fcmToken")

        // Both version codes are left on the activity, and nothing in this method compares them.
        activity.savedVersionCode = activity.sharedPref.getGenericString("VERSION_CODE")  //Saved code.
        activity.currentVersionCode = "362" //Current code

        val linearLoadConfig = activity.findViewById<LinearLayout>(R.id.linear_load_config)

        // Exactly one language topic stays subscribed. English is kept when the persisted locale
        // is "en" in any letter case, Hindi for every other locale, and the other topic is
        // unsubscribed.
        if (LocaleHelper.getPersistedLocale(activity.mActivity).equals("en", ignoreCase = true)) {
            FirebaseMessaging.getInstance().subscribeToTopic("Language_English")
            FirebaseMessaging.getInstance().unsubscribeFromTopic("Language_Hindi")
        } else {
            FirebaseMessaging.getInstance().subscribeToTopic("Language_Hindi")
            FirebaseMessaging.getInstance().unsubscribeFromTopic("Language_English")
        }

        // The silent push topic is subscribed on every launch, whatever the language.
        FirebaseMessaging.getInstance().subscribeToTopic("Android_Silent_Push_India")

        // On a first run the view model's first-run step happens before secondLaunchKey is saved
        // as true.
        if (firstRun) {
            activity.splashViewModel.onFirstRun()
            activity.sharedPref.saveGenericBoolean(activity.secondLaunchKey, true)
        }
    }
}
