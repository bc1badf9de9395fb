package com.valmedor.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ShortcutManager
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.android.billingclient.api.BillingClient
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.database.ValueEventListener
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson
import com.valmedor.AppController
import com.valmedor.activities.newdesign.NotificationPermissionActivity
import com.valmedor.activities.newdesign.NotificationSettingsActivity
import com.valmedor.clevertaprelated.CleverTapRelated
import com.valmedor.communication.dialog.CustomAppUpdateDialog
import com.valmedor.databinding.ActivitySplashNewBinding
import com.valmedor.databinding.ManualUpdateDialogBinding
import com.valmedor.di.EventTracking
import com.valmedor.model.AdvertiserModel
import com.valmedor.model.enums.Culture
import com.valmedor.model.enums.FromNavigation
import com.valmedor.model.enums.LiveSessionNotificationAction
import com.valmedor.model.enums.OfferType
import com.valmedor.model.enums.SilentNotificationType
import com.valmedor.model.request.AppUpdateRequest
import com.valmedor.rest.classes.AccessTokenStatus
import com.valmedor.rest.viewModel.ApiViewModel
import com.valmedor.rest.viewModel.ApiViewModelAppUpdate
import com.valmedor.s3helper.S3UploadLogHelper
import com.valmedor.services.CdnMasterConfigIntentService
import com.valmedor.services.FetchWalletPlansList
import com.valmedor.valmedor.InAppPriceListListener
import com.valmedor.valmedor.callbacks.GetInAppProductPrice
import com.valmedor.valmedor.service.CallMultipleAPIsAndSaveLocalService
import com.valmedor.valmedor.tarotutil.Constant
import com.valmedor.valmedor.tarotutil.PaymentGateWay
import com.valmedor.valmedor.tarotutil.TarotUtils
import com.valmedor.tracking.SharedPrefUtil
import com.valmedor.util.AppPref
import com.valmedor.util.ConfigFilesUpdateHelper.fetchAgeValue
import com.valmedor.util.ConfigFilesUpdateHelper.fetchAptValue
import com.valmedor.util.ConfigFilesUpdateHelper.fetchChatGptKey
import com.valmedor.util.ConfigFilesUpdateHelper.fetchExpertListingRules
import com.valmedor.util.ConfigFilesUpdateHelper.fetchFreeLowPriceBalanceBubbleTime
import com.valmedor.util.ConfigFilesUpdateHelper.fetchIdleSecondForVideoRecording
import com.valmedor.util.ConfigFilesUpdateHelper.fetchInrRecurringMonthCallValue
import com.valmedor.util.ConfigFilesUpdateHelper.fetchInrSingleMonthCallValue
import com.valmedor.util.ConfigFilesUpdateHelper.fetchIsHindiEnabledInPuja
import com.valmedor.util.ConfigFilesUpdateHelper.fetchLbaptValue
import com.valmedor.util.ConfigFilesUpdateHelper.fetchLiveMeetingAcceptCount
import com.valmedor.util.ConfigFilesUpdateHelper.fetchLiveStreamPlatform
import com.valmedor.util.ConfigFilesUpdateHelper.fetchLowBalanceBubbleTime
import com.valmedor.util.ConfigFilesUpdateHelper.fetchLowBalanceStripTime
import com.valmedor.util.ConfigFilesUpdateHelper.fetchMaximumQueueLimit
import com.valmedor.util.ConfigFilesUpdateHelper.fetchMinimumMinutesForChatExtension
import com.valmedor.util.ConfigFilesUpdateHelper.fetchMonthCallValue
import com.valmedor.util.ConfigFilesUpdateHelper.fetchOpenStoreWithReview
import com.valmedor.util.ConfigFilesUpdateHelper.fetchRecommendedAIQuestions
import com.valmedor.util.ConfigFilesUpdateHelper.fetchReferralAmount
import com.valmedor.util.ConfigFilesUpdateHelper.fetchReferrerAmount
import com.valmedor.util.ConfigFilesUpdateHelper.fetchSeaValue
import com.valmedor.util.ConfigFilesUpdateHelper.fetchShowSignUpInIndia
import com.valmedor.util.ConfigFilesUpdateHelper.fetchUsdMonthCallValue
import com.valmedor.util.ConfigFilesUpdateHelper.fetchVideoSessionRecord
import com.valmedor.util.Constants
import com.valmedor.util.LocaleHelper
import com.valmedor.util.Logger
import com.valmedor.util.StringUtils
import com.valmedor.util.Utils
import com.valmedor.util.UtilsKotlin
import com.valmedor.util.createShortcutInfo
import com.valmedor.util.getYearsSince
import com.valmedor.viewmodel.SplashViewModel
import com.valmedor.zegocloud.JoinChannelActivity
import com.valmedor.tarot.card.reading.numerology.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import org.json.JSONObject

@AndroidEntryPoint
class SplashActivityKtNew : Hilt_SplashActivityKtNew(), GetInAppProductPrice {

    /**
     * Tag passed to every logger call in this class.
     */
    val TAG2: String = SplashActivityKtNew::class.java.simpleName
    /**
     * Request code shared by both startActivityForResult calls in decideUpdateFlow and matched in
     * onActivityResult, so update-screen results can be told apart from other results.
     */
    val appUpdateRequestCode = 109
    var isEnabledFlag: Boolean = true
    /**
     * Minimum Remote Config fetch interval in seconds, 86400 being 24 hours;
     * handleSilentNotificationUpdate sets it to 0 before calling checkRemoteConfig, so that fetch
     * is not throttled by a recent one.
     */
    var fetchIntervalSeconds: Long = 86400


    /**
     * Stays null until onCreate assigns it; requestAppUpdate uses safe calls, so before that
     * assignment it neither sends the request nor registers the observer.
     */
    var apiViewModel4: ApiViewModel? = null
    @Inject
    lateinit var logger: Logger
    /**
     * Injected preference helper; it is a separate field from sharedPrefUtil, which onCreate
     * creates, and both are read by the methods below.
     */
    @Inject
    lateinit var sharedPref: SharedPrefUtil
    /**
     * Nullable injected tracker; the only shown reader, the offer branch of
     * handleSilentNotificationUpdate, skips its offer handling when this is null.
     */
    @Inject
    @JvmField
    var eventTracking: EventTracking? = null

    var pendingFlag: Boolean = false
    /**
     * Created lazily on first read through viewModels(), so it is scoped to this activity and
     * survives configuration changes.
     */
    val splashViewModel: SplashViewModel by viewModels()
    /**
     * Preference key for a boolean; an absent or false value means this is the first launch
     * (checkFirstLaunch), and processLaunchData allows the IP file to be read only when it is
     * true.
     */
    val secondLaunchKey = "isSecondTimeLaunchKey"
    /**
     * Cleared in onCreate; processLaunchData takes the deep-link route only when this map is
     * non-empty and has a "sid" entry.
     */
    val redirectParams = HashMap<String, String>()
    /**
     * Assigned only in checkRemoteConfig; checkAppForceUpdate reads it, so calling that method
     * before checkRemoteConfig throws UninitializedPropertyAccessException.
     */
    lateinit var mFirebaseRemoteConfig: FirebaseRemoteConfig
    /**
     * Both version fields stay null unless the user is logged in when onCreate runs; there
     * currentVersionCode becomes the build's version string and savedVersionCode the stored
     * "VERSION_CODE".
     */
    var currentVersionCode: String? = null
    var savedVersionCode: String? = null


