/*
 * Base activity that screens extend to share startup, account, tracking and live-session plumbing.
 * Every onCreate overload records the activity, then runs initializeAppState, getUserInfo and
 * setupUserSession in that order, because each step reads what the previous one set (Gson,
 * preferences helpers, isLoggedIn, userInfo). State is shared across screens through the companion
 * lists, Constants and the AppController singleton, which also holds the current activity that
 * onResume, onPause and onDestroy register and clear. For a logged-in main screen it also checks
 * the profile, the user's session queues and the last deal timestamp against Firebase.
 * Live-session callbacks are forwarded to LiveSessionManager.
 */
package com.valmedor.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.preference.PreferenceManager
import android.provider.Settings
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.clevertap.android.sdk.CleverTapAPI
import com.clevertap.android.sdk.InAppNotificationButtonListener
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.valmedor.AppController
import com.valmedor.activities.newdesign.AppExecutors
import com.valmedor.agora.callbacks.SendUserCanContinueCallBack
import com.valmedor.agora.helper.LiveSessionManager
import com.valmedor.agora.helper.TinyDB
import com.valmedor.agora.model.RoomUserDetailModel
import com.valmedor.agora.model.WaitingQueueListModel
import com.valmedor.agoralivesessionhelper.CheckUserInfoHelper
import com.valmedor.api.NetworkRepository
import com.valmedor.clevertaprelated.CleverTapTrackingEvent
import com.valmedor.di.ReferInfoAndTracking
import com.valmedor.communication.activities.ChatAiActivity
import com.valmedor.model.enums.Culture
import com.valmedor.model.enums.FromNavigation
import com.valmedor.model.enums.StatusCode
import com.valmedor.model.request.ReviewReportRequest
import com.valmedor.model.response.AccountViewModel
import com.valmedor.model.response.CategoryViewModel
import com.valmedor.model.response.GetPsychicCardListAsyncResponse
import com.valmedor.model.response.Items
import com.valmedor.model.response.Results
import com.valmedor.model.response.User
import com.valmedor.rest.viewModel.ApiViewModel
import com.valmedor.sessionqueuehelper.UserSessionQueueHelper
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.valmedor.CommonAdsMethodClass
import com.valmedor.tracking.CustomTrackingEvent
import com.valmedor.tracking.SharedPrefUtil
import com.valmedor.ui.LoadingDialog
import com.valmedor.util.AppPref
import com.valmedor.util.ConfigFilesUpdateHelper
import com.valmedor.util.Constants
import com.valmedor.util.LocaleHelper
import com.valmedor.util.SIDNavigationUtil
import com.valmedor.util.Utils
import com.valmedor.util.UtilsKotlin
import com.valmedor.util.isNetworkAvailable
import com.valmedor.zegocloud.JoinChannelActivity
import java.lang.ref.WeakReference
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.TimeUnit