    /**
     * The first-launch flag does two jobs: it is passed to SplashStartupAction and also tells
     * runWithIpCheck to go through the IP lookup coroutine, so only a first launch pays for that
     * lookup and later launches run the action directly.
     */
    fun checkFirstLaunch() {
        val isFirstLaunch = !sharedPref.getGenericBoolean(secondLaunchKey)
        runWithIpCheck(SplashStartupAction(this, isFirstLaunch), isFirstLaunch)
    }

    fun openUrl(context: Context, url: String) {
        try {
            // Ensure the URL has a scheme (http or https)
            val validUrl = if (url.startsWith("http://") || url.startsWith("https://")) {
                url
            } else {
                "http://$url" // Prepend "http://" if missing
            }
            val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(validUrl))
            // Check if any app can handle the intent
            val resolveInfoList = context.packageManager
                .queryIntentActivities(
                    browserIntent,
                    PackageManager.MATCH_DEFAULT_ONLY
                )
            // The activity list is queried through the given context, but the intent is started
            // from this activity.
            if (!resolveInfoList.isEmpty()) {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(validUrl))
                startActivity(intent)
            } else {
                AppController.getInstance().logger.writeLog(TAG2, "No app can handle the action.")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun navigateToScreenFromSid(
        sid: String,
        catid: String?,
        articleSlug: String,
        pName: String,
        pId: String,
        pageUrl: String,
        shareCode: String,
        expertId: String,
        channelId: String,
        orderId: String,
        roomIdDyte: String,
        roomIdAgora: String,
        phoneNumberDyte: String,
        authToken: String?,
        zegoToken: String
    ) {
        logger.writeLog(TAG2, "Splash -> navigateToScreenFromSID: $sid")
        // a blank screen id is treated as 0
        val sidInt = if (sid.isNotBlank()) sid.toInt() else 0
        // Screen id 17 opens a live session; it needs both channelId and expertId, otherwise the
        // user goes home instead.
        if (sidInt == 17) {
            if (channelId.isNotEmpty() && expertId.isNotEmpty()) {
                // A null catid is read as "0"; only the co-host action value goes to the room
                // status listener with the audio flag set, and every other value joins the channel
                // directly.
                if ((catid ?: "0").toInt() == LiveSessionNotificationAction.CoHost.value) {
                    listenLiveSessionRoomStatus(
                        expertId.toInt(), true, null
                    )
                } else {
                    // expertId and channelId are converted to Int here, because
                    // JoinChannelActivity reads them as Int extras under the resource-string keys.
                    val expertUid = expertId.toInt()
                    val channelID = channelId.toInt()
                    val intent = Intent(this, JoinChannelActivity::class.java)
                    intent.putExtra(resources.getString(R.string.expert_uid_agora), expertUid)
                    intent.putExtra(resources.getString(R.string.channel_id), channelID)
                    intent.putExtra(
                        "from_navigation",
                        FromNavigation.FromAgoraNotification.value
                    )
                    startActivity(intent)
                    finish()
                }
            } else {
                navigateToHome2()
            }
        } else {
            // Every screen id other than 17 goes to the shared navigation helper; a null authToken
            // reaches it as the string "null" because of toString(), and pName is passed after
            // shareCode rather than in its own position.
            sidNavigationUtil.navigate(
                sidInt,
                catid,
                articleSlug,
                pId,
                pageUrl,
                shareCode,
                pName,
                authToken.toString(),
                true,
                orderId,
                roomIdDyte,
                roomIdAgora,
                phoneNumberDyte,
                zegoToken
            )
            // The splash finishes right after handing off so Back does not return to it; a
            // navigation helper that opens nothing therefore leaves no screen from this activity.
            finish()
        }
    }

    /**
     * Opens the screen a deep link named: the params stored by SplashDeepLinkAction go to
     * navigateToScreenFromSid in the order SIDNavigationUtil.navigate reads them.
     */
    fun redirectionToScreen(params: HashMap<String, String>) {
        // Missing keys become empty strings, except "sid", which falls back to "0", and "action",
        // which stays null; "ExpertId" feeds both the pName and expertId arguments, and the token
        // is always null. For example {"sid":"5","action":"2"} passes sid "5", catid "2" and empty
        // strings for the rest.
        navigateToScreenFromSid(
            params["sid"] ?: "0",
            params["action"],
            params["catid"] ?: "",
            params["ExpertId"] ?: "",
            params["dtype"] ?: "",
            params["discount"] ?: "",
            params["couponcode"] ?: "",
            params["ExpertId"] ?: "",
            params["ChannelId"] ?: "",
            params[Constants.groupIdKey] ?: "",
            params["vid"] ?: "",
            params[Constants.categoryIdKey] ?: "",
            params["pid"] ?: "",
            null,
            params["expertslug"] ?: ""
        )
    }

    /**
     * Shows the optional update dialog; the Update and Not now buttons hand the dialog to
     * AppUpdateDialogListener, which decides what happens next, since this method does not
     * continue routing itself.
     */
    fun openAppUpdateDialog() {
        val alertInterface = AppUpdateDialogListener(this)
        val customAppUpdateDialog = CustomAppUpdateDialog()
        customAppUpdateDialog.customAlert = alertInterface
        val builder = AlertDialog.Builder(this)
        val inflater = LayoutInflater.from(this)
        val view = inflater.inflate(R.layout.manual_update_dialog, null)
        builder.setView(view)
        var binding: ManualUpdateDialogBinding? = null
        binding = DataBindingUtil.bind(view)
        val dialog = builder.create()
        dialog.setCancelable(false) // Dialog can't be dismissed by back press or outside touch
        val window = dialog.window
        if (window != null) {
            // A ColorDrawable with color 0 is fully transparent, so only the inflated layout's own
            // background shows around the dialog content.
            window.setBackgroundDrawable(ColorDrawable(0))
        }
        dialog.show()
        val prefUtil = SharedPrefUtil(this)
        // The version label and the what's-new text come from preferences stored elsewhere, and
        // are filled in after show() so they appear in the already visible dialog.
        val versionText = resources.getString(R.string.version) + " " +
            prefUtil.getGenericString("updated_app_version")
        binding?.tvVersion?.text = versionText
        binding?.tvContent?.text = prefUtil.getGenericString("what_new_content")
        binding?.update?.setOnClickListener {
            alertInterface.onUpdate(dialog, customAppUpdateDialog)
        }
        binding?.notNow?.setOnClickListener {
            alertInterface.onNotNow(dialog)
        }
        // Records when the dialog was shown; decideUpdateFlow compares this time against 24 hours
        // so the optional dialog is not shown again sooner.
        val prefUtils = SharedPrefUtil(this)
        prefUtils.saveGenericLong(
            System.currentTimeMillis(),
            "reminder_time_for_force_update_dialog"
        )
    }

    /**
     * Reads the advertiser ads json and stores the ad unit id of each known ad type.
     */
    fun loadAdvertiserAdIds() {
        // The JSON comes from preferences rather than the network, so this method only copies ids
        // into other preference keys.
        val advertiserJson =
            SharedPrefUtil.getInstance(mContext).getGenericString("Advertiser_ads_json")
        // A null or blank string stores nothing and returns without parsing.
        if (advertiserJson != null && !advertiserJson.isBlank()) {
            try {
                val advertiserList = ArrayList<AdvertiserModel>()
                // Expected shape:
                // {"advertiser":[{"id":"3","adType":"Advertiser_Banner_Ad","admobAppId":"x","admobAdUnitId":"y"}]};
                // a missing key or a non-numeric id throws inside the try, and because every entry
                // is parsed before any is saved, one bad entry means no ids are stored at all.
                val jsonArray = JSONObject(advertiserJson).getJSONArray("advertiser")
                for (i in 0 until jsonArray.length()) {
                    val model = AdvertiserModel()
                    val jsonObject = jsonArray.getJSONObject(i)
                    model.setId(Integer.valueOf(jsonObject.getString("id")))
                    model.adType = jsonObject.getString("adType")
                    model.setAdmobAppId(jsonObject.getString("admobAppId"))
                    model.admobAdUnitId = jsonObject.getString("admobAdUnitId")
                    advertiserList.add(model)
                }
                // An empty "advertiser" array leaves every stored ad id unchanged.
                if (advertiserList.size <= 0) {
                    return
                }
                // Types are matched case-insensitively and unknown types are ignored; when two
                // entries share a type, the later entry's unit id overwrites the earlier one.
                for (advertiser in advertiserList) {
                    if (advertiser.adType.equals("Advertiser_Banner_Ad", ignoreCase = true)) {
                        sharedPrefUtil?.saveGenericString("Admob_Banner_Ad", advertiser.admobAdUnitId)
                        logger.writeDebugLog(TAG2, "Admob_Banner_Ad-->" + advertiser.admobAdUnitId)
                    } else if (advertiser.adType.equals("Advertiser_Interstitial", ignoreCase = true)) {
                        sharedPrefUtil?.saveGenericString("Admob_Interstitial", advertiser.admobAdUnitId)
                        logger.writeDebugLog(TAG2, "Admob_Interstitial-->" + advertiser.admobAdUnitId)
                    } else if (advertiser.adType.equals("Advertiser_Astrology_Interstitial", ignoreCase = true)) {
                        sharedPrefUtil?.saveGenericString("Admob_Astrology_Interstitial", advertiser.admobAdUnitId)
                        logger.writeDebugLog(TAG2, "Admob_Astrology_Interstitial-->" + advertiser.admobAdUnitId)
                    } else if (advertiser.adType.equals("Advertiser_Free_Readings_Interstitial", ignoreCase = true)) {
                        sharedPrefUtil?.saveGenericString("Admob_Free_Reading_Interstitial", advertiser.admobAdUnitId)
                        logger.writeDebugLog(TAG2, "Admob_Free_Reading_Interstitial-->" + advertiser.admobAdUnitId)
                    } else if (advertiser.adType.equals("Advertiser_Native_ad_Card_select", ignoreCase = true)) {
                        sharedPrefUtil?.saveGenericString("Admob_Native_ad_Card_select", advertiser.admobAdUnitId)
                        logger.writeDebugLog(TAG2, "Admob_Native_ad_Card_select-->" + advertiser.admobAdUnitId)
                    } else if (advertiser.adType.equals("Advertiser_Native_ad_DP", ignoreCase = true)) {
                        sharedPrefUtil?.saveGenericString("Admob_Native_ad_DP", advertiser.admobAdUnitId)
                        logger.writeDebugLog(TAG2, "Admob_Native_ad_DP-->" + advertiser.admobAdUnitId)
                    } else if (advertiser.adType.equals("Advertiser_Native_ad_home", ignoreCase = true)) {
                        sharedPrefUtil?.saveGenericString("Admob_Native_ad_home", advertiser.admobAdUnitId)
                        logger.writeDebugLog(TAG2, "Admob_Native_ad_home-->" + advertiser.admobAdUnitId)
                    } else if (advertiser.adType.equals("Advertiser_Native_ad_astrology", ignoreCase = true)) {
                        sharedPrefUtil?.saveGenericString("Admob_Native_ad_astrology", advertiser.admobAdUnitId)
                        logger.writeDebugLog(TAG2, "Admob_Native_ad_astrology-->" + advertiser.admobAdUnitId)
                    } else if (advertiser.adType.equals("Advertiser_Native_Ad_result_screen", ignoreCase = true)) {
                        sharedPrefUtil?.saveGenericString("Admob_Native_Ad_result_screen", advertiser.admobAdUnitId)
                        logger.writeDebugLog(TAG2, "Admob_Native_Ad_result_screen-->" + advertiser.admobAdUnitId)
                    } else if (advertiser.adType.equals("Advertiser_Open_App_Ad", ignoreCase = true)) {
                        sharedPrefUtil?.saveGenericString("Admob_Open_App_Ad", advertiser.admobAdUnitId)
                        logger.writeDebugLog(TAG2, "Admob_Open_App_Ad-->" + advertiser.admobAdUnitId)
                    } else if (advertiser.adType.equals("Advertiser_Rectangle_Banner_Ad_Result", ignoreCase = true)) {
                        sharedPrefUtil?.saveGenericString("Admob_Rectangle_Banner_Ad_Result", advertiser.admobAdUnitId)
                        logger.writeDebugLog(TAG2, "Admob_Rectangle_Banner_Ad_Result-->" + advertiser.admobAdUnitId)
                    } else if (advertiser.adType.equals("Advertiser_Rewarded_Tarot", ignoreCase = true)) {
                        sharedPrefUtil?.saveGenericString("Admob_Rewarded_Tarot", advertiser.admobAdUnitId)
                        logger.writeDebugLog(TAG2, "Admob_Rewarded_Tarot-->" + advertiser.admobAdUnitId)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Opens one of the notification permission screens at most once per 24 hours, and otherwise
     * goes home.
     */
    fun checkNotificationPermission3() {
        val lastPermissionTimestamp = sharedPrefUtil.getGenericLong("PERMISSION_NOTIFICATION_TIMESTAMP")
        // ask again when never asked or at least 24 hours have passed
        var shouldCheckPermission = true
        // Apart from 0, a negative stored time also skips the check; hours are whole by integer
        // division, so a request made 23 h 59 min ago gives 23 and is skipped, while one made 30
        // hours ago gives 30 and asks again.
        if (lastPermissionTimestamp != 0L && (lastPermissionTimestamp <= 0L ||
                (System.currentTimeMillis() - lastPermissionTimestamp) / 3600000 < 24)
        ) {
            shouldCheckPermission = false
        }
        logger.writeLog(TAG2, "shouldCheckNotificationPermission: $shouldCheckPermission")
        if (shouldCheckPermission) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    "android.permission.POST_NOTIFICATIONS"
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                // When the system says a rationale should be shown, the user has already declined
                // once, so the settings screen opens instead of the permission prompt screen; both
                // finish the splash.
                if (ActivityCompat.shouldShowRequestPermissionRationale(
                        this,
                        "android.permission.POST_NOTIFICATIONS"
                    )
                ) {
                    startActivity(Intent(this, NotificationSettingsActivity::class.java))
                    finish()
                } else {
                    startActivity(Intent(this, NotificationPermissionActivity::class.java))
                    finish()
                }
                // The timestamp is written only when one of the permission screens was opened;
                // when the permission is already granted the time is not updated.
                sharedPrefUtil.saveGenericLong(
                    System.currentTimeMillis(),
                    "PERMISSION_NOTIFICATION_TIMESTAMP"
                )
            } else {
                // Permission already granted: go straight to the home decision.
                navigateToHome2()
            }
        } else {
            navigateToHome2()
        }
    }

    /**
     * Called by the remote config handler once it stored the country code: the payment gateway
     * for that country comes from the "PG" config (its entry for the country, else "Def"; 7 when
     * no config is stored), as the launch service picks it.
     */
    fun onCountryCodeResolved() {
        // Example: PG {"IN":3,"Def":5} and country "US" give gateway 5; when the JSON has neither
        // the country nor "Def", or is malformed, the exception is printed and
        // AppController.paymentGateway keeps its previous value.
        try {
            val pgConfig = sharedPrefUtil.getGenericString("PG")
            val gateway = if (!pgConfig.isNullOrEmpty()) {
                val pgJson = JSONObject(pgConfig)
                val countryCode = SharedPrefUtil.getCountryCode(this)
                if (pgJson.has(countryCode)) pgJson.getInt(countryCode) else pgJson.getInt("Def")
            } else 7
            AppController.paymentGateway = PaymentGateWay(gateway)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Empty because routing does not wait for in-app prices; the billing connection started in
     * onCreate reports here.
     */
    override fun onProductPriceLoaded() {}

    /**
     * Chooses between the wizard screen and MainActivity, and always finishes the splash.
     */
    fun navigateToHome2() {
        val roomId = AppPref.getStringPref(this, "room_id")
        val videoRoomId = AppPref.getStringPref(this, "video_room_id")
        val audioRoomId = AppPref.getStringPref(this, "audio_room_id")
        val isIncomingChatVoipShown = sharedPrefUtil.getGenericBoolean("is_incoming_chat_voip_shown")
        // Age in years from the latest customer preference date; with no date it is null, which
        // makes isBelowMaxAgeForAi false.
        val userAge = splashViewModel.recentCustomerPreferenceAge?.let { getYearsSince(it) }
        val maxAgeForAi = sharedPrefUtil.getGenericLong("MAX_AGE_FOR_AI")
        // Example: age 17 with MAX_AGE_FOR_AI 18 gives true; age 30 with 25 gives false.
        val isBelowMaxAgeForAi = userAge != null && userAge < maxAgeForAi
        // the wizard is only offered with the wizard AI offers
        val isWizardOffer = Constants.previousOfferType == OfferType.FreeWizardAIOffer.value ||
            (Constants.previousOfferType == OfferType.FreeExpertWithWizardAIOffer.value &&
                !UtilsKotlin.hasActiveSubscription(mActivity) &&
                !(splashViewModel.customerPreferenceCount != 0 && !isBelowMaxAgeForAi))
        // With the combined offer type the wizard needs no active subscription and either no saved
        // customer preferences or an age below the AI limit; it is also skipped for logged-out
        // users and whenever a chat, audio or video room id is stored or an incoming chat call
        // screen has been shown.
        if (isWizardOffer && isLoggedIn && roomId.isNullOrBlank() && audioRoomId.isNullOrBlank() &&
            videoRoomId.isNullOrBlank() && !isIncomingChatVoipShown
        ) {
            startActivity(Intent(this, WizardLaunchActivity::class.java))
            finish()
            return
        }
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    /**
     * Empty for the same reason as onProductPriceLoaded: a failed price load does not change where
     * the splash goes.
     */
    override fun onProductPriceFailed() {}

    /**
     * Runs in three steps in fixed order: country defaults, version-change cleanup, then routing,
     * so the routed-to screen sees the currency, gateway and culture saved first.
     */
    fun processLaunchData() {
        // Defaults are rebuilt when no country code is stored or the "PAYMENT_GATEWAY" int in the
        // "Dashaspeaks" preferences is missing or 0.
        if (TextUtils.isEmpty(sharedPrefUtil.getGenericString("COUNTRY_CODE")) || getSharedPreferences(
                "Dashaspeaks",
                Context.MODE_PRIVATE
            ).getInt("PAYMENT_GATEWAY", 0) == 0
        ) {
            val countryCode = Utils.detectCountryCode(this)
            logger.writeLog(TAG2, "CountryCode From Locale: $countryCode")
            sharedPrefUtil.saveGenericString("COUNTRY_CODE", countryCode)
            // India gets currency 1 and gateway 777 and its culture follows the persisted locale
            // ("hi" gives Hindi, anything else English); every other country gets currency 2,
            // gateway 1 and English.
            if (countryCode == "IN") {
                AppPref.putIntPref(this, 1, "CURRENCY_ID")
                AppPref.putIntPref(
                    this,
                    777,
                    "PAYMENT_GATEWAY"
                )
                val locale = LocaleHelper.getPersistedLocale(this)
                if (locale == "hi") {
                    sharedPrefUtil.saveGenericInt(Culture.HI_IN.value, "CULTURE_CODE")
                } else {
                    sharedPrefUtil.saveGenericInt(Culture.EN_US.value, "CULTURE_CODE")
                }
            } else {
                AppPref.putIntPref(this, 2, "CURRENCY_ID")
                AppPref.putIntPref(
                    this,
                    1,
                    "PAYMENT_GATEWAY"
                )
                sharedPrefUtil.saveGenericInt(Culture.EN_US.value, "CULTURE_CODE")
            }
        }

        // If the version code is available and it is not equal to the current version code, clear the user data
        if (!savedVersionCode.isNullOrEmpty() && currentVersionCode != savedVersionCode) {
            // Entered only when a stored version exists and differs, for example saved "361" and
            // current "362"; a fresh install or a logged-out user has a null saved version and
            // takes the else branch.
            logger.writeLog(
                TAG2,
                "Version==version Changed versionCode: $savedVersionCode currentVersionCode: $currentVersionCode"
            )
            // For a logged-in account, the name, id, email and sessions children of the user's
            // Firebase node are removed, together with the user's status node.
            val accountInfo = userInfo
            if (accountInfo != null) {
                val userId = accountInfo.user?.userId.toString()
                val userRef = AppController.getInstance().usersReference?.child(userId)
                AppController.getInstance().logger.writeLog(
                    UtilsKotlin.TAG,
                    "removeUserNodeFieldsFromFirebase user ref=====$userRef"
                )
                userRef?.child("name")?.removeValue()
                userRef?.child("id")?.removeValue()
                userRef?.child("email")?.removeValue()
                userRef?.child("sessions")?.removeValue()
                AppController.getInstance().userStatusReference?.child(userId)?.removeValue()
            }
            SharedPrefUtil(AppController.getInstance()).saveGenericBoolean(
                "show_google_play_in_app_review",
                true
            )
            SharedPrefUtil(AppController.getInstance()).saveGenericBoolean(
                "show_after_sign_up_form",
                true
            )
            // Resetting the stored master config version to 0 happens before the master config
            // listener is started, so that listener runs with version 0 stored.
            SharedPrefUtil(AppController.getInstance()).saveGenericInt(
                0,
                "master_config_file_version"
            ) // save 0 as a default value for master config version.
            AppController.getInstance().configFilesUpdateHelper.listenForMasterConfigUpdate()
            // Saving the current version makes this branch run once per version change; the next
            // launch takes the else branch.
            sharedPrefUtil.saveGenericString("VERSION_CODE", currentVersionCode)
        } else {
            logger.writeLog(TAG2, "Version==version is already updated: $currentVersionCode")
            val versionCode: String? = sharedPrefUtil.getGenericString("VERSION_CODE")
            // A stored VERSION_CODE that is blank (not null) is treated as unset: the review flag
            // is raised and the current version is stored.
            if (versionCode != null && versionCode.trim().isEmpty()) {
                sharedPref.saveGenericBoolean(
                    "show_google_play_in_app_review",
                    true
                )
                sharedPrefUtil.saveGenericString("VERSION_CODE", currentVersionCode)
            }
        }


        // used for deeplink
        if (redirectParams.size > 0 && redirectParams["sid"] != null) {
            // Launching in lifecycleScope runs the redirect on the main thread and cancels it if
            // the activity is destroyed first.
            lifecycleScope.launch {
                redirectionToScreen(redirectParams)
            }
        } else {
            // Notification taps deliver their payload as intent extras; an intent without extras
            // falls through to checkLoginAndRoute.
            val bundle = intent.extras
            logger.writeLog(TAG2, "Data Payload: $bundle")
            if (bundle != null && bundle.size() > 0) {
                // redirected from notification
                var pageUrl: String? = bundle.getString("appLink", "")
                // A non-numeric "type" extra throws NumberFormatException here, since this method
                // has no catch around it.
                var notificationTypeId =
                    bundle.getString("type", "0").toInt()
                // A non-empty "appLink" wins; otherwise the lowercase "applink" extra is used, and
                // a URL containing "pid" (checked first, any case) forces type 13, while one
                // containing "gid" forces type 21.
                if (!TextUtils.isEmpty(pageUrl)) {
                    Constants.currentHoroscopeText = pageUrl
                } else {
                    pageUrl = intent.getStringExtra("applink")
                    if (!TextUtils.isEmpty(pageUrl)) {
                        if (pageUrl!!.contains("pid", ignoreCase = true)) {
                            Constants.currentHoroscopeText = pageUrl
                            notificationTypeId = 13
                        } else if (pageUrl.contains("gid", ignoreCase = true)) {
                            Constants.currentHoroscopeText = pageUrl
                            notificationTypeId = 21
                        }
                    }
                }
                // Bundle.getString with a default returns that default when the key is absent or
                // holds null, so the ids below are empty strings or "0" rather than null, while
                // title, dtype, discount and the other keys read without a default can be null.
                var sid = bundle.getString("sid", "") // screen id
                val catid = bundle.getString("catid", "") // category id
                val action = bundle.getString("action", "") // action id
                val expertId = bundle.getString("expertid", "") // expert id
                val title = bundle.getString("title")
                val shareCode = bundle.getString("dtype")
                val discount = bundle.getString("discount")
                val couponCode = bundle.getString("couponcode")
                val sendLogsData = bundle.getString("sendlogs")
                if (sendLogsData == "true") {
                    val countryCode = Constants.defaultCountryCode
                }
                val expertSlug = bundle.getString("expertslug")
                val expertIdForAgoraAndDyte = bundle.getString("ExpertId", "0")
                val channelIdForAgora = bundle.getString("ChannelId", "0")
                val readIPFile = bundle.getString("readipfile")
                val pId = bundle.getString("pid", "")
                val vId = bundle.getString("vid", "")
                val data = bundle.getString("data", "")
                val catId = bundle.getString(Constants.categoryIdKey, "")
                val subCatId = bundle.getString(Constants.subTypeIdKey, "")

                // the type inside the data payload overrides the notification type
                if (data != null && !data.equals("null", ignoreCase = true) && data.trim().length > 0) {
                    // A data payload overrides the type even when it has no "type" field, because
                    // optInt then returns 0, so notificationTypeId becomes 0; malformed JSON
                    // throws out of this method.
                    val jsonObject = JSONObject(data)
                    notificationTypeId = jsonObject.optInt("type")
                }

                // Types 13, 14, 18 and 21 replace the screen id (29, 3, 3 and 300); type 15 keeps
                // the sid and only swaps Constants.currentUserEmail; any other type keeps the sid
                // from the extras.
                when (notificationTypeId) {
                    13 -> sid = "29"

                    14 -> sid = "3"

                    15 -> {
                        Constants.currentUserEmail = Constants.aiNotifyChannel
                        logger.writeLog(
                            TAG2,
                            "X_BASE_VALUE update with =" + Constants.currentUserEmail
                        )
                    }

                    18 -> sid = "3"
                    21 -> sid = "300"
                }

                logger.writeLog(TAG2, "readIPFile = $readIPFile")
                // The IP file is read only when the payload asks for it ("true", any case) and the
                // app has launched before, so a first launch never reads it on this path.
                var shouldReadIpFile = false
                if (readIPFile != null && readIPFile.equals("true", ignoreCase = true)) {
                    shouldReadIpFile = sharedPref.getGenericBoolean(secondLaunchKey)
                }
                // Ref holders box the flag, sid and page URL so SplashDeepLinkTask shares these
                // mutable values instead of fixed copies.
                val readIpFlag = Ref.BooleanRef()
                readIpFlag.element = shouldReadIpFile
                val sidRef = Ref.ObjectRef<String?>()
                sidRef.element = sid
                val pageUrlRef = Ref.ObjectRef<String?>()
                pageUrlRef.element = pageUrl
                // With the flag false, the task runs synchronously before this method returns;
                // with it true, it runs inside the IP lookup coroutine.
                runWithIpCheck(
                    SplashDeepLinkTask(
                        readIpFlag,
                        this, sidRef, pageUrlRef, action, catid, expertId, shareCode, discount, couponCode,
                        expertIdForAgoraAndDyte, channelIdForAgora,
                        pId, vId, catId, subCatId, title, expertSlug
                    ),
                    shouldReadIpFile
                )

            } else {
                // No deep link and no payload: route by login state.
                checkLoginAndRoute()
            }
        }
    }


    /**
     * Builds the request from a fixed app version string, platform 1 and the device brand and
     * model, and sends it only after AccessTokenStatus has checked the access token.
     */
    fun requestAppUpdate() {
        val request = AppUpdateRequest().apply {
            appVersion = "13.42"
            brand = Build.BRAND
            model = Build.MODEL
            platForm = 1
        }
        apiViewModel4?.let { viewModel ->
            AppController.getInstance().logger.writeDebugLog(viewModel.logTag, "app update api")
            try {
                val accessTokenStatus = AccessTokenStatus(viewModel.context)
                val appUpdateCallback = ApiViewModelAppUpdate(viewModel, request)
                accessTokenStatus.checkTokenAndProceed(appUpdateCallback)
            } catch (e: Exception) {
                e.message
                // Posting null on failure still gives the observer a value, so the splash does not
                // wait forever for a response.
                viewModel.appUpdateLiveData.postValue(null)
            }
        }
        // Registered after the request is sent; LiveData hands its latest value to an observer
        // once it becomes active, so a result posted earlier, even during onCreate, is still
        // delivered to SplashResponseHandler.
        apiViewModel4?.appUpdateLiveData?.observe(
            this,
            Observer(SplashResponseHandler(this, 0))
        )

    }

    /**
     * Only results for the update request code matter: OK re-runs the remote config comparison
     * with the values already fetched, Cancelled closes the splash, and any other code is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == appUpdateRequestCode && resultCode == Activity.RESULT_OK) {
            checkAppForceUpdate()
        } else if (requestCode == appUpdateRequestCode && resultCode == Activity.RESULT_CANCELED) {
            finish()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each creation starts with no deep-link params, so processLaunchData sees only params
        // stored during this instance.
        redirectParams.clear()
        val binding = ActivitySplashNewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val appLogo = resources.getString(R.string.splash_app_name)
        binding.txtAppName.text = StringUtils.fromHtml(appLogo)
        // Dynamic shortcuts need API 25 (N_MR1) or higher; older devices skip this block.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {

            try {
                val shortcutManager = getSystemService(
                    ShortcutManager::class.java
                )
                // Shortcuts are added only while fewer than 6 dynamic ones exist and the
                // per-activity limit is not reached; an exception from the system, such as going
                // over that limit when the three are added, is caught and only printed.
                if (shortcutManager.dynamicShortcuts.size < 6 &&
                    shortcutManager.dynamicShortcuts.size < shortcutManager.maxShortcutCountPerActivity
                ) {

                    // Create the "Horoscope" shortcut
                    val horoscopeShortcut = createShortcutInfo(
                        shortCutId = "horoscope",
                        title = getString(R.string.horoscope_free),
                        iconRes = R.drawable.ic_shortcut_horoscope,
                        urlEndPoint = "horoscope/daily-horoscope",
                        rank = 2,
                        type = "Today horoscope"
                    )

                    // Create the "Free Reading" shortcut
                    val freeReadingShortcut = createShortcutInfo(
                        shortCutId = "free_readings",
                        title = getString(R.string.free_readings_tab),
                        iconRes = R.drawable.ic_shortcut_free_readings,
                        urlEndPoint = "free-readings",
                        rank = 3,
                        type = "Free reading"
                    )

                    // Create the "Card of the Day" shortcut
                    val cardOfTheDayShortcut = createShortcutInfo(
                        shortCutId = "card_of_the_day",
                        title = getString(R.string.card_of_the_day),
                        iconRes = R.drawable.ic_shortcut_card_of_the_day,
                        urlEndPoint = "card-of-the-day",
                        rank = 4,
                        type = "Card of the day"
                    )

                    val shortcuts =
                        arrayListOf(horoscopeShortcut, freeReadingShortcut, cardOfTheDayShortcut)


                    // The three shortcuts have ranks 2 to 4; ShortcutManager updates an existing
                    // dynamic shortcut that has the same id instead of adding a duplicate.
                    shortcutManager.addDynamicShortcuts(shortcuts)
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Reading the delegated property creates the view model here, before the routing methods
        // read its customer preference data.
        splashViewModel
        AppPref.getStringPref(this, "login_info")
        // sharedPrefUtil is created here, so every method that reads it depends on onCreate having
        // reached this line.
        sharedPrefUtil = SharedPrefUtil(this)
        // The view model gets this activity as its context; requestAppUpdate passes that context
        // to AccessTokenStatus.
        apiViewModel4 = ViewModelProvider(this).get(ApiViewModel::class.java).apply {
            context = this@SplashActivityKtNew
        }
        // set when the stored version differs and an app update check was started
        var isVersionChanged = false
        // Becomes true only when the token and version block finishes without an exception; if it
        // throws, config files and billing are not loaded in this launch.
        var shouldLoadConfig = false

        try {
            generateFcmTokenIfEmpty()

            // Only logged-in users compare versions; for others both version fields stay null and
            // isVersionChanged stays false.
            if (isLoggedIn) {
                savedVersionCode = sharedPref.getGenericString("VERSION_CODE")
                currentVersionCode = "362"
                // A null saved version also counts as changed; for example saved null and current
                // "362" give true, so requestAppUpdate runs and checkFirstLaunch is skipped.
                isVersionChanged = currentVersionCode != savedVersionCode
                if (!isVersionChanged) {
                    try {
                        val accessTokenStatus = AccessTokenStatus(this)
                        // Unchanged version: the access token is checked and refreshed through
                        // RefreshAccessTokenCallback rather than requesting an update check.
                        accessTokenStatus.checkTokenAndProceed(RefreshAccessTokenCallback())
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                else {
                    requestAppUpdate()
                }
            }
            shouldLoadConfig = true
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Both config loaders are companion functions that do nothing when AppController has no
        // config helper.
        if (shouldLoadConfig) {
            try {
                loadConfigFiles()
                refreshConfigFiles()
                // Price lookup and billing setup run only when online; offline launches skip them.
                if (Utils.isNetworkConnected(this)) {
                    getSubscriptionPrice(this)
                    billingClientAlt = BillingClient.newBuilder(this)
                        .enablePendingPurchases()
                        .setListener(purchasesListener)
                        .build()
                    // InAppPriceListListener receives this activity twice, as context and as the
                    // GetInAppProductPrice callback, whose two methods here are empty.
                    billingClientAlt!!.startConnection(InAppPriceListListener(this, this))
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // The work request carries empty input data and a connected-network constraint, so
        // WorkManager holds it until the device is online; a new request is enqueued on each
        // creation.
        val data = Data.Builder()
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        val uploadRequest =
            OneTimeWorkRequest.Builder(CallMultipleAPIsAndSaveLocalService::class.java)
                .setInputData(data.build())
                .setConstraints(constraints)
                .build()

        WorkManager.getInstance(this)
            .enqueue(uploadRequest)

        // When the version changed, routing continues only through the appUpdateLiveData observer
        // registered in requestAppUpdate.
        if (!isVersionChanged)
            checkFirstLaunch()

        // Reset on every creation, after checkFirstLaunch has already run or scheduled the startup
        // action.
        Constant.isLaunchHandled = false

        // track launches from an app shortcut
        if (intent?.action == Intent.ACTION_VIEW) {
            // Shortcut launches arrive as ACTION_VIEW with "shortcut_clicked" set; a missing
            // "type" extra is tracked as "Unknown".
            val fromShortcut = intent.getBooleanExtra("shortcut_clicked", false)
            val shortcutType =
                intent.getStringExtra("type") ?: "Unknown" // Provide a default value or fallback

            if (fromShortcut) {
                // Track the event if the shortcut is clicked
                cleverTapTrackingEvent?.let {
                    try {
                        // Sent only when the CleverTap tracking object is present; any exception
                        // while pushing the event is swallowed so tracking cannot stop the launch.
                        val eventData = mapOf(
                            "Type" to shortcutType // Include the shortcut type in the event data
                        )
                        CleverTapRelated(it.appContext).pushEvent(
                            "Shortcut Menu Click",
                            eventData
                        )
                    } catch (e: Exception) {
                        e.message
                    }
                }
            }
        }
    }


    /**
     * Handles updating the configuration or features
     * based on the silent notification value stored in SharedPreferences.
     * It reads the update_config_by_sn_value value, performs the
     * corresponding action based on the type of update and then checks the remote config.
     */
    fun handleSilentNotificationUpdate() {
        val defaultCountryCode = Constants.defaultCountryCode
        val prefs = sharedPrefUtil
        val silentType = prefs.getGenericString("update_config_by_sn_value")
        if (silentType != null && silentType.trim().length > 0) {
            // The stored value must be numeric; a non-numeric string throws NumberFormatException
            // out of this method.
            val updateType = silentType.toInt()
            when (updateType) {
                SilentNotificationType.UpdateRemoteConfig.value -> {
                    // Only this branch clears the stored type in this method, so the other types
                    // run again each time this method is called until the value is cleared
                    // elsewhere.
                    fetchIntervalSeconds = 0
                    prefs.saveGenericString(
                        "update_config_by_sn_value",
                        ""
                    )
                }

                SilentNotificationType.UpdateMasterConfig.value -> {
                    try {
                        // The master config service is started only when AppController reports the
                        // app process as running; the service's static context is set to this
                        // activity before startService.
                        if (AppController.getInstance().isAppProcessRunning(mActivity)) {
                            CdnMasterConfigIntentService.appContext = this
                            startService(
                                Intent(
                                    CdnMasterConfigIntentService.appContext,
                                    CdnMasterConfigIntentService::class.java
                                )
                            )
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // Wallet plans are refetched by a service under the same process-running check.
                SilentNotificationType.UpdateWalletPlans.value -> {
                    try {
                        if (AppController.getInstance().isAppProcessRunning(mActivity))
                            startService(Intent(this, FetchWalletPlansList::class.java))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // Logs are uploaded in place, with no process check; failures are printed and
                // ignored.
                SilentNotificationType.UpdateUserLogs.value -> {
                    try {
                        val s3uploadLh = S3UploadLogHelper(this)
                        s3uploadLh.uploadAppLogs()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                SilentNotificationType.UpdateCustomerTestimonials.value -> {
                    try {
                        UtilsKotlin.fetchTestimonialsJson(this)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                SilentNotificationType.UpdateCustomerOfferAfterCall.value -> {
                    try {
                        // The offer data refresh starts with an empty callback, so the following
                        // lines read whatever offer values are already stored rather than waiting
                        // for that refresh.
                        splashViewModel.customerOfferLoader.getCustomerOfferData { }

                        val offerType =
                            prefs.getGenericInt("offer_type_from_silent_push")
                        val offerRedeemedFlag =
                            prefs.getGenericBoolean("offer_redeemed_flag_from_silent_push")

                        // The offer push is handled only when the stored redeemed flag is true and
                        // an event tracker was injected.
                        val mEventTracking = eventTracking
                        mEventTracking?.let { eventTracking ->
                            if (offerRedeemedFlag)
                                UtilsKotlin.handleOfferSilentPush(
                                    this,
                                    eventTracking,
                                    offerType
                                )
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
        // Runs for every stored type, and also when none is stored, so the remote config check
        // always follows.
        checkRemoteConfig(FreshInstallationTrackingCallback(this))
    }

    fun checkAppForceUpdate() {
        logger.writeLog(TAG2, "checkAppForceUpdate")
        // ANDROID_ID is the value compared against the alpha device list below.
        val deviceId =
            Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
        logger.writeLog(TAG2, "currentDevice:$deviceId")
        // Values come from the last activated config, or from remote_config_defaults when nothing
        // was fetched.
        val forceFlag = mFirebaseRemoteConfig.getLong("is_force_update")
        logger.writeLog(TAG2, "is_force_update:$forceFlag")
        val forceUpdateVersion = mFirebaseRemoteConfig.getLong("force_update_version")
        logger.writeLog(TAG2, "force_update_version:$forceUpdateVersion")
        val mandatoryVersion = mFirebaseRemoteConfig.getLong("mandatory_version_live")
        val mandatoryVersion_alpha = mFirebaseRemoteConfig.getLong("mandatory_version_alpha")
        val isMandatoryVersion_alpha = mFirebaseRemoteConfig.getBoolean("mandatory_version_check_alpha")
        val userId_live_logs = mFirebaseRemoteConfig.getString("userid_live_logs")
        // The live-log user id is stored on every check, even when it is empty.
        sharedPrefUtil.saveGenericString("user_id_for_live_logs", userId_live_logs)
        logger.writeLog(TAG2, "userIdForLiveLogs:$userId_live_logs")
        val remoteDeviceId = mFirebaseRemoteConfig.getString("data")
        logger.writeLog(TAG2, "remoteDevice:$remoteDeviceId")
        // The alpha path needs the alpha switch on and a non-empty "data" string shaped like
        // {"devices":["id1","id2"]}; malformed JSON throws, and nothing in this method catches it.
        if (isMandatoryVersion_alpha && remoteDeviceId.isNotEmpty()) {
            val jsonObject = JSONObject(remoteDeviceId)
            val jsonArray = jsonObject.getJSONArray("devices")
            var isDeviceMatch = false
            for (i in 0 until jsonArray.length()) {
                val obj = jsonArray[i]
                logger.writeLog(TAG2, "deviceId==$obj")
                // Array entries are compared to the device id by equality, so only string entries
                // can match; the preference is only ever set to true here and never cleared.
                if (obj == deviceId) {
                    logger.writeLog(TAG2, "isDeviceMatch== true")
                    isDeviceMatch = true
                    sharedPrefUtil.saveGenericBoolean(
                        "is_device_match_in_firebase",
                        true
                    )
                    logger.writeLog(TAG2, "IS_DEVICE_MATCH_IN_FIREBASE==true")
                    break
                }
            }
            logger.writeLog(TAG2, "isDeviceMatch2== $isDeviceMatch")
            logger.writeLog(TAG2, "currentVersionCode== $currentVersionCode")
            // Example: device listed, alpha 370 and current 362 lead to the alpha version being
            // used; an unlisted device or an alpha value not above the current version falls back
            // to the live mandatory version.
            if (isDeviceMatch && mandatoryVersion_alpha > currentVersionCode!!.toLong()) {
                logger.writeLog(TAG2, "mandatory_version_alpha:$mandatoryVersion_alpha")
                decideUpdateFlow(mandatoryVersion_alpha, forceFlag, forceUpdateVersion)
                return
            }
            logger.writeLog(TAG2, "mandatory_version_live:$mandatoryVersion")
        }
        decideUpdateFlow(mandatoryVersion, forceFlag, forceUpdateVersion)
    }

    fun checkLoginAndRoute() {
        val loginInfo = AppPref.getStringPref(this, "login_info")
        // An empty login_info means logged out: the login screen opens, marked as a first-time
        // navigation.
        if (TextUtils.isEmpty(loginInfo)) {
            logger.writeLog(TAG2, "User is not logged in")
            val intent = TarotUtils.getLoginIntent(this).apply {
                putExtra(
                    "from_navigation",
                    FromNavigation.FromFirstTime.value
                )
            }
            startActivity(intent)
            finish()
        } else {
            logger.writeLog(TAG2, "User is logged in")
            // A non-blank stored live-session detail sends the user back to that session's room
            // status check instead of the notification permission flow.
            val connectedLiveSessionDetail =
                tinyDB.getString(Constants.connectedLiveSessionDetailKey)
            if (connectedLiveSessionDetail != null && connectedLiveSessionDetail.trim().length > 0) {
                logger.writeLog(
                    TAG2,
                    "startMain: connectedLiveSessionDetail = $connectedLiveSessionDetail"
                )
                val jsonObject =
                    Gson().fromJson(connectedLiveSessionDetail, JSONObject::class.java)
                if (jsonObject != null) {
                    // The expert uid is read under the same resource-string key used as the
                    // JoinChannelActivity extra; a missing key makes getInt throw.
                    val expertId = jsonObject.getInt(getString(R.string.expert_uid_agora))
                    listenLiveSessionRoomStatus(expertId, false, jsonObject)
                }
            } else {
                // Logged in with no live session: continue to the notification permission check,
                // which ends in navigateToHome2 or a permission screen.
                checkNotificationPermission3()
            }
        }
    }

    fun decideUpdateFlow(
        mandatoryVersion: Long,
        forceFlag: Long,
        forceUpdateVersion: Long
    ) {
        // The force check runs before the mandatory check, so a forced update wins even when the
        // mandatory version is higher.
        val versionCodeFirebase = currentVersionCode?.toLong() ?: 0
        // Example with current 362: forceUpdateVersion 365 opens the update screen with
        // is_force_update 1; 0 falls through to the mandatory comparison.
        if (forceUpdateVersion > versionCodeFirebase) {
            startActivityForResult(
                Intent(
                    this,
                    ActivityAppUpdate::class.java
                ).putExtra("is_force_update", 1L), appUpdateRequestCode
            )
        } else if (mandatoryVersion > currentVersionCode!!.toLong()) {
            // Marks that an update is pending before any screen or dialog is chosen.
            sharedPrefUtil.saveGenericBoolean("is_app_updating", true)
            val lastTimeStoredForForceUpdate =
                sharedPrefUtil.getGenericLong("reminder_time_for_force_update_dialog")
            // A force flag of 1 makes the mandatory version blocking: the update screen opens with
            // that flag.
            if (forceFlag == 1L) {
                startActivityForResult(
                    Intent(
                        this,
                        ActivityAppUpdate::class.java
                    ).putExtra("is_force_update", forceFlag), appUpdateRequestCode
                )
            } else {
                try {
                    if (lastTimeStoredForForceUpdate > 0) {
                        // Elapsed whole hours since the dialog was last shown; for example 10
                        // hours gives 10, under 24, so the launch continues without the dialog.
                        val remindElapsedTime =
                            (System.currentTimeMillis() - lastTimeStoredForForceUpdate) / 3600000
                        if (remindElapsedTime >= 24) {
                            openAppUpdateDialog()
                        } else {
                            // Dialog shown recently: continue with launch data as if no update
                            // were needed.
                            processLaunchData()
                        }
                    } else {
                        // No recorded show time: show the dialog now, which also records the time.
                        openAppUpdateDialog()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else {
            // Neither version is above the current one, so the launch proceeds normally.
            processLaunchData()
        }
    }

    /**
     * Assigns mFirebaseRemoteConfig, applies the current fetch interval and the XML defaults, then
     * fetches and activates; the result and afterFetch go to TaskCompleteHandler with the value 2.
     */
    fun checkRemoteConfig(afterFetch: (Long) -> Unit) {
        logger.writeLog(
            TAG2,
            "checkRemoteConfig"
        )
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(fetchIntervalSeconds)
            .build()
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings)
        // Defaults give getLong, getBoolean and getString values to fall back on when a key has
        // never been fetched.
        mFirebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
        // Binding the completion listener to this activity makes the Tasks API remove it when the
        // activity stops, so a late result does not reach a stopped splash.
        mFirebaseRemoteConfig.fetchAndActivate()
            .addOnCompleteListener(
                this,
                @Suppress("UNCHECKED_CAST")
                (TaskCompleteHandler(this, afterFetch, 2) as OnCompleteListener<Boolean>)
            )
    }

    fun generateFcmTokenIfEmpty() {
        val savedFCMToken = AppPref.getStringPref(
            this, "fcm_token"
        )
        // Logs only whether a token exists, not the token value.
        logger.writeLog(
            TAG2,
            "generateFCMTokenIfEmpty savedFCMToken present: ${!TextUtils.isEmpty(savedFCMToken)}"
        )
        // A new token is requested only when none is saved; FcmTokenCompleteListener receives the
        // result, and routing does not wait for it.
        if (TextUtils.isEmpty(savedFCMToken)) {
            FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(@Suppress("UNCHECKED_CAST") (FcmTokenCompleteListener(this) as OnCompleteListener<String>))
        }
    }

    /**
     * Runs the task synchronously when no IP lookup is needed; otherwise it hands the task to
     * runIpLookup inside lifecycleScope, so it runs later, on the main thread, and is cancelled
     * with the activity.
     */
    fun runWithIpCheck(task: () -> Unit, shouldReadIpFile: Boolean) {
        if (shouldReadIpFile) {
            lifecycleScope.launch {
                runIpLookup(task)
            }
        } else task()
    }

    fun listenLiveSessionRoomStatus(
        expertUid: Int,
        isAudioCobrowse: Boolean,
        liveSessionDetail: JSONObject?
    ) {
        // The listener gets the holder that will contain itself, so it has a reference to its own
        // instance once this assignment completes.
        val roomStatusListener = Ref.ObjectRef<ValueEventListener?>()
        roomStatusListener.element =
            LiveSessionRoomStatusListener(roomStatusListener, this, isAudioCobrowse, expertUid, liveSessionDetail)
        val database = AppController.getInstance().liveChannelsReference
        // A single-value read of the expert's "room" child under the live channels reference, so
        // the listener fires once and is not kept for later changes.
        database.child(expertUid.toString()).child("room")
            .addListenerForSingleValueEvent(roomStatusListener.element!!)
        logger.writeLog(
            TAG2,
            "roomStatusListener added for expert id: $expertUid"
        )
    }

    companion object {
        const val DEFAULT_VALUE = 0

        /**
         * Reads a fixed set of config values in order through AppController's helper; with no
         * helper nothing is loaded.
         */
        fun loadConfigFiles() {
            AppController.getInstance().configFilesUpdateHelper?.run {
                fetchShowSignUpInIndia()
                fetchLiveStreamPlatform()
                fetchAgeValue()
                fetchOpenStoreWithReview()
                fetchMaximumQueueLimit()
                fetchRecommendedAIQuestions()
                fetchReferralAmount()
                fetchReferrerAmount()
                fetchVideoSessionRecord()
                fetchIdleSecondForVideoRecording()
                fetchIsHindiEnabledInPuja()
                fetchChatTimeInitThreshold()
                fetchAudioTimeInitThreshold()
                fetchVideoTimeInitThreshold()
                fetchGptTriggerTime()
                fetchMonthCallValue()
                fetchInrSingleMonthCallValue()
                fetchInrRecurringMonthCallValue()
                fetchUsdMonthCallValue()
            }
        }

        /**
         * Starts the helper's update listeners and further value fetches; onCreate calls it right
         * after loadConfigFiles on every creation.
         */
        fun refreshConfigFiles() {
            AppController.getInstance().configFilesUpdateHelper?.run {
                listenForRemoteConfigUpdate()
                listenForMasterConfigUpdate()
                listenForExpertRulesUpdate()
                listenForExpertRulesUpdateRow()
                listenForOfferVersion()
                listenForTestimonialFileVersion()
                listenForPriveRaModule()
                listenForLastTabIndex()
                fetchGarlaNixVersion()
                fetchChatGptKey()
                fetchLowBalanceBubbleTime()
                fetchFreeLowPriceBalanceBubbleTime()
                fetchLowBalanceStripTime()
                fetchMinimumMinutesForChatExtension()
                fetchExpertListingRules()
                fetchPauseTimeThreshold()
                fetchAudioRechargeRequestTime()
                fetchMfecAndValue()
                fetchSeaValue()
                fetchLbaptValue()
                fetchAptValue()
                fetchLiveMeetingAcceptCount()
                listenForDsah()
            }
        }
    }
}