abstract class BaseActivity : CommonAdsMethodClass(),
    InAppNotificationButtonListener,
    SendUserCanContinueCallBack {
    private val TAG = BaseActivity::class.java.name
    lateinit var myToolbar: Toolbar
    protected lateinit var notificationImg: ImageView
    protected lateinit var menuImg: ImageView
    protected lateinit var imgHistory: ImageView
    protected lateinit var notificationRl: RelativeLayout
    protected lateinit var rlCart: RelativeLayout
    protected lateinit var titleTxt: TextView
    protected lateinit var fabCounterTxt: TextView
    /**
     * Only permissions() sets this to true; a denied request leaves any earlier value in place.
     */
    private var isPermissionGranted = false
    protected lateinit var utils: Utils
    lateinit var mActivity: Activity
    lateinit var mContext: Context
    lateinit var help: AppCompatImageButton
    protected lateinit var gson: Gson
    var networkRepository: NetworkRepository? = null
    /**
     * Being lateinit, this must be assigned before setupUserSession reaches its profile-tracking
     * branch, or reading it throws.
     */
    lateinit var referInfoAndTracking: ReferInfoAndTracking
    /**
     * Read from the "Dashaspeaks" preferences in initializeAppState and checked by the main-screen
     * branches of setupUserSession and onResume.
     */
    var isLoggedIn = false
    /**
     * Filled only by the onCreate(Bundle?, Int) overload; it stays null for screens created
     * through the other overloads.
     */
    var getAndroidDeviceID: String? = null
    /**
     * Set by getUserInfo: from the stored user when parsing succeeds, otherwise from the
     * "CURRENCY_ID" preference.
     */
    var currencyId = 0
    /**
     * Stored time in milliseconds, compared with System.currentTimeMillis() in initializeAppState
     * to decide whether the offer is shown.
     */
    var lastGarlaNixDate = 0L
    protected var isUserSignUp = false
    protected lateinit var login: Button
    protected lateinit var llwalletamount: LinearLayout
    var configFilesUpdateHelper: ConfigFilesUpdateHelper? = null
    lateinit var llRefresh: LinearLayout
    protected lateinit var coloredTitleTxt: TextView
    /**
     * Created once by initializeAndShowChatLoadingDialog and reused by the show and hide methods,
     * which both tolerate it being null.
     */
    var chatDownloadDialog: LoadingDialog? = null
    lateinit var shareLayout: LinearLayout
    lateinit var ivSuggested: ImageView
    /**
     * Exposed as a plain field for Java callers. It is filled from the "login_info" preference by
     * getUserInfo and stays null when that preference is empty.
     */
    @JvmField
    var userInfo: AccountViewModel? = null
    protected lateinit var mAppController: AppController
    var liveSessionManager: LiveSessionManager? = null
    var checkUserInfoHelper: CheckUserInfoHelper? = null
    /**
     * Shown by the report and block requests and dismissed by their observers once a status code
     * arrives.
     */
    lateinit var dialog: LoadingDialog
    var hasMenuHome: Boolean = false
    lateinit var tinyDB: TinyDB
    var userSessionQueueHelper: UserSessionQueueHelper? = null
    /**
     * Filled lazily from FirebaseAuth in setupUserSession only while it is still null.
     */
    protected var user: FirebaseUser? = null
    lateinit var sharedPrefUtil: SharedPrefUtil
    lateinit var cleverTapTrackingEvent: CleverTapTrackingEvent
    protected lateinit var sidNavigationUtil: SIDNavigationUtil

    /**
     * Companion fields live for the whole process, so every activity instance reads and replaces
     * the same lists and responses.
     */
    companion object {
        /**
         * Request code passed to ActivityCompat.requestPermissions by permissions().
         */
        const val REQUEST_CODE = 39
        const val LOGIN_CODE = 321
        const val WALLET_CODE = 257
        const val CHAT_CODE = 854

        /**
         * Replaced in initializeAppState from the bundled concern JSON. If loading fails, the list
         * keeps its earlier contents.
         */
        var getConcernDataList: ArrayList<Results> = ArrayList()
        /**
         * initializeAppState schedules ActivityUiRunnable on the disk executor only while this map
         * is empty.
         */
        var getExpertBadgesHashMap: HashMap<Int, String> = HashMap()
        protected var isFromDeepLink = false
        var getCategoryList: ArrayList<CategoryViewModel> = ArrayList()
        var topExpertsResponse: GetPsychicCardListAsyncResponse? = null
        var allExpertsResponse: GetPsychicCardListAsyncResponse? = null
        var premiumExpertsResponse: GetPsychicCardListAsyncResponse? = null
        var topExpertsListForFreeService: ArrayList<Items>? = null
        var premiumDataPsychicCardListAsync: ArrayList<Items>? = null
        var recExperts: ArrayList<Items>? = null

        /**
         * Called after the profile fetched from the server was merged into the activity's user and
         * saved in "login_info": the main screen, when open, reloads its copy of the user.
         */
        fun onUserInfoUpdated(activity: BaseActivity) {
            val main = MainActivity.instance
            // The identity check keeps the main screen from reloading itself when it is the
            // activity that just saved the profile.
            if (main != null && main !== activity) main.getUserInfo()
        }
    }

    /**
     * Loads process-wide settings from preferences and bundled assets into Constants and
     * AppController, builds the helpers later methods use, and schedules background loads. It
     * reads mActivity and mContext, so every onCreate overload assigns them first. It also
     * registers this activity as AppController's current component activity.
     */
    fun initializeAppState() {
        gson = Gson()
        isLoggedIn = getSharedPreferences(
            "Dashaspeaks",
            MODE_PRIVATE
        ).getBoolean("is_logged_in", false)

        mAppController = applicationContext as AppController

        sidNavigationUtil = SIDNavigationUtil(this@BaseActivity)

        dialog = LoadingDialog(this@BaseActivity)

        mAppController.currentComponentActivity = this

        // Only creates the dialog and sets its message; nothing is shown here.
        initializeAndShowChatLoadingDialog()

        tinyDB = TinyDB(mActivity)

        checkUserInfoHelper = CheckUserInfoHelper(mActivity)

        liveSessionManager = LiveSessionManager(this)
        userSessionQueueHelper = UserSessionQueueHelper(mContext)

        // The expert lookup on the live-session node runs only when stored account info exists and
        // the screen is MainActivity or chat is enabled app-wide.
        if (checkUserInfoHelper!!.accountInfo != null && (mActivity is MainActivity || AppController.getInstance().isChatEnabled)) {
            liveSessionManager?.checkLSTNodeForExpertID(checkUserInfoHelper)
        }

        utils = Utils(this)
        sharedPrefUtil = SharedPrefUtil(this)
        cleverTapTrackingEvent = CleverTapTrackingEvent(this)

        var defaultCountryCode = sharedPrefUtil.getGenericString("COUNTRY_CODE")
        // A non-empty stored code overrides the default. USER_COUNTRY_CODE below receives the raw
        // stored value even when it is empty.
        if (!TextUtils.isEmpty(defaultCountryCode))
            Constants.defaultCountryCode = defaultCountryCode
        // The user's country, which the login, OTP and cart screens read.
        Constants.USER_COUNTRY_CODE = defaultCountryCode

        Constants.masterOfferType = sharedPrefUtil.getGenericInt("free_min_offer_id")
        Constants.selectedOfferType = sharedPrefUtil.getGenericInt("offer_type_config")
        // previousOfferType starts out equal to selectedOfferType on every initialization.
        Constants.previousOfferType = Constants.selectedOfferType

        // A stored 0 leaves the current Constants value. For example, a page size of 20 sets
        // maxChatLength to 20, while 0 keeps whatever was there.
        if (sharedPrefUtil.getGenericInt("astrologer_list_page_size") != 0) {
            Constants.maxChatLength = sharedPrefUtil.getGenericInt("astrologer_list_page_size")
        }
        if (sharedPrefUtil.getGenericInt("show_free_expert") != 0) {
            Constants.maxRetryCount = sharedPrefUtil.getGenericInt("show_free_expert")
        }

        try {
            // The Hindi culture code selects the "hi" array of the asset and any other culture
            // selects "en".
            val cultureCode = SharedPrefUtil(this).getGenericInt("CULTURE_CODE")
            val concernDataJson = UtilsKotlin.readAssetText(mActivity, "concern_data.json")
            val jsonObject = JsonParser.parseString(concernDataJson).asJsonObject
            val jsonArray = jsonObject.getAsJsonArray(if (cultureCode == Culture.HI_IN.value) "hi" else "en")
            // A Guava TypeToken builds the List<Results> type and Gson's TypeToken wraps it. Gson
            // deserializes a List type as an ArrayList, which is why the cast holds.
            val type = object : com.google.common.reflect.TypeToken<List<Results>>() {}.type
            getConcernDataList = gson.fromJson(jsonArray, TypeToken.get(type)) as ArrayList<Results>
        } catch (e: Exception) {
            AppController.getInstance().logger!!.writeLog("ConcernData", "Error loading concern data:$e")
        }

        try {
            val strJson = UtilsKotlin.readAssetText(mActivity, "abusing_words.json")
            val awData = JsonParser.parseString(strJson).asJsonObject
            // toString() on a Gson JsonElement returns its JSON text, so a string value keeps its
            // surrounding quotes.
            AppController.getInstance().abusiveWords = awData.get("w").toString()
        } catch (e: Exception) {
            AppController.getInstance().logger!!.writeLog("AbusiveWordData", "Error loading concern data:$e")
        }
        try {
            // Runs only while the badge map is empty, so later activities skip the background job
            // once something has filled it.
            if (getExpertBadgesHashMap.isEmpty()) {
                AppExecutors.getInstance().diskIO.execute(ActivityUiRunnable(this, 0))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        if (tinyDB != null) {
            // Guest mode mirrors the "show_ask_guru_module" flag stored in TinyDB.
            Constants.isGuestMode = tinyDB.getBoolean("show_ask_guru_module")
        }

        // The expert listing loads only while AppController has no groups yet, and only from
        // MainActivity or ChatAiActivity.
        if (AppController.getInstance().expertListGroups == null) {
            if (mActivity is MainActivity || mActivity is ChatAiActivity)
                Utils.loadExpertListing(this)
        }

        // These checks run only for a logged-in main screen.
        if (isLoggedIn && mActivity is MainActivity) {
            lastGarlaNixDate =
                sharedPrefUtil.getGenericLong("free_consultation_taken_date")
            AppController.getInstance().logger!!.writeLog(
                TAG,
                "lastGarlaNixDate: $lastGarlaNixDate"
            )
            isFirstSessionTakenByUser =
                sharedPrefUtil.getGenericBoolean("is_first_session_taken")
            AppController.getInstance().logger!!.writeLog(
                TAG,
                "GetCustomerOfferData isFirstSessionTakenByUser: $isFirstSessionTakenByUser"
            )
            // The last-sessions request is made only after a first session has been taken and
            // while no live session is active.
            if (isFirstSessionTakenByUser && !Constants.isLiveSessionActive) {
                getLastSessionsFromAPI()
            }
            var lastDealPurchaseTimeStamp =
                sharedPrefUtil.getGenericLong("LAST_DEAL_PURCHASE_TIMESTAMP")
            // A stored timestamp of 0 triggers a one-off Firebase read that saves the server value
            // under the same key.
            if (lastDealPurchaseTimeStamp == 0L) {
                getLastDealPurchaseTimeStamp()
            }
        }


        Constants.garlaNixOfferType =
            sharedPrefUtil.getGenericLong("waf_tab_index").toLong()
        val freeConsultingDaysCount =
            sharedPrefUtil.getGenericLong("free_consultation_days_count")
        // Only a positive stored count replaces offerDurationDays; 0 or below keeps the current
        // value.
        if (freeConsultingDaysCount > 0) {
            Constants.offerDurationDays = freeConsultingDaysCount.toLong()
        }
        // Re-read here for every activity, not only the logged-in main screen above.
        lastGarlaNixDate =
            sharedPrefUtil.getGenericLong("free_consultation_taken_date")
        AppController.getInstance().logger!!.writeLog(
            "calculateDaysDifferenceToShowGarlaNix",
            "lastFreeSessionTakenDate: $lastGarlaNixDate"
        )
        var showGarlaNixOfferToUser = true
        // A stored date of 0 or less skips the check and leaves showGarlaNixOfferToUser at
        // true.
        if (lastGarlaNixDate > 0) {
            // Constants.lastSyncTime is added to the device clock before it is compared with the
            // stored date.
            val currentDateTime = System.currentTimeMillis() + Constants.lastSyncTime
            AppController.getInstance().logger!!.writeLog(
                "calculateDaysDifferenceToShowGarlaNix",
                "In currentDateTime: $currentDateTime"
            )
            // The absolute value makes a stored date in the future count the same as one equally
            // far in the past.
            val timeDiff = Math.abs(currentDateTime - lastGarlaNixDate)
            // the elapsed time is compared in minutes
            var differenceInDays = TimeUnit.MILLISECONDS.toMinutes(timeDiff).toInt()
            // This floor is written back into the global Constants, so it stays in force for later
            // checks. A stored count of 3 becomes 1440.
            if (Constants.offerDurationDays < 1440) {
                Constants.offerDurationDays = 1440
            }
            AppController.getInstance().logger!!
                .writeLog(
                    "calculateDaysDifferenceToShowGarlaNix",
                    "Difference In Days is: $differenceInDays"
                )

            AppController.getInstance().logger!!
                .writeLog(
                    "calculateDaysDifferenceToShowGarlaNix",
                    "FREE_CONSULTING_DAYS_COUNT: ${Constants.offerDurationDays}"
                )

            // With the floor of 1440, a date stored 30 minutes ago gives 30 >= 1440, which is
            // false and hides the offer; after 1500 minutes it gives true.
            showGarlaNixOfferToUser =
                differenceInDays.toLong() >= Constants.offerDurationDays
            AppController.getInstance().logger!!
                .writeLog(
                    "calculateDaysDifferenceToShowGarlaNix",
                    "showGarlaNixOfferToUser: $showGarlaNixOfferToUser"
                )
        }

        // When the offer is shown, the hash maps for the configured currency codes are fetched on
        // the disk executor, off the main thread.
        if (showGarlaNixOfferToUser) {
            AppExecutors.getInstance().diskIO
                .execute {
                    GetAllHashMapsUseCase.getInstance()?.executeGetAllHashMaps(
                        this@BaseActivity,
                        Constants.CURRENCY_CODES
                    )
                }
        }
    }

    /**
     * Compares the locally stored session queues with Firebase and drops entries for experts whose
     * queue no longer lists this user. It dereferences userInfo, so it needs a loaded user;
     * setupUserSession calls it inside a try/catch.
     */
    fun listenToUserQueues() {
        val usersQueue = userSessionQueueHelper!!.getUserSessionQueueData()

        // With no stored queues, no Firebase reads are made.
        if (usersQueue.isEmpty()) return

        for (expertId in usersQueue.keys) {

            // The expert-side path, where the user's entry lives while queued.
            val currentUserQueue =
                "$expertId/queue/lst/${userInfo!!.user.userId}"
            // The user-side mirror of the same queue entry, deleted once the expert-side entry is
            // gone.
            val checkQueuePath =
                "${userInfo!!.user.userId}/queue/${expertId}"

            // Each expert gets a single one-time read rather than a lasting listener.
            AppController.getInstance().usersReference.child(currentUserQueue)
                .addListenerForSingleValueEvent(object : ValueEventListener {
                    override fun onCancelled(error: DatabaseError) {
                        AppController.getInstance()!!.logger!!
                            .writeLog(
                                TAG,
                                "onCancelled: Database error: ${error.message}"
                            )
                    }

                    override fun onDataChange(snapshot: DataSnapshot) {
                        AppController.getInstance()!!.logger!!
                            .writeLog(
                                TAG,
                                "onDataChange: Checking queue for expert $expertId, user ${userInfo!!.user.userId}: $snapshot"
                            )

                        // When the entry is gone, only this expert's key is removed. The whole
                        // remaining map is then written back as JSON to TinyDB, so the stored copy
                        // matches memory.
                        if (!snapshot.exists() || snapshot.value == null)
                        {
                            usersQueue.remove(expertId)
                            tinyDB.putString("user_session_queue_data", gson.toJson(usersQueue))
                            AppController.getInstance().usersReference.child(checkQueuePath).removeValue()
                        }
                    }
                })
        }
    }

    /**
     * Binds the Firebase user and CleverTap, sends the FCM token once, and for a logged-in main
     * screen refreshes or tracks the profile and checks the session queues. It reads
     * sharedPrefUtil, isLoggedIn and userInfo, so it must run after initializeAppState and
     * getUserInfo.
     */
    fun setupUserSession() {
        if (user == null) user = FirebaseAuth.getInstance().currentUser
        val cleverTapAPI = CleverTapAPI.getDefaultInstance(this)
        if (cleverTapAPI != null) {
            // CleverTap keeps the listener in a WeakReference, so this activity can still be
            // garbage collected.
            cleverTapAPI.setInAppNotificationButtonListener(this)
        }
        val isFcmTokenSent = getSharedPreferences(
            "Dashaspeaks",
            MODE_PRIVATE
        ).getBoolean("is_fcm_token_sent", false)
        // The sent flag is written before the push and only when a token exists, so an empty token
        // leaves the flag false and a later activity tries again.
        if (!isFcmTokenSent) {
            val token = AppPref.getStringPref(mActivity, "fcm_token")
            if (token.isNotEmpty()) {
                AppPref.putBooleanPref(this, "is_fcm_token_sent", true)
                val tapAPI = CleverTapAPI.getDefaultInstance(this)
                if (tapAPI != null) {
                    tapAPI.pushFcmRegistrationId(token, true)
                }
            }
        }
        if (isLoggedIn && mActivity is MainActivity) {
            val versionCode = sharedPrefUtil.getGenericString("VERSION_CODE")
            val currentVersionCode = 362.toString()
            if (userInfo != null) {
                // A missing userInfo leaves isUserSignUp at its earlier value.
                isUserSignUp = userInfo!!.user.isSignUp == true
            }

            // && binds tighter than ||. The profile is fetched when the user is not signed up and
            // either the stored version is non-empty, differs from the current one and the profile
            // was not sent, or the stored DOB is 0. For example, an empty stored version with a
            // DOB of 0 still fetches.
            if (!isUserSignUp && (!TextUtils.isEmpty(versionCode) && currentVersionCode != versionCode && !getSharedPreferences(
                    "Dashaspeaks",
                    MODE_PRIVATE
                ).getBoolean("is_profile_sent", false) || AppPref.getLongPref(mActivity, "DOB") == 0L)
            ) {
                // Offline, nothing is fetched. Errors from getting or calling the ViewModel are
                // swallowed.
                if (isNetworkAvailable(this)) {
                    try {
                        val apiViewModel = ViewModelProvider(this).get(
                            ApiViewModel::class.java
                        )
                        apiViewModel.context = this
                        apiViewModel.getUserProfile()
                        // The observer is bound to this activity's lifecycle and the shared
                        // observer instance hands any non-null user to a background task.
                        @Suppress("UNCHECKED_CAST")
                        (apiViewModel.userProfileLiveData as LiveData<User?>).observe(this, getUserProfileObserver)
                    } catch (ignored: Exception) {
                    }
                }
            } else {
                // This branch also runs for signed-up users, who are tracked here when the profile
                // has not been sent yet.
                val isProfileSent = getSharedPreferences(
                    "Dashaspeaks",
                    MODE_PRIVATE
                ).getBoolean("is_profile_sent", false)
                if (!isProfileSent && userInfo != null) {
                    cleverTapTrackingEvent.trackUserProfile(
                        userInfo!!,
                        referInfoAndTracking
                    )
                }
            }
            // Any failure in the queue check, including a null userInfo, is only printed.
            try {
                listenToUserQueues()
            } catch (e : Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onRoomChildAdded(roomUserDetailModel: RoomUserDetailModel) {
        AppController.getInstance()!!.logger!!
            .writeLog(TAG, "onFetchRoomUserData")
    }

    override fun onRoomChildRemoved(commonRoomUserDetailModel: RoomUserDetailModel) {
        AppController.getInstance()!!.logger!!
            .writeLog(TAG, "onRoomNodeRemove")
        // Room removals are handled by LiveSessionManager; this activity only logs them.
        liveSessionManager?.onRoomChildRemoved(commonRoomUserDetailModel)
    }

    override fun onFetchQueueData() {
        AppController.getInstance()!!.logger!!
            .writeLog(TAG, "onFetchQueueData: ")
    }

    override fun onChildAddedInQueueList(waitingQueueListModel: WaitingQueueListModel) {}

    override fun onChildRemovedFromQueueList(s: String) {
    }

    override fun onCallAccept(expertID: Int) {
        AppController.getInstance()!!.logger!!
            .writeLog(TAG, "onCallAccept: $expertID")
        // Call acceptance is passed to LiveSessionManager with the expert id unchanged.
        liveSessionManager?.onCallAccept(expertID)
    }

    override fun onCallDecline(code: Int, declineButtonClicked: Boolean) {
        AppController.getInstance()!!.logger!!
            .writeLog(TAG, "onCallDecline: $code")
        // Forwards both the code and whether the decline button was pressed.
        liveSessionManager?.onCallDecline(code, declineButtonClicked)
    }

    override fun userCanContinue(canContinue: Boolean) {

    }

    /**
     * Set in initializeAppState from "is_first_session_taken" for a logged-in main screen and used
     * there to decide whether to fetch last sessions.
     */
    var isFirstSessionTakenByUser = false

    /**
     * A single observer instance lets repeated observe calls with this activity as owner reuse one
     * registration. A null user is ignored.
     */
    private val getUserProfileObserver = Observer { user: User? ->
        if (user != null) {
            val runnable = ActivityUiTask(0, this, user)
            AppExecutors.getInstance().diskIO
                .execute(runnable)
        }
    }

    /**
     * Stores the override count in Constants.maxLiveSessions and requests that many recent
     * sessions. ViewModelProvider(this) returns the same ApiViewModel for this activity on every
     * call.
     */
    fun getLastSessionsFromAPI() {
        val apiViewModel = ViewModelProvider(this).get(
            ApiViewModel::class.java)

        apiViewModel.context = this

        Constants.maxLiveSessions =
            sharedPrefUtil.getGenericInt("session_count_for_rate_override")

        apiViewModel.fetchLastSessions(Constants.maxLiveSessions)
    }

    /**
     * Wraps the base context with the language saved under "Locale.Helper.Selected.Language",
     * falling back to English, before any resources are resolved.
     */
    override fun attachBaseContext(newBase: Context) {
        val language = Locale.ENGLISH.language
        super.attachBaseContext(LocaleHelper.setLocale(
            newBase,
            PreferenceManager.getDefaultSharedPreferences(newBase)
                .getString("Locale.Helper.Selected.Language", language)
        ))
    }

    /**
     * The toolbar TextViews must already be bound by isBackShow or the four-argument onCreate. A
     * title equal to the dashboard string, ignoring case, shows the colored title view instead of
     * the plain one.
     */
    open fun setTitle(title: String) {
        if (title.equals(getString(R.string.dashboard), ignoreCase = true)) {
            coloredTitleTxt.visibility = View.VISIBLE
            titleTxt.visibility = View.GONE
        } else {
            coloredTitleTxt.visibility = View.GONE
            titleTxt.visibility = View.VISIBLE
        }
        // The title is parsed as HTML. API 24 and above pass the legacy mode flag; older versions
        // use the one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            titleTxt.text = Html.fromHtml(title, Html.FROM_HTML_MODE_LEGACY)
        } else {
            titleTxt.text = Html.fromHtml(title)
        }
    }

    /**
     * Each call builds a new CustomTrackingEvent and sends the four values as given.
     */
    fun callTrackEvent(
        apiViewModel: ApiViewModel?,
        gaCategory: String,
        gaAction: String,
        gaLabel: String,
        gaValue: String
    ) {
        AppController.getInstance()!!.logger!!
            .writeDebugLog(TAG, "CallTrackEvent")
        val customTrackingEvent = CustomTrackingEvent(
            this
        )
        customTrackingEvent.trackEvent(
            gaCategory,
            gaAction,
            gaLabel,
            gaValue
        )
    }

    fun callTrackEvent(
        apiViewModel: ApiViewModel?,
        gaCategory: String,
        gaAction: String,
        gaLabel: String,
        gaValue: String,
        campaign: String
    ) {
        AppController.getInstance()!!.logger!!
            .writeDebugLog(TAG, "CallTrackEvent")
        val customTrackingEvent = CustomTrackingEvent(
            this
        )
        // An empty campaign leaves utmContent unset, so this behaves like the overload without a
        // campaign.
        if (campaign.isNotEmpty()) {
            customTrackingEvent.utmContent = campaign
        }
        customTrackingEvent.trackEvent(
            gaCategory,
            gaAction,
            gaLabel,
            gaValue
        )
    }

    /**
     * Parses "login_info" into userInfo and copies user id, email and name into preferences only
     * where they are still empty or unset. It needs the gson and sharedPrefUtil fields set by
     * initializeAppState. An empty preference keeps any earlier userInfo and takes currencyId from
     * "CURRENCY_ID".
     */
    fun getUserInfo(): AccountViewModel? {
        val infoStr = AppPref.getStringPref(this, "login_info")
        if (!TextUtils.isEmpty(infoStr)) {
            userInfo = gson.fromJson(
                infoStr,
                AccountViewModel::class.java
            )
            if (userInfo != null) {
                try {
                    if (userInfo!!.user != null) {
                        currencyId = userInfo!!.user.currencyId

                        // The user id is written only while the stored id is 0 or below, so a
                        // saved id is never overwritten here.
                        if (getSharedPreferences(
                                "Dashaspeaks",
                                MODE_PRIVATE
                            ).getInt("user_id", 0) <= 0
                        ) {
                            AppPref.putIntPref(
                                this, userInfo!!.user.userId, "user_id"
                            )
                        }
                        if (AppPref.getStringPref(
                                this,
                                "EMAIL_PREF"
                            ).isEmpty()
                        ) {
                            AppPref.putStringPref(
                                this, "EMAIL_PREF", userInfo!!.user.email
                            )
                        }

                        if (AppPref.getStringPref(
                                this,
                                "USER_NAME_PREF"
                            ).isEmpty()
                        ) {
                            AppPref.putStringPref(
                                this, "USER_NAME_PREF", userInfo!!.user.displayName
                            )
                        }
                        sharedPrefUtil.saveUserEmail(this, userInfo!!.user.email)
                    }
                } catch (e: Exception) {
                    // Any failure while copying fields falls back to the stored currency id; the
                    // fields copied before the failure stay saved.
                    currencyId = AppPref.getIntPref(mActivity, "CURRENCY_ID")
                }
            }
        } else {
            currencyId = AppPref.getIntPref(mActivity, "CURRENCY_ID")
        }
        return userInfo
    }

    /**
     * Reads the "ldpt" child under the user's node once and saves it as
     * LAST_DEAL_PURCHASE_TIMESTAMP. A missing or null value is only logged, so the stored value
     * stays 0 and the next main-screen start asks again.
     */
    fun getLastDealPurchaseTimeStamp() {
        val userId = AppPref.getIntPref(mContext, "user_id").toString()
        AppController.getInstance().usersReference.child(userId).child("ldpt")
            .addListenerForSingleValueEvent(object : ValueEventListener {
                override fun onCancelled(error: DatabaseError) {
                    AppController.getInstance().logger!!
                        .writeLog(
                            TAG, "Failed to read ldpt value after login."
                        )
                }

                override fun onDataChange(snapshot: DataSnapshot) {
                    if (snapshot.exists()) {
                        val node = snapshot.getValue(Long::class.java)
                        if (node != null) {
                            AppController.getInstance().logger!!
                                .writeLog(
                                    TAG, "Successfully read ldpt value on login: $node"
                                )
                            sharedPrefUtil.saveGenericLong(
                                node, "LAST_DEAL_PURCHASE_TIMESTAMP")
                        } else {
                            AppController.getInstance().logger!!
                                .writeLog(
                                    TAG, "ldpt value is null or not of expected type on login."
                                )
                        }
                    } else {
                        AppController.getInstance().logger!!
                            .writeLog(
                                TAG,
                                "ldpt node does not exist for user $userId on login."
                            )
                    }
                }
            })
    }

    /**
     * Binds the shared toolbar views and installs the toolbar as the action bar. The current
     * layout must contain every one of these ids. isBack controls both the up button and the arrow
     * icon.
     */
    fun isBackShow(isBack: Boolean) {
        myToolbar = findViewById(R.id.toolbar)
        fabCounterTxt = myToolbar.findViewById(R.id.fabCounter)
        coloredTitleTxt = findViewById(R.id.colored_title)
        notificationImg = myToolbar.findViewById(R.id.notification)
        titleTxt = findViewById(R.id.title)
        login = myToolbar.findViewById(R.id.login)
        menuImg = myToolbar.findViewById(R.id.menu)
        notificationRl = myToolbar.findViewById(R.id.notification_rl)
        rlCart = myToolbar.findViewById(R.id.rl_cart)
        help = myToolbar.findViewById(R.id.help)
        llRefresh = myToolbar.findViewById(R.id.ll_refresh)
        imgHistory = myToolbar.findViewById(R.id.iv_history)
        shareLayout = myToolbar.findViewById(R.id.ll_share_expert)
        ivSuggested = myToolbar.findViewById(R.id.ivSuggested)
        shareLayout!!.visibility = View.GONE

        setSupportActionBar(myToolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(isBack)
        supportActionBar!!.setDisplayShowHomeEnabled(isBack)
        if (isBack) myToolbar.setNavigationIcon(R.drawable.ic_icon_arrow_right)
        // The built-in title stays hidden because setTitle writes into the custom TextViews.
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        llwalletamount = myToolbar.findViewById(R.id.ll_wallet_amount)
    }

    fun isPermissionGranted(): Boolean {
        return isPermissionGranted
    }

    fun setPermissionGranted(isPermissionGranted: Boolean) {
        this.isPermissionGranted = isPermissionGranted
    }

    /**
     * Below API 23, permissions are granted at install, so the flag is set straight away.
     */
    fun permissions(vararg permissions: String) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            try {
                setPermissionGranted(true)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return
        }
        var isGranted = false
        // Stops at the first permission that is not granted. An empty list leaves isGranted false,
        // so a request is still made.
        for (permission in permissions) {
            isGranted = ContextCompat.checkSelfPermission(
                this, permission
            ) == PackageManager.PERMISSION_GRANTED
            if (!isGranted) break
        }
        if (!isGranted) {
            try {
                // All the listed permissions are requested again, including any already granted.
                // The outcome arrives with REQUEST_CODE.
                ActivityCompat.requestPermissions(this, permissions, REQUEST_CODE)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            try {
                setPermissionGranted(true)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Creates the dialog on the first call only. The message is set again on every call.
     */
    fun initializeAndShowChatLoadingDialog() {
        if (chatDownloadDialog == null) chatDownloadDialog =
            LoadingDialog(this)
        chatDownloadDialog!!.setMessage(resources.getString(R.string.please_wait))
    }

    fun showChatLoadingDialog() {
        // The isShowing check keeps a second show call from stacking the dialog.
        if (chatDownloadDialog != null && !chatDownloadDialog!!.isShowing) chatDownloadDialog!!.show()
    }

    fun hideChatLoadingDialog() {
        if (chatDownloadDialog != null) {
            if (chatDownloadDialog!!.isShowing) chatDownloadDialog!!.dismiss()
        } else return
    }

    /**
     * Every status dismisses the progress dialog. Only OK shows the success toast.
     */
    private val getReviewReportCheckObserver =
        Observer { statusCode: Int? ->
            dialog.dismiss()
            if (statusCode != null && statusCode == StatusCode.OK.value) {
                Toast.makeText(
                    mActivity, resources.getString(R.string.review_reported_successfully),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

    /**
     * Blocking is confirmed by CREATED rather than OK, unlike the report observer.
     */
    private val getBlockCheckObserver =
        Observer { statusCode: Int? ->
            dialog.dismiss()
            if (statusCode != null && statusCode == StatusCode.CREATED.value) {
                Toast.makeText(
                    mActivity,
                    resources.getString(R.string.blocked_successfully), Toast.LENGTH_SHORT
                ).show()
            }
        }

    /**
     * Sends a report request built from the logged-in user, so userInfo must be loaded. The two
     * shapes differ only in where userIdValue goes and in the constant next to it. The progress
     * dialog stays up until the observer receives a status.
     */
    fun postReportReview(
        isUserRatingReview: Boolean,
        id: Int,
        userIdValue: Int
    ) {
        dialog.show()
        val apiViewModel = ViewModelProvider(this).get(
            ApiViewModel::class.java)
        apiViewModel.context = this
        apiViewModel.postReportReview(
            if (isUserRatingReview) {
                ReviewReportRequest(
                    1, 362.toString(), userInfo!!.user.userId,
                    id, 1, 0, 2, userIdValue, 0
                )
            } else {
                ReviewReportRequest(
                    1, 362.toString(), userInfo!!.user.userId,
                    id, 1, userIdValue, 1, 0, 0
                )
            }
        )
        // The same ApiViewModel and LiveData are reused for every report call on this activity,
        // and re-observing with the same observer and owner keeps one registration.
        @Suppress("UNCHECKED_CAST")
        (apiViewModel.postReportResult as LiveData<Int?>).observe(this, getReviewReportCheckObserver)
    }

    fun postReportMessage(messageId: Int, user_id: Int) {
        dialog.show()
        val apiViewModel = ViewModelProvider(this).get(
            ApiViewModel::class.java)
        apiViewModel.context = this
        // A message report puts user_id in the last argument and 3 in the seventh.
        apiViewModel.postReportReview(
            ReviewReportRequest(
                1, 362.toString(), userInfo!!.user.userId,
                messageId, 1, 0, 3, 0, user_id
            )
        )
        @Suppress("UNCHECKED_CAST")
        (apiViewModel.postReportResult as LiveData<Int?>).observe(this, getReviewReportCheckObserver)
    }

    fun postBlockReview(
        messageId: Int,
        user_id: Int, expert_id: Int
    ) {
        dialog.show()
        val apiViewModel = ViewModelProvider(this).get(
            ApiViewModel::class.java)
        apiViewModel.context = this
        // This request starts with 2 instead of 1 and is observed with the block observer.
        apiViewModel.postReportReview(
            ReviewReportRequest(
                2, 362.toString(), userInfo!!.user.userId,
                messageId, 1, user_id, 1, 0, expert_id
            )
        )
        @Suppress("UNCHECKED_CAST")
        (apiViewModel.postReportResult as LiveData<Int?>).observe(this, getBlockCheckObserver)
    }

    /**
     * Routes a CleverTap in-app button tap using the payload keys. Missing numeric keys become 0,
     * and a non-numeric value makes toInt throw NumberFormatException.
     */
    override fun onInAppButtonClick(hashMap: HashMap<String, String?>?) {
        if (hashMap != null) {
            val sid: Int = hashMap["sid"]?.toInt() ?: 0
            val action: String = hashMap["action"] ?: ""
            val catidString: String = hashMap["catid"] ?: ""
            // The lowercase "expertid" string is used for normal navigation, while the integer
            // "ExpertId" below is used only when sid is 17.
            val expertid: String = hashMap["expertid"] ?: ""
            val title: String = hashMap["title"] ?: ""
            val data = hashMap["data"]
            val appLink = hashMap["appLink"]
            val dtype: String = hashMap["dtype"] ?: ""
            val discount: String = hashMap["discount"] ?: ""
            val couponCode: String = hashMap["couponcode"] ?: ""
            val expertSlug = hashMap["expertslug"]

            val expertId = hashMap["ExpertId"]?.toInt() ?: 0
            val channelId = hashMap["ChannelId"]?.toInt() ?: 0
            val productid = hashMap["pid"]?.toInt() ?: 0
            val vid = hashMap["vid"]?.toInt() ?: 0
            val subCatId = hashMap[Constants.subTypeIdKey]?.toInt() ?: 0
            val catId = hashMap[Constants.categoryIdKey]?.toInt() ?: 0

            // sid 17 opens JoinChannelActivity directly with the expert and channel ids and the
            // action as the "sid" extra. Any other sid goes to SIDNavigationUtil.
            if (sid == 17) {
                val intent = Intent(this@BaseActivity, JoinChannelActivity::class.java)
                intent.putExtra(resources.getString(R.string.expert_uid_agora), expertId)
                intent.putExtra(resources.getString(R.string.channel_id), channelId)
                intent.putExtra("sid", action)
                intent.putExtra("from_navigation", FromNavigation.FromAgoraNotification.value)
                startActivity(intent)
            } else {
                // The numeric ids are converted back to strings, so absent keys arrive as "0".
                sidNavigationUtil.navigate(
                    sid,
                    action,
                    catidString,
                    dtype,
                    discount,
                    couponCode,
                    expertid, title,
                    false,
                    productid.toString(),
                    vid.toString(),
                    catId.toString(),
                    subCatId.toString(),
                    expertSlug
                )
            }
        }
    }

    /**
     * mActivity and mContext are assigned before initializeAppState, which reads them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mActivity = this
        mContext = mActivity
        initializeAppState()
        getUserInfo()
        setupUserSession()
    }

    /**
     * The layout is set first so the toolbar lookups find their views. helpEnable controls the up
     * button and the close icon. The wallet layout is not bound here, unlike in isBackShow.
     */
    fun onCreate(
        savedInstanceState: Bundle?,
        layout: Int,
        isBack: Boolean,
        helpEnable: Boolean
    ) {
        super.onCreate(savedInstanceState)
        setContentView(layout)
        mActivity = this
        mContext = mActivity
        initializeAppState()
        getUserInfo()
        setupUserSession()
        myToolbar = findViewById(R.id.toolbar)
        fabCounterTxt = myToolbar.findViewById(R.id.fabCounter)
        coloredTitleTxt = findViewById(R.id.colored_title)
        notificationImg = myToolbar.findViewById(R.id.notification)
        titleTxt = findViewById(R.id.title)
        login = myToolbar.findViewById(R.id.login)
        menuImg = myToolbar.findViewById(R.id.menu)
        notificationRl = myToolbar.findViewById(R.id.notification_rl)
        rlCart = myToolbar.findViewById(R.id.rl_cart)
        help = myToolbar.findViewById(R.id.help)
        llRefresh = myToolbar.findViewById(R.id.ll_refresh)
        imgHistory = myToolbar.findViewById(R.id.iv_history)
        shareLayout = myToolbar.findViewById(R.id.ll_share_expert)
        ivSuggested = myToolbar.findViewById(R.id.ivSuggested)

        shareLayout!!.visibility = View.GONE
        setSupportActionBar(myToolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(helpEnable)
        supportActionBar!!.setDisplayShowHomeEnabled(helpEnable)
        if (helpEnable) myToolbar.setNavigationIcon(R.drawable.ic_close_icon_)
        supportActionBar!!.setDisplayShowTitleEnabled(false)
    }

    /**
     * Runs the shared startup, then binds the toolbar through isBackShow.
     */
    fun onCreate(
        savedInstanceState: Bundle?,
        layout: Int,
        isBack: Boolean
    ) {
        super.onCreate(savedInstanceState)
        setContentView(layout)
        mActivity = this
        mContext = mActivity
        initializeAppState()
        getUserInfo()
        setupUserSession()
        isBackShow(isBack)
    }

    /**
     * Marks the app as in the foreground, registers this activity as current, and reloads the user
     * if it was not loaded during creation.
     */
    override fun onResume() {
        super.onResume()
        try
        {
            AppController.isInForeground = true
            mAppController.currentAppCompatActivity = this

            if (userInfo == null)
                getUserInfo()

            try {
                if (isLoggedIn && mActivity is MainActivity) {
                    // Constants.isDealActive is process-wide, so queue listeners are started once
                    // per main screen (its onDestroy clears the flag), not on every resume.
                    if (!Constants.isDealActive) if (userSessionQueueHelper != null) {
                        userSessionQueueHelper!!.startQueueListeners()
                        Constants.isDealActive = true
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The current-activity slot is cleared only when it still holds this activity and that
     * activity is not JoinChannelActivity.
     */
    override fun onPause() {
        AppController.isInForeground = false
        val compatActivity = mAppController.currentAppCompatActivity
        if (compatActivity !is JoinChannelActivity && this == compatActivity) {
            mAppController.currentAppCompatActivity = null
        }
        super.onPause()
    }

    /**
     * The toolbar up arrow behaves like the back button.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * Unlike the other overloads, this one reads ANDROID_ID between initializeAppState and
     * getUserInfo and always shows the back arrow.
     */
    fun onCreate(savedInstanceState: Bundle?, layout: Int) {
        super.onCreate(savedInstanceState)
        setContentView(layout)
        mActivity = this
        mContext = mActivity
        initializeAppState()
        try {
            getAndroidDeviceID =
                Settings.Secure.getString(
                    mActivity.contentResolver,
                    Settings.Secure.ANDROID_ID
                )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        getUserInfo()
        setupUserSession()
        isBackShow(true)
    }

    /**
     * Clears the current-activity slot only if it still points here. It removes the queue
     * listeners, and a destroyed main screen resets isDealActive so the next main screen starts
     * them again.
     */
    override fun onDestroy() {
        if (this == mAppController.currentAppCompatActivity) mAppController.currentAppCompatActivity = null
        if (userSessionQueueHelper !== null)
            userSessionQueueHelper!!.removeQueueListeners()
        if (this is MainActivity) Constants.isDealActive = false
        super.onDestroy()
    }

    override fun endCall(isTimerTrigger: Boolean) {

    }

    /**
     * The timeout is logged with the expert id and then handled by LiveSessionManager.
     */
    override fun onTimeOut(expertId: Int) {
        AppController.getInstance()!!.logger!!
            .writeLog(TAG, "onTimeOut: expertId: $expertId")
        liveSessionManager?.onTimeOut(expertId)
    }

    /**
     * Invitations are logged and passed to LiveSessionManager with the same expert id.
     */
    override fun onInvited(expertId: Int) {
        AppController.getInstance()!!.logger!!
            .writeLog(TAG, "onInvited: $expertId")
        liveSessionManager?.onInvited(expertId)
    }

}
