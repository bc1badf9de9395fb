/*
 * Shows the scrollable list of expert cards for one category and feature type (chat, call, audio
 * call or video), always requested as page 1 through ApiViewModel and ordered by the server's
 * expert-list group rules. onCreateView starts the first load and loadPsychicCards handles later
 * ones; responseObserver passes each response to addResponseDataToPsychicListAndUpdateListAdapter,
 * which resets rates, fills allExperts, runs one ordering path into displayItems and then builds
 * adapterValueList in populateCardList. PsychicCardListAdapterNew holds displayItems and
 * adapterValueList themselves, so any step that changes them shows after the next
 * notifyDataSetChanged. cachedExperts keeps the last ordered list so the sort and language filters
 * can start again from it. Chat, call and video taps check login and pass through UserBlockCheck
 * to the intake screen, a card tap opens the detail screen, and the offer and wait-list sheets
 * follow the scroll position.
 */
package com.valmedor.fragments

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.valmedor.activities.EvneVikActivity
import com.valmedor.activities.MainActivity
import com.valmedor.adapter.ChatWaitListAdapter
import com.valmedor.communication.ui.UserBlockCheck
import com.valmedor.databinding.ActivityPsyListBinding
import com.valmedor.di.ReferInfoAndTracking
import com.valmedor.interfaces.OnItemCardListClick
import com.valmedor.model.enums.FromNavigation
import com.valmedor.model.enums.OfferType
import com.valmedor.model.enums.OperationType
import com.valmedor.model.enums.PsychicOrderBy
import com.valmedor.model.request.GetPsychicCardListAsyncRequest
import com.valmedor.model.response.Config
import com.valmedor.model.response.GetPsychicCardListAsyncResponse
import com.valmedor.model.response.Items
import com.valmedor.rest.viewModel.ApiViewModel
import com.valmedor.valmedor.tarotutil.TarotUtils
import com.valmedor.tracking.SharedPrefUtil
import com.valmedor.ui.CallNavigationPsychicCardList
import com.valmedor.ui.CategoryBannerPagerAdapter
import com.valmedor.ui.CategorySelection
import com.valmedor.ui.CategoryTabAdapter
import com.valmedor.ui.FavouriteMarkPsychicCardList
import com.valmedor.ui.InitiateChatPsychicCardList
import com.valmedor.ui.InitiateVideoPsychicCardList
import com.valmedor.ui.OnProfileImageClicked
import com.valmedor.ui.ProfileNavigationPsychicCardList
import com.valmedor.ui.PsychicCardListAdapterNew
import com.valmedor.ui.PsychicFirebaseDatabaseUtil
import com.valmedor.ui.RecommendedPsychicAdapter
import com.valmedor.util.AppPref
import com.valmedor.util.CheckButtonClick
import com.valmedor.util.Constants
import com.valmedor.util.FilterInterface
import com.valmedor.util.NpaLinearLayoutManager
import com.valmedor.util.UtilsKotlin
import com.valmedor.util.isNetworkAvailable
import com.valmedor.viewmodel.PsychicFragmentViewModel
import com.valmedor.viewmodel.PsychicViewModel
import java.util.ArrayList
import java.util.LinkedHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import android.app.Activity
import android.view.MenuItem
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.valmedor.AppController
import com.valmedor.activities.BaseActivity
import com.valmedor.model.response.LastSessionDataModel
import com.valmedor.rest.classes.AccessTokenStatus
import com.valmedor.util.Logger
import com.valmedor.util.Utils
import com.valmedor.util.loadAccountInfo
import kotlinx.coroutines.launch
import app.callbacks2.PsychicPremiumClickListener
import com.google.gson.reflect.TypeToken
import com.valmedor.model.PsychicAdapterValue
import com.valmedor.model.enums.ExpertFeatureEnum
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.util.StringUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import com.valmedor.clevertaprelated.CleverTapRelated
import com.valmedor.model.ExpertListGroups
import com.valmedor.model.enums.ExpertFeatureType
import com.valmedor.model.enums.PsyOnlineStatus
import kotlin.random.Random
import android.os.Handler
import androidx.fragment.app.Fragment
import com.valmedor.adapter.FilterOptionAdapter
import com.valmedor.communication.dialog.CustomLowOfferPriceStartDialog
import com.valmedor.util.FilterUtils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import com.valmedor.activities.PsyDetailActivity
import com.valmedor.agora.helper.TinyDB
import com.valmedor.model.enums.Culture
import com.valmedor.model.response.CdnCategoryBannerModel
import com.valmedor.model.response.CategoryViewModel
import com.valmedor.util.getYearsSince
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.valmedor.util.filterActiveItems
import kotlinx.coroutines.runBlocking
import kotlin.math.roundToInt
import com.valmedor.model.FilterOptionModel
import androidx.fragment.app.FragmentActivity
import com.valmedor.model.enums.ChargeType
import com.valmedor.model.response.ActiveOfferModel
import java.util.Calendar
import android.view.MotionEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.room.RoomSQLiteQuery
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import com.valmedor.activities.UiHelpers
import com.valmedor.data.local.roomdb.DatabaseClient
import com.valmedor.model.response.OfferBannerData
import com.valmedor.model.response.WaitListDataModel

/**
 * The fragment is its own listener for the card adapter's item, chat, call, video, favourite and
 * profile callbacks and for the filter screen, so the adapter built in setupPsyList calls straight
 * back into the methods below. referInfoAndTracking is an injected lateinit field; the ordering
 * methods read its UTM source, so a response must not be handled before injection has run.
 */
class PsychicFragment : Hilt_PsychicFragment(), CategorySelection,
    OnItemCardListClick<Items>, InitiateChatPsychicCardList, FavouriteMarkPsychicCardList,
    ProfileNavigationPsychicCardList, CallNavigationPsychicCardList, FilterInterface, InitiateVideoPsychicCardList,
    OnProfileImageClicked {

    /**
     * Set in onCreateView and never cleared here; most methods dereference it with !!, so they
     * throw if they run before the view is inflated.
     */
    var binding: ActivityPsyListBinding? = null
    /**
     * Assigned twice: onCreate takes the instance scoped to this fragment and gives it context,
     * activity and user id, then onViewCreated replaces it with the activity-scoped one. The first
     * loadPsychicCards, called from onCreateView, therefore goes through the fragment-scoped
     * instance and later reloads through the activity-scoped one.
     */
    lateinit var apiViewModel: ApiViewModel
    var sharedPrefUtil: SharedPrefUtil? = null
    lateinit var categoryTabAdapter: CategoryTabAdapter
    lateinit var bannerPagerAdapter: CategoryBannerPagerAdapter
    var cardListAdapter: PsychicCardListAdapterNew? = null
    lateinit var recyclerView: RecyclerView
    lateinit var bannerImage: ImageView
    /**
     * Set from the host in onCreate and again in onViewCreated; the cast throws unless the host is
     * MainActivity, and nearly every method reaches the loading dialog, login state, tracking and
     * preferences through it.
     */
    lateinit var activityInstance: MainActivity
    /**
     * Filled in onViewCreated only when AppController already holds a config, and replaced by the
     * response config whenever page 1 is handled. openOperationIntake and the low-price step of
     * applyFiltersToExpertList read it, so they throw if neither source has set it yet.
     */
    lateinit var appConfig: Config
    /**
     * Experts of the current response after category filtering and happy-hour pricing. Every
     * ordering method reads it and writes its result into displayItems; the client-rule methods
     * also remove blocked experts from it in place.
     */
    val allExperts: ArrayList<Items?> = ArrayList()
    /**
     * Despite the names, rearrangePsychicListAsPerClientRules fills freeItems with the online
     * experts, cachedItems with the unavailable ones and allItems with the busy ones; freeItems
     * then shrinks as each group takes experts from it.
     */
    val freeItems: ArrayList<Items> = ArrayList()
    val cachedItems: ArrayList<Items> = ArrayList()
    val allItems: ArrayList<Items> = ArrayList()
    /**
     * Filled by loadLastSessionExpertIds; the client-rule ordering moves the online experts with
     * these ids to the top, in this order.
     */
    val lastSessionExpertIds = arrayListOf<Int?>()
    /**
     * The list on screen. setupPsyList hands this same ArrayList to the adapter, so it is only
     * ever cleared and refilled in place; reassigning it would leave the adapter on the old list.
     */
    val displayItems: ArrayList<Items?> = ArrayList()
    /**
     * Snapshot of displayItems taken at the end of each ordering pass, before any sort or language
     * filter; setFilterEnabled and resetFilters(true) copy it back so filters never stack on an
     * already filtered list.
     */
    val cachedExperts: ArrayList<Items?> = ArrayList()
    /**
     * One PsychicAdapterValue per non-null entry of displayItems, in the same order, rebuilt by
     * populateCardList; a sort or filter that reorders displayItems needs populateCardList again
     * to keep the two lists in step.
     */
    val adapterValueList: ArrayList<PsychicAdapterValue?> = ArrayList()
    val recommendedItems: ArrayList<Items> = ArrayList()

    /**
     * Shared with the banner pager adapter by reference; loadCategoryBanners clears and refills it
     * for the chosen category and culture.
     */
    val bannerQuestions: ArrayList<CdnCategoryBannerModel.Category.Question> = ArrayList()
    var selectedCategories = ArrayList<String>()
    /**
     * Holds every key of FilterUtils.filterMap with its value reset; resetFilters rebuilds it and
     * copies it into AppController.sortingPositionMap, so both maps always carry the same keys.
     */
    val cardPositionMap = LinkedHashMap<String, String>()
    var cdnPrefix: String? = null
    /**
     * Offer banners read from the local database by getOfferBannerDataBasedOnCountry; replaced
     * when its background query finishes and left unchanged when the query fails.
     */
    var filteredList: List<OfferBannerData> = ArrayList()
    /**
     * Behavior of the offer or connect sheet, replaced on each setupBottomSheet call; the scroll
     * listener and onBrowsePsychicClicked leave it alone while it is null.
     */
    var bottomSheetBehavior: BottomSheetBehavior<*>? = null
    var selectedItem: Items? = null
    /**
     * The recommended-experts dialog; onInitiateChat and onInitiateVideo dismiss it when it is
     * showing and drop callFirebaseUtil's listeners with it.
     */
    var bottomSheetDialog: BottomSheetDialog? = null
    // The wait-list sheet's behavior, as another piece named it (set by PsychicWaitListRunnable).
    val bottomSheetBehavior2: BottomSheetBehavior<*>? get() = waitListBottomSheetBehavior
    var recommendedAdapter: RecommendedPsychicAdapter? = null
    var chatWaitListAdapter: ChatWaitListAdapter? = null
    /**
     * Listener util for the main card list: setupPsyList starts it on displayItems, and its
     * listeners are dropped before that list is cleared for a new response and again in
     * onDestroyView.
     */
    val firebaseDatabaseUtil: PsychicFirebaseDatabaseUtil = PsychicFirebaseDatabaseUtil()
    val callFirebaseUtil: PsychicFirebaseDatabaseUtil = PsychicFirebaseDatabaseUtil()
    @Inject
    lateinit var referInfoAndTracking: ReferInfoAndTracking
    /**
     * Cancelled in onDestroy so it cannot fire after the fragment is gone.
     */
    var acceptTooltipTimer: CountDownTimer? = null
    var isTooltipShown = false
    var fromNavigation = 0
    /**
     * Read from the extra_expert_feature_type argument in onCreateView (0 when absent) and copied
     * to the activity. It decides which rate, free-minute field, happy-hour deal rate and ordering
     * path apply, and refreshPsychicList may replace it from UtilsKotlin.getFeaturePriority.
     */
    var expertFeatureType: Int = 0
    /**
     * Bits an expert's filterCategoryId must all contain in filterExpertsByCategory; at its
     * default of 0 every expert passes, since any value and 0 gives 0.
     */
    var filterMask = 0
    var scrollPosition = 0
    val logTag: String = PsychicFragment::class.java.simpleName
    /**
     * The category shown. 0 skips filterExpertsByCategory and makes the response the stored
     * all-experts response; Constants.noExpertId selects the premium list. onCreateView parses it
     * from the cat_id string argument, and onViewCreated, which runs after it, overwrites it with
     * the int argument under Constants.ARGUMENT_KEY_CATEGORY_ID, or 0 without that argument.
     */
    var categoryId: Int = 0
    var countryId: Int = 0
    var testExpertValue: Int = 0
    /**
     * Set to 1 before every load in this class; addResponseDataToPsychicListAndUpdateListAdapter
     * stores the response config only while it is 1, and loadCategoryBanners reuses it as the
     * banner pager's starting index.
     */
    var currentPage: Int = 1
    var isDataLoaded: Boolean = false
    // Index of the selected category tab, set by CategoryDataCollector
    var totalCount = 0

    /**
     * One instance per fragment: it supplies the live config that toggles the tooltips, the
     * customer offer loader and the customer age used by startOfferRedeem.
     */
    val psychicViewModel: PsychicViewModel by viewModels()

    /**
     * Shared with the host activity; loadCategoryBanners reads its category banner data, and while
     * that data is still null no questions are added.
     */
    val psychicFragmentViewModel: PsychicFragmentViewModel by activityViewModels()

    // Receives the psychic card list loaded by the api view model
    val responseObserver = Observer<Any> { response ->
        // The api view model posts the response, or null when the call failed. Either way the
        // refresh has ended.
        binding?.advisorSwipe?.isRefreshing = false
        (response as? GetPsychicCardListAsyncResponse)?.let {
            addResponseDataToPsychicListAndUpdateListAdapter(it)
        }
    }

    var cachedImageBaseUrl = ""
    var searchQuery = ""
    var selectedCategoryName = ""
    var pendingMessage = ""

    var isFilterApplied: Boolean = false
    /**
     * Expert of the last card action. onItemCardClick sets it before starting the detail screen
     * with request 854, and onActivityResult reads it for that request, so the chat opens for the
     * same expert; reading it before any card action throws.
     */
    lateinit var psyModelCard: Items

    var isShowCategoryBanners = false
    var categoryName: String? = null
    var showExpertAppVersion = 0
    var showTestExpert = 0
    var pageTitle: String? = null

    lateinit var dropDownArrow: ImageView
    lateinit var rvExpertWaitList: RecyclerView
    /**
     * collapseWaitList and expandWaitList do nothing while it is null, and bottomSheetBehavior2
     * exposes it to the scroll listener's padding rules.
     */
    var waitListBottomSheetBehavior: BottomSheetBehavior<*>? = null

    /**
     * JvmField exposes these as plain fields to Java callers. populateCardList builds each card
     * image path as cdnUrlPrefix + strTitleText + ep.
     */
    @JvmField
    var cdnUrlPrefix: String? = ""
    /**
     * Set from config.eipx by updateAdapterSettings, but only when the card adapter already
     * exists.
     */
    @JvmField
    var imageBaseUrl: String? = ""
    @JvmField
    val psychicFirebaseDatabaseUtil: PsychicFirebaseDatabaseUtil = PsychicFirebaseDatabaseUtil()
    /**
     * Despite its name it holds the picture base URL, config.eipx of the last response, stored by
     * populateCardList and used as the middle part of each card's image path.
     */
    @JvmField
    var strTitleText: String? = ""
    /**
     * Counts the groups collected so far inside the current range in collectShuffledGroups; both
     * client-rule methods reset it to 0 before their group loop, so a count left by an earlier
     * pass does not carry over.
     */
    var listOffset: Int = 0
    /**
     * UTM source from referInfoAndTracking, lower-cased, stored by each client-rule pass.
     */
    var filterText: String = ""
    /**
     * Middle part of the expert image path built in showDialogForStartLowPriceCOfferChat.
     */
    var listTitle: String = ""
    /**
     * Filled by rearrangePsychicListAsPerClientRules_Video from the experts by status; in the
     * non-premium case they lose every expert a group picked and are then appended to displayItems
     * as online, busy and unavailable.
     */
    val onlineExperts = ArrayList<Items?>()
    val unavailableExperts = ArrayList<Items?>()
    val busyExperts = ArrayList<Items?>()
    // The pieces this class was joined from named the shown list dataPsychicCardListAsync (the
    // shuffle) and displayedItems (the response handler): both are the adapter's displayItems.
    val dataPsychicCardListAsync: ArrayList<Items?> get() = displayItems
    @Suppress("UNCHECKED_CAST")
    val displayedItems: ArrayList<Items> get() = displayItems as ArrayList<Items>
    lateinit var config: Config
    val TAG = ""
    /**
     * applyFiltersToExpertList returns an empty list for any group whose arrSrc list does not
     * contain this value.
     */
    var appUtmSource: String? = null
    /**
     * Sessions in the user's wait list; the scroll listener uses its size for the list's bottom
     * padding and its emptiness to choose between the offer sheet and the wait-list sheet, and
     * markUTCReceivedAndUpdateUI reorders it.
     */
    var waitList: ArrayList<WaitListDataModel> = ArrayList()
    var selectedRefPsy: Items? = null

    /**
     * Runs the token check on every emitted value; an expired token sends the user through
     * UiHelpers.openMainWithAccount when user info exists, and a valid one does nothing.
     */
    val psychicCardListAsyncObserver = Observer<Any?> {
        val accessTokenStatus = object : AccessTokenStatus(activityInstance) {}
        accessTokenStatus.checkTokenAndProceed(object : AccessTokenStatus.Proceed {
            override fun expired() {
                activityInstance.userInfo?.let { UiHelpers.openMainWithAccount(it, activityInstance) }
            }

            override fun onCall() {

            }
        })
    }

    companion object {

        /**
         * Clears the config's id, treats a null iscal as false and saves both through
         * saveConfigValueDeferred on the IO dispatcher; the deferred is awaited at once, so the
         * caller resumes only after the save has finished.
         */
        suspend fun saveConfigInLocalDb(psychicFragment: PsychicFragment, config: Config) {
            config.resetId()
            val iscalValue = config.iscal
            val isCal = iscalValue ?: false
            CoroutineScope(Dispatchers.IO).async {
                psychicFragment.saveConfigValueDeferred(
                    config,
                    isCal,
                )
            }.await()
        }
    }

    /**
     * Runs after onCreateView, so binding is already set for edgeToEdge, the tooltip observer and
     * the description links. It then refreshes the activity reference, takes the app config and
     * CDN prefix from AppController, reads the country and test-expert preferences, and builds the
     * tab adapter, banner adapter and recommended-experts dialog.
     */
    @SuppressLint("SharedPrefChimera")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        edgeToEdge()
        getLiveConfigData()
        setUpPsychicListView()
        activityInstance = requireActivity() as MainActivity
        activityInstance.run {
            hideFilter()
            hideCategoryList()
        }

        val applicationInstance = activityInstance.applicationContext as AppController
        // When AppController has no config yet, appConfig stays unset until a first page arrives.
        applicationInstance.config?.let { appConfig = it }
        val applicationInstance1 = activityInstance.applicationContext as AppController
        // Replaces the CDN_PREFIX preference value that onCreate stored.
        cdnPrefix = applicationInstance1.cdnPrefix

        sharedPrefUtil = SharedPrefUtil(activity)
        countryId = activityInstance.getSharedPreferences(
            getString(R.string.dashaspeaks_string),
            Context.MODE_PRIVATE
        ).getInt("user_country_id", 0)
        // Together with countryId 362, a value of 1 here makes loadPsychicCards ask for test
        // experts regardless of the IS_TEST_USER preference.
        testExpertValue = sharedPrefUtil!!.getGenericInt("show_test_exp")
        categoryId = arguments?.getInt(Constants.ARGUMENT_KEY_CATEGORY_ID, 0) ?: 0

        // From here on the activity-scoped instance serves the swipe refresh and every later load.
        apiViewModel = ViewModelProvider(activityInstance).get(ApiViewModel::class.java)
        // Tabs come from the static category list in BaseActivity, with this fragment as the
        // selection callback.
        categoryTabAdapter = CategoryTabAdapter(BaseActivity.getCategoryList, activityInstance, this)
        bannerPagerAdapter = CategoryBannerPagerAdapter(activityInstance, categoryId, bannerQuestions, "")
        // referInfoAndTracking is injected (injectPsychicFragment)

        // BottomSheet Recommended psychic
        bottomSheetDialog = BottomSheetDialog(activityInstance)
        setupCategoryAndBannerListener()

    }
    /**
     * Pads the root by the status-bar height only and returns the insets unchanged, so child views
     * still receive them; navigation-bar and side insets are not applied here.
     */
    private fun edgeToEdge() = binding!!.run {
        ViewCompat.setOnApplyWindowInsetsListener(root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.statusBars())
            v.setPadding(0, systemBars.top, 0, 0)
            insets
        }
    }

    private fun getLiveConfigData() {
        // Observes for the view's lifetime and toggles the call and chat tooltip views from the
        // entries named psychic_call_tooltip and psychic_chat_tooltip; other entries are ignored,
        // a null resource throws at the !!, and a tooltip view missing from the layout is skipped
        // through findViewById's null result.
        psychicViewModel.liveConfigData.observe(viewLifecycleOwner) { resource ->
            for (data in resource!!.dataSource) {
                if ("psychic_call_tooltip" == data.field_name) {
                    if (UtilsKotlin.checkTrueValues(data.is_active)) {
                        binding!!.root.findViewById<View>(R.id.psychic_call_tooltip)?.visibility = View.VISIBLE
                    } else {
                        binding!!.root.findViewById<View>(R.id.psychic_call_tooltip)?.visibility = View.GONE
                    }
                } else if ("psychic_chat_tooltip" == data.field_name) {
                    if (UtilsKotlin.checkTrueValues(data.is_active)) {
                        binding!!.root.findViewById<View>(R.id.psychic_chat_tooltip)?.visibility = View.VISIBLE
                    } else {
                        binding!!.root.findViewById<View>(R.id.psychic_chat_tooltip)?.visibility = View.GONE
                    }
                }
            }
        }
    }

    private fun setUpPsychicListView() {
        // The description link opens the referral text and hides itself; the "less" link hides the
        // text again and brings the first link back, so the two links toggle the same text.
        binding!!.root.findViewById<View>(R.id.psychic_detail_description)?.setOnClickListener {
            binding!!.root.findViewById<View>(R.id.referral_text)?.visibility = View.VISIBLE
            binding!!.root.findViewById<View>(R.id.psychic_detail_description)?.visibility = View.GONE
        }
        binding!!.root.findViewById<View>(R.id.psychic_detail_description_less)?.setOnClickListener {
            binding!!.root.findViewById<View>(R.id.referral_text)?.visibility = View.GONE
            binding!!.root.findViewById<View>(R.id.psychic_detail_description)?.visibility = View.VISIBLE
        }
    }

    private fun setupPsyList() {
        // Called once, from setupAdapters, when no adapter exists. The listeners start on
        // displayItems first; the adapter then receives displayItems and adapterValueList
        // themselves, not copies, plus this fragment for every callback.
        firebaseDatabaseUtil.refreshCardList(displayItems)

        cardListAdapter = PsychicCardListAdapterNew(
            displayItems,
            adapterValueList,
            activityInstance,
            this as OnItemCardListClick<Items>,
            this as InitiateChatPsychicCardList,
            this as FavouriteMarkPsychicCardList,
            this as ProfileNavigationPsychicCardList,
            this as CallNavigationPsychicCardList,
            this as InitiateVideoPsychicCardList,
            this as OnProfileImageClicked
        ).apply {
            initPreferences()
        }



        binding!!.psyList.layoutManager = NpaLinearLayoutManager(LinearLayout.VERTICAL)
        binding!!.psyList.adapter = cardListAdapter
        // Starts at the top; change animations are then turned off, so rows updated through
        // notifyDataSetChanged or listener refreshes rebind in place without a cross-fade.
        binding!!.psyList.scrollToPosition(0)
        (binding!!.psyList.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
    }

    /**
     * Always requests page 1, so a refresh replaces the list instead of appending to it. Offline
     * it only shows the offline state. Online it builds the request from preferences and fields,
     * starts the call and attaches responseObserver; LiveData ignores a repeated observe with the
     * same observer and owner, so repeated calls do not register the observer twice on one result.
     * Any exception, or a detached fragment, dismisses the activity's loading dialog.
     */
    fun loadPsychicCards(
    ) {
        currentPage = 1

        if (isNetworkAvailable(activityInstance)) {
            showNoInternetState(false)

        try {
            if (activity != null) {
                val sharedPreferences =
                    activityInstance.getSharedPreferences("Dashaspeaks", Context.MODE_PRIVATE)
                // A missing user id is sent as 0.
                val userId = sharedPreferences!!.getInt("user_id", 0)
                val currentCultureCode = sharedPrefUtil!!.getGenericInt("CULTURE_CODE")
                val source = sharedPrefUtil!!.getGenericString("SOURCE")
                val isAiChatEnabled =
                    sharedPrefUtil!!.getGenericBoolean("IS_AI_CHAT_ENABLED")

                // Both preferences override app-wide Constants only when non-zero; otherwise the
                // page size and the free-expert cap used by shufflePsychicList keep whatever value
                // they had.
                if (sharedPrefUtil!!.getGenericInt("astrologer_list_page_size") != 0) {
                    Constants.maxChatLength =
                        sharedPrefUtil!!.getGenericInt("astrologer_list_page_size")
                }
                if (sharedPrefUtil!!.getGenericInt("show_free_expert") != 0) {
                    Constants.maxRetryCount = sharedPrefUtil!!.getGenericInt("show_free_expert")
                }
                // The test flag is true when countryId is 362 and testExpertValue is 1, and
                // otherwise follows the IS_TEST_USER preference.
                val psychicListAsyncRequestCustom = GetPsychicCardListAsyncRequest(
                    categoryId,
                    currentPage,
                    Constants.maxChatLength,
                    if (362 == countryId && testExpertValue == 1
                    ) true
                    else AppPref.getBooleanPref(
                        this@PsychicFragment.context, "IS_TEST_USER"
                    ),
                    userId,
                    currentCultureCode,
                    eftr = expertFeatureType,
                    src = source,
                    isAi = isAiChatEnabled
                )
                // The low-price check runs second, so when both hold the request is ordered by the
                // low-price ranking while isfree stays true.
                if (UtilsKotlin.isCurrentOfferTypeFree()) {
                    psychicListAsyncRequestCustom.ob = PsychicOrderBy.FreeRanking.value
                    psychicListAsyncRequestCustom.isfree = true
                }
                if (Constants.previousOfferType == OfferType.LowPriceOffer.value) {
                    psychicListAsyncRequestCustom.ob = PsychicOrderBy.LpoRanking.value
                }

                // The request starts before the observer is attached; LiveData still delivers a
                // value posted in between once the observer is active.
                apiViewModel!!.getPsychicCardListAsync(psychicListAsyncRequestCustom)
                apiViewModel!!.psychicCardListResult.observe(
                    viewLifecycleOwner,
                    responseObserver
                )
                // Read after the request is built, so it does not affect this request.
                Constants.masterOfferType = sharedPrefUtil!!
                    .getGenericInt("free_min_offer_id")
            } else {
                // Without an attached activity nothing is loaded and only the loading dialog is
                // closed.
                activityInstance.dialog?.dismiss()

            }
        } catch (e: java.lang.Exception) {
            activityInstance.dialog?.dismiss()
            e.printStackTrace()
        }
        } else {
            showNoInternetState(true)
        }
    }
    private fun reorderDisplayItems() {
        val reorderedList = ArrayList<Items?>()
        reorderedList.addAll(displayItems)

        displayItems.clear()

        val priorityItems = reorderedList.filter {
            it?.ost == 1 || it?.ost == 2
        }

        displayItems.addAll(priorityItems)

        if (reorderedList.containsAll(displayItems)) {
            reorderedList.removeAll(displayItems)
        }

        displayItems.addAll(reorderedList)
    }



    /**
     * Returns at once for a null model or a tap within CheckButtonClick's debounce window. A
     * logged-out user goes to the login screen flagged FromNavigation.ForLogin. Otherwise the
     * operation type comes from UtilsKotlin.getOperationTypeFor, and a low-price expert first gets
     * the confirmation dialog while any other goes straight to the intake.
     */
    override fun onItemSelected(model: Items?) {
        model ?: return
        if (CheckButtonClick.isClickTooSoon()) {
            return
        }
        selectedItem = model
        if (activityInstance.userInfo == null) {
            startActivity(
                TarotUtils.getLoginIntent(requireActivity())
                    .putExtra("from_navigation", FromNavigation.ForLogin.value)
            )
            return
        }

        val operationType = if (model.isLowPriceApplied)
            UtilsKotlin.getOperationTypeFor(
                requireContext(),
                model,
            ) else UtilsKotlin.getOperationTypeFor(
            requireContext(),
            model,
        )
        if (model.isLowPriceApplied) {
            // The operation type travels as the dialog's position argument, and
            // LowPriceOfferChatDialogListener receives the same value.
            showDialogForStartLowPriceCOfferChat(model, operationType)
        } else {
            openOperationIntake(model, operationType, false)
        }
    }

    /**
     * Maps the operation type to an intake type and a block-check navigation value, builds the
     * EvneVikActivity intent with the expert as Gson JSON, and hands both to
     * UserBlockCheck.checkBalance through BlockCheckListener, which holds the intent and the
     * fragment. Tracking failures are swallowed so they never stop the flow. Example: AUDIOCALL
     * keeps intake type AUDIOCALL and FromBlockAudioCallCheck, but falls into the second when's
     * else, so it gets extra_intake_from 1772 plus from_navigation_operation.
     */
    fun openOperationIntake(model: Items, operationType: Int, isFromLowPriceDialogYesClick: Boolean) {
        try {
            activityInstance.cleverTapTrackingEvent?.trackExpertSelected(
                model,
                operationType,
                "List",
                model.ost,
            )
        } catch (e: Exception) {
            e.message
        }

        val intakeType: Int
        val apiType: Int
        when (operationType) {
            OperationType.CHAT.value -> {
                intakeType = OperationType.CHAT.value
                apiType = FromNavigation.FromBlockCheckChat.value
            }


            OperationType.VIDEOCALL.value -> {
                intakeType = OperationType.VIDEOCALL.value
                apiType = FromNavigation.FromBlockVideoCallCheck.value
            }

            OperationType.AUDIOCALL.value -> {
                intakeType = OperationType.AUDIOCALL.value
                apiType = FromNavigation.FromBlockAudioCallCheck.value
            }

            else -> {
                // Any type other than chat, video and audio call is treated as a plain call, and
                // its navigation value comes from UtilsKotlin.getFromNavigationValue.
                intakeType = OperationType.CALL.value
                apiType = UtilsKotlin.getFromNavigationValue(
                    intakeType, true,
                )
            }
        }


        val currentActivity = activityInstance
        val evneVikIntent = Intent(currentActivity, EvneVikActivity::class.java).apply {
            putExtra("psy_model", Gson().toJson(model))
            putExtra("extra_operation_type_for_intake", intakeType)
            putExtra("extra_low_offer_price_chat", isFromLowPriceDialogYesClick)
            // The intake source value is chosen again here, and this when has no audio-call
            // branch, so audio calls share the call value.
            when (operationType) {
                OperationType.CHAT.value -> {
                    putExtra(
                        "extra_intake_from",
                        1771,
                    )
                }

                OperationType.VIDEOCALL.value -> {
                    putExtra(
                        "extra_intake_from",
                        1773,
                    )
                }

                else -> {
                    putExtra(
                        "extra_intake_from",
                        1772,
                    )
                    putExtra(
                        "from_navigation_operation",
                        UtilsKotlin.getFromNavigationValue(intakeType, false),
                    )
                }
            }
        }

        val blockCheckCallback = BlockCheckListener(
            operationType,
            this,
            evneVikIntent,
        )
        // The check runs against the activity, not the fragment, so its callback does not depend
        // on this fragment's view.
        val userBlockCheck = UserBlockCheck(requireActivity(), blockCheckCallback)
        // The block-check listener updates and sends the fragment's card: it is the chosen one.
        psyModelCard = model
        val psychicModelCard = this.psyModelCard
        // checkBalance also receives appConfig, so the config must be set before any chat, call or
        // video action.
        userBlockCheck.checkBalance(
            id = model.eid,
            psyModel = psychicModelCard,
            type = operationType,
            fromNavigation = apiType,
            operationType = intakeType,
            config = appConfig
        )
    }

    /**
     * Starts from cachedExperts each time so filters never stack. Enabled: sorting and language
     * filtering run, then entries with ost 1 or 2 move to the top; disabled: resetFilters(true)
     * restores the cache. The stored premium or all-experts response then goes through
     * populateCardList to rebuild adapterValueList for the new order before the adapter is
     * refreshed and scrolled to the top. Exceptions are printed and leave the list as far as it
     * got.
     */
    override fun setFilterEnabled(isEnabled: Boolean) {
        try {
            displayItems.clear()
            displayItems.addAll(cachedExperts)
            activityInstance.setFilterDotVisible(false)
            if (isEnabled) {
                sortFinalListAsPerFilterParams()

                reorderDisplayItems()

            } else {
                resetFilters(true)
            }

            // The premium category rebuilds values from the premium response, any other from the
            // all-experts response; nothing is rebuilt when the matching response is not stored
            // yet.
            if (categoryId == Constants.noExpertId) {
                BaseActivity.premiumExpertsResponse?.let { populateCardList(it) }
            } else {
                BaseActivity.allExpertsResponse?.let { populateCardList(it) }
            }
            cardListAdapter?.notifyDataSetChanged()
            binding?.psyList?.scrollToPosition(0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Reads preferences with !!, so it relies on onCreate having built sharedPrefUtil. The
     * IS_TEST_USER preference is removed unless SHOW_EXPERT_APP_VERSION is 362 and
     * SHOW_TEST_EXPERT is 1. Banners start hidden, the scroll and touch listeners are attached
     * once here, and tapping the info bar opens the category dropdown while folding the wait list.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // A pull on the list reloads page 1 through loadPsychicCards.
        binding!!.advisorSwipe.setOnRefreshListener { loadPsychicCards() }
        // Stored as longs and narrowed with toInt, which keeps only the low 32 bits of a larger
        // value.
        showExpertAppVersion = sharedPrefUtil?.getLong("SHOW_EXPERT_APP_VERSION")!!.toInt()
        showTestExpert = sharedPrefUtil?.getLong("SHOW_TEST_EXPERT")!!.toInt()
        if (362 != showExpertAppVersion || showTestExpert != 1) {
            AppPref.removePref(context, "IS_TEST_USER")
        }
        isShowCategoryBanners = sharedPrefUtil?.getBoolean("is_show_category_banners") == true
        isTooltipShown = sharedPrefUtil?.getBoolean("show_first_banner_on_list") ?: false
        binding?.frameCategoryBanners?.visibility = View.GONE
        listScrollListener()
        binding?.icExpand?.setOnClickListener { collapseDropdown() }
        binding?.llInfo?.setOnClickListener {
            expandDropdown()
            collapseWaitList()
        }
    }

    /**
     * Only RESULT_OK is acted on. Request 321 shows the toolbar's chat_history item; request 854,
     * which onItemCardClick uses for the detail screen, starts a chat with the expert stored in
     * psyModelCard.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode != 321) {
                if (requestCode == 854) {
                    onInitiateChat(psyModelCard)
                }
            } else {
                val item: MenuItem? = activityInstance.myToolbar.menu
                    .findItem(com.valmedor.tarot.card.reading.numerology.R.id.chat_history)
                item?.isVisible = true
            }
        }
    }

    /**
     * Runs before the view exists, so it only prepares non-view state: host activity, preferences
     * wrapper, a fragment-scoped ApiViewModel with context, activity and user id, and the CDN
     * prefix from preferences. It also registers this instance as AppController's psychicFragment.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityInstance = activity as MainActivity
        sharedPrefUtil = SharedPrefUtil(activity)
        apiViewModel = ViewModelProvider(this).get(ApiViewModel::class.java)
        apiViewModel.context = activityInstance
        apiViewModel.activity = activityInstance
        if (loadAccountInfo(activityInstance) != null) {
            // The user id is set only when account info exists; the !! throws when that account
            // carries no user.
            apiViewModel.userId = loadAccountInfo(activityInstance)?.user?.userId!!
        }
        AccessTokenStatus(activityInstance)
        cdnPrefix = sharedPrefUtil!!.getString("CDN_PREFIX")
        AppController.getInstance().psychicFragment = this
    }

    /**
     * Inflates the layout and binds it with data binding, then reads title, feature type and
     * category from the arguments; requireArguments throws when none were given, and a non-numeric
     * cat_id throws in toInt. Filters are reset without restoring a list, and when online the
     * category data fetch is launched without waiting while loadPsychicCards starts the first
     * page.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(com.valmedor.tarot.card.reading.numerology.R.layout.activity_psy_list, null)
        binding = DataBindingUtil.bind<ActivityPsyListBinding>(view)
        pageTitle = requireArguments().getString(
            "title",
            activityInstance.resources.getString(com.valmedor.tarot.card.reading.numerology.R.string.chat_with_astrologer)
        )
        // Copied to the activity so its code sees the same feature type as this list.
        expertFeatureType = requireArguments().getInt("extra_expert_feature_type", 0)
        activityInstance.expertFeatureType = expertFeatureType
        Logger.writeLog(logTag, "expertFeatureType: $expertFeatureType")
        categoryId = requireArguments().getString("cat_id")?.toInt() ?: 0
        resetFilters(false)
        if (isNetworkAvailable(activityInstance)) {
            showNoInternetState(false)
            lifecycleScope.launch { fetchCategoryData(this@PsychicFragment) }
            loadPsychicCards()
        } else {
            showNoInternetState(true)
        }
        // Called on every view creation, online or not.
        showPsychicInfoBanner()
        return view
    }

    /**
     * Only the tooltip timer needs stopping here; the list listeners stop with the view in
     * onDestroyView.
     */
    override fun onDestroy() {
        super.onDestroy()
        acceptTooltipTimer?.cancel()
    }

    /**
     * Both listener utils stop with the view, because they were registered with the card adapter
     * bound to it.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        firebaseDatabaseUtil.removeAllListeners()
        psychicFirebaseDatabaseUtil.removeAllListeners()
    }

    /**
     * Rebuilds the bottom sheet on each return to the screen, except for the
     * FreeExpertWithWizardAIOffer type, whose sheet
     * addResponseDataToPsychicListAndUpdateListAdapter builds after each load; errors are printed.
     */
    override fun onResume() {
        super.onResume()
        try {
            if (Constants.previousOfferType != OfferType.FreeExpertWithWizardAIOffer.value) {
                setupBottomSheet()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /*
     * Filter experts by specific category
     */
    fun filterExpertsByCategory() {
        // Keeps experts whose filterCategoryId holds every bit of filterMask. Example: bits 11
        // (1011) with mask 3 (0011) gives 3 and stays; with mask 4 it gives 0 and is dropped. A
        // null expert counts as 0 bits and stays only when the mask is 0. The kept experts are
        // then stamped with the selected category id, or 0 when categoryId is not in the category
        // list.
        val filteredList = ArrayList<Items?>()
        for (expert in allExperts) {
            val categoryBits = expert?.filterCategoryId ?: 0
            if ((categoryBits and filterMask) == filterMask) {
                // Keep experts whose category bits contain every bit of the filter mask
                filteredList.add(expert)
            }
        }
        val selectedCategory = BaseActivity.getCategoryList.firstOrNull { it?.id == categoryId }
        allExperts.clear()
        allExperts.addAll(filteredList)
        for (items in allExperts) {
            items?.ctid = selectedCategory?.id ?: 0
        }
    }

    /**
     * Hides the category list, sets the arrow's scaleY back to 1 and restores the info icon; the
     * touch listener reads scaleY -1 as open, so this and expandDropdown keep the arrow in step
     * with the list.
     */
    fun collapseDropdown() {
        binding?.category?.visibility = View.GONE
        binding?.icExpand?.scaleY = 1f

        binding?.tvDoNotOffer?.setCompoundDrawablesWithIntrinsicBounds(
            com.valmedor.tarot.card.reading.numerology.R.drawable.ic_info,
            0,
            0,
            0
        )
    }

    /**
     * Does nothing until the wait-list behavior exists; once it does, dropDownArrow must be
     * initialised too. Layout of the wait-list rows is suppressed while folded and resumed by
     * expandWaitList.
     */
    fun collapseWaitList() {
        if (waitListBottomSheetBehavior != null) {
            waitListBottomSheetBehavior!!.state = BottomSheetBehavior.STATE_COLLAPSED
            val drawable = ContextCompat.getDrawable(
                activityInstance,
                com.valmedor.tarot.card.reading.numerology.R.drawable.ic_icon_arrow_up
            )
            dropDownArrow.setImageDrawable(drawable)
            if (::rvExpertWaitList.isInitialized) {
                rvExpertWaitList.suppressLayout(true)
            }
        }
    }

    /**
     * Mirrors collapseDropdown: shows the list, flips the arrow with scaleY -1 and removes the
     * info icon.
     */
    fun expandDropdown() {
        binding?.category?.visibility = View.VISIBLE
        binding?.icExpand?.scaleY = -1f
        binding?.tvDoNotOffer?.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
    }

    fun expandWaitList() {
        if (waitListBottomSheetBehavior != null) {
            waitListBottomSheetBehavior!!.state = BottomSheetBehavior.STATE_EXPANDED
            val drawable = ContextCompat.getDrawable(
                activityInstance,
                com.valmedor.tarot.card.reading.numerology.R.drawable.ic_icon_arrow_down
            )
            dropDownArrow.setImageDrawable(drawable)
            if (::rvExpertWaitList.isInitialized) {
                rvExpertWaitList.suppressLayout(false)
            }
        }
    }

    /**
     * Keeps the first count psychic ids, in the stored order of the last-session data. Example:
     * count 2 over sessions for ids 7, 9 and 4 gives [7, 9]; count 0 or no stored data leaves the
     * list empty, and null ids are kept as they are.
     */
    fun loadLastSessionExpertIds(count: Int) {
        Logger.writeLog(logTag, "getLastSessionExpertIDs with: $count")
        lastSessionExpertIds.clear()

        val lastSessionsList: List<LastSessionDataModel>? = Utils.getLastSessionData()

        Logger.writeLog(logTag, "lastSessionsList: $lastSessionsList")

        if (!lastSessionsList.isNullOrEmpty()) {
            for (item in lastSessionsList) {
                if (lastSessionExpertIds.size >= count) {
                    break
                }
                lastSessionExpertIds.add(item.psychicId)
            }
        }
    }


/**
 * Dismisses the recommended dialog, saves the expert as JSON under psy_module and sends a
 * logged-out user to login with it; otherwise it opens the video intake directly, without the
 * debounce or low-price dialog of onItemSelected.
 */
override fun onInitiateVideo(model: Items) {
        psyModelCard = model
        Gson().toJson(model)
        psyModelCard = model
        if (bottomSheetDialog != null && bottomSheetDialog!!.isShowing) {
            bottomSheetDialog?.dismiss()
            callFirebaseUtil.removeAllListeners()
        }
        AppPref.putStringPref(activityInstance, "psy_module", Gson().toJson(psyModelCard))
        if (activityInstance.userInfo == null) {
            val loginIntent = TarotUtils.getLoginIntent(requireActivity())
            loginIntent.putExtra("psy_model", Gson().toJson(psyModelCard))
            startActivity(loginIntent)
        } else {
            openOperationIntake(
                model,
                OperationType.VIDEOCALL.value,
                false
            )
        }


    }

    /**
     * isEmptyResponse true swaps the list for the no-records layout with generic texts; for a
     * non-search empty state in video mode the image and texts switch to the video variant and the
     * action button appears. The button's listener gets isReasonSearch, and a search keeps the
     * clear_filter text and always shows the button. The refresh spinner and progress bar are
     * stopped. False shows the list again.
     */
    fun showEmptyState(isEmptyResponse: Boolean, isReasonSearch: Boolean) {
        // Hidden first, so the button shows only in the two cases below.
        binding!!.noRecordsBinding.favAddPsy.visibility = View.GONE
        if (isEmptyResponse) {
            binding!!.noRecordsBinding.noRecordsLayout.visibility = View.VISIBLE
            binding!!.psyList.visibility = View.GONE
            binding!!.noRecordsBinding.noRecordsImg.setImageResource(R.mipmap.no_internet_connections)
            binding!!.noRecordsBinding.noRecordsDescription.text = getString(R.string.nothing_found_here)
            binding!!.noRecordsBinding.noRecordsTitle.text = getString(R.string.no_data_found)
            binding!!.noRecordsBinding.favAddPsy.text = getString(R.string.clear_filter)

            if (!isReasonSearch) {
                if (expertFeatureType == ExpertFeatureEnum.VIDEO.value) {
                    binding!!.noRecordsBinding.noRecordsImg.setImageResource(R.drawable.ic_no_records_video)
                    binding!!.noRecordsBinding.noRecordsDescription.text =
                        getString(R.string.str_no_expert_in_video_session)
                    binding!!.noRecordsBinding.noRecordsTitle.text =
                        getString(R.string.str_no_expert_in_video_session_desc)
                    binding!!.noRecordsBinding.favAddPsy.text =
                        getString(R.string.str_start_chat_get_answer)
                    binding!!.noRecordsBinding.favAddPsy.visibility = View.VISIBLE
                }
            }
            binding!!.noRecordsBinding.favAddPsy.setOnClickListener(
                PsychicPremiumClickListener(
                    isReasonSearch,
                    this
                )
            )

            if (binding!!.advisorSwipe.isRefreshing) {
                binding!!.advisorSwipe.isRefreshing = false
            }

            binding!!.root.findViewById<View>(R.id.progress_bar)?.visibility = View.GONE

            if (isReasonSearch) {
                binding!!.noRecordsBinding.favAddPsy.visibility = View.VISIBLE
            }
        } else {
            binding!!.noRecordsBinding.noRecordsLayout.visibility = View.GONE
            binding!!.psyList.visibility = View.VISIBLE
            setContentVisible(true)
        }
    }

    // Shows the list when the network is available, the offline state otherwise
    fun handleNetworkState(isNetworkAvailable: Boolean) {
        showNoInternetState(!isNetworkAvailable)
    }

    /**
     * Returns early without a binding. True hides the list and content, shows the offline image
     * and texts, stops the refresh spinner and dismisses the activity's loading dialog; false
     * restores the list. Any exception is swallowed, leaving the views as far as they were set.
     */
    fun showNoInternetState(showErrorContent: Boolean) {
        try {
            val currentBinding = binding ?: return
            currentBinding.noRecordsBinding.apply {
                if (showErrorContent) {
                    noRecordsLayout.visibility = View.VISIBLE
                    binding!!.psyList.visibility = View.GONE
                    setContentVisible(false)

                    noRecordsImg.setImageResource(R.mipmap.no_internet_connections)
                    noRecordsDescription.text = getString(R.string.no_internet_title)
                    noRecordsTitle.text = getString(R.string.no_internet_desc)

                    if (binding!!.advisorSwipe.isRefreshing) {
                        binding!!.advisorSwipe.isRefreshing = false
                    }

                    if (activityInstance.dialog.isShowing()) {
                        activityInstance.dialog.dismiss()
                    }
                } else {
                    noRecordsLayout.visibility = View.GONE
                    binding!!.psyList.visibility = View.VISIBLE
                    setContentVisible(true)
                }
            }
        } catch (e: Exception) {
            e.message
        }
    }

    /**
     * Rebuilds adapterValueList from displayItems and restarts per-expert listeners on
     * psychicFirebaseDatabaseUtil. It may first insert the sample tile at index 0 of displayItems,
     * since workingPsychics is that same list, and apply offer or last-session pricing to every
     * item. Each non-null item then gets its price text, strike-through, happy-hour percentage and
     * end time, category title, image path and badge hint. A null config.eipx throws before
     * anything is built.
     */
    fun populateCardList(keepAlive: GetPsychicCardListAsyncResponse) {
        adapterValueList.clear()

        psychicFirebaseDatabaseUtil.removeAllListeners()
        val isSignedIn = AppPref.getBooleanPref(context, "is_logged_in")

        val picBaseUrl: String = keepAlive.config.eipx!!
        this.strTitleText = picBaseUrl
        sharedPrefUtil?.saveGenericString("PIC_BASE_URL", picBaseUrl)

        val currencySymbol: String? = keepAlive.config.cusybl
        val isFirstSessionTaken = keepAlive.config.isSessionTaken ?: false
        sharedPrefUtil?.saveGenericBoolean("is_first_session_taken", isFirstSessionTaken)
        val isFreeOfferEnabled = keepAlive.config.usefm ?: false

        // Caps how many experts get live listeners in the loop below.
        Constants.pendingUploadCount =
            sharedPrefUtil?.getGenericInt("expert_list_listener_count_new") ?: 0

        val showAiTile = SharedPrefUtil(activityInstance).getGenericBoolean("SHOW_AI_TILE_IN_LIST")

        val workingPsychics = displayItems


        // The sample tile goes in only when this preference is on, the feature is not video and
        // the category is not the excluded one.
        if (showAiTile && expertFeatureType != ExpertFeatureEnum.VIDEO.value && categoryId != Constants.aiTileExcludedCategoryId) {
            // Sample expert item shown as the free consultation tile
            val jsonItem = """{
                    "eid": 11111111,
                    "edn": "Sample Expert",
                    "ep": "3bb0880a-37a5-4b8d-b6f4-2c6afe0f0b46.jfif",
                    "lng": 6,
                    "slng": null,
                    "exp": 2,
                    "rnk": 1,
                    "chchr": 0.539,
                    "ctid": 6,
                    "rt": 4,
                    "iact": true,
                    "rcnt": 2,
                    "ost": 1,
                    "ifv": false,
                    "ibc": false,
                    "dcht": false,
                    "slg": "sample-expert",
                    "pcst": 0,
                    "rfcd": "REF3T51J",
                    "clchr": 0.545,
                    "fm": 5,
                    "ice": 1,
                    "iche": null,
                    "ite": 0,
                    "mt": false,
                    "clfm": 5,
                    "fme": 1,
                    "gno": 0,
                    "ifree": 0,
                    "isblk": false,
                    "podr": 1,
                    "brt": 300.0,
                    "dnt": 2.000,
                    "crt": 294.0,
                    "inh": true,
                    "badge": 16,
                    "comtype": 0,
                    "ischovr": false,
                    "badgid": 16,
                    "hasdeal": true,
                    "isfac": true,
                    "ovfac": 0.5,
                    "isFirstGarlaNix": true
                }"""

            // Parse the item from JSON
            val jsonObj: Items = Gson().fromJson<Items>(
                jsonItem,
                object : TypeToken<Items>() {}.type
            )
            // Inserted into displayItems itself, so it is shown, but cachedExperts, taken before
            // this method runs, does not contain it.
            workingPsychics.add(0, jsonObj)
        }


        // Pricing adjustments
        if (isFreeOfferEnabled && !isFirstSessionTaken) {
            // Offer pricing applies only while the free offer is enabled and no first session has
            // been taken; last-session discounts below apply only to a signed-in user who has
            // taken one.
            UtilsKotlin.applyPricingToItems(expertFeatureType, workingPsychics)
        }

        if (isSignedIn && isFirstSessionTaken) {
            UtilsKotlin.applyLastSessionDiscounts(expertFeatureType, workingPsychics)
        }

        var registeredCount = 0
        // Build the adapter values
        for (psychic in workingPsychics) {
            psychic?.let { safePsychic ->

                if (Utils.isExpertListListenerEnabled()) {
                    // Only the first pendingUploadCount non-null experts get listeners; with a
                    // count of 0 none do.
                    if (registeredCount < Constants.pendingUploadCount) {
                        registeredCount++
                        psychicFirebaseDatabaseUtil.registerPsychicForListenersWithCallerClass(safePsychic, cardListAdapter, this)
                    }
                }

                val adapterValue = PsychicAdapterValue()

                // For experts without AI, fm and clfm are overwritten with
                // Constants.notificationRetryCount before displayMyfm reads them.
                if (!safePsychic.isAiEnabled) {
                    safePsychic.fm = Constants.notificationRetryCount
                    safePsychic.clfm = Constants.notificationRetryCount
                }

                // Picks the field matching the feature type; an unknown type counts as 0, and so
                // does a null vcfm in video mode.
                val displayMyfm = when {
                    expertFeatureType == ExpertFeatureEnum.CHAT.value -> safePsychic.fm
                    expertFeatureType == ExpertFeatureEnum.CALL.value -> safePsychic.clfm
                    expertFeatureType == ExpertFeatureEnum.AUDIOCALL.value -> safePsychic.acfm
                    expertFeatureType == ExpertFeatureEnum.VIDEO.value -> safePsychic.vcfm ?: 0
                    else -> 0
                }

                adapterValue.selected = UtilsKotlin.isFreeExpertEligible(activityInstance, displayMyfm, safePsychic.ifree, isSignedIn)

                val getCategoryList = BaseActivity.getCategoryList
                var desc = ""
                // Linear search of the static category list; an unknown ctid leaves the title
                // blank.
                for (category in getCategoryList) {
                    if (safePsychic.ctid == category.id) {
                        desc = category.name
                        break
                    }
                }
                adapterValue.title = desc
                safePsychic.markDcht()

                // The card-list config carries no expanded switch: every card starts folded.
                adapterValue.expanded = false

                val isDiscountedPriceAvailable = (safePsychic.dnt ?: 0.0) > 0
                val isInHappyhour = safePsychic.isInHappyHour
                val offerRateFactor = safePsychic.overrideRateFactor ?: 0.0
                val isFactorEnabled = offerRateFactor > 0 && safePsychic.isFactorEnabled == true

                // The base rate brt is shown when a discount (dnt above 0), a rate factor before
                // the first session, or happy hour applies; otherwise the current rate crt.
                // Example: dnt 2.0, brt 300 and crt 294 show 300 and build the strike-through from
                // 300 and 294. Null rates count as 0.
                val feesToShow: Double = if (isDiscountedPriceAvailable || (isFactorEnabled && !isFirstSessionTaken) || isInHappyhour) {
                    safePsychic.brt ?: 0.0
                } else {
                    safePsychic.crt ?: 0.0
                }
                // frt is 0 for a free expert (ifree 1) and crt otherwise, whichever price is
                // displayed.
                safePsychic.frt = if (safePsychic.ifree == 1) 0.0 else safePsychic.crt ?: 0.0

                adapterValue.description = StringUtils.formatPrice(requireActivity(), feesToShow)

                // The strike-through is skipped for free experts even when a discount applies.
                if ((isDiscountedPriceAvailable || (isFactorEnabled && !isFirstSessionTaken) || isInHappyhour) && safePsychic.ifree == 0) {
                    adapterValue.spannedText =
                        UtilsKotlin.buildStrikethroughPrice(
                            requireActivity(),
                            currencySymbol,
                            feesToShow,
                            safePsychic.crt ?: 0.0
                        )

                    if (isInHappyhour) {
                        var percentageDiscount = 100.0
                        if (safePsychic.brt != null) {
                            // Percentage off for the happy-hour badge. Example: crt 294 over brt
                            // 300 is 98 percent, so the badge reads 2. A null brt leaves 100.
                            percentageDiscount =
                                Math.floor(100 - StringUtils.roundOff(((safePsychic.crt
                                    ?: 0.0) / safePsychic.brt!!) * 100))
                        }
                        adapterValue.index = percentageDiscount.toInt()
                        // A null endTimeStamp formats the epoch start in the device's time zone.
                        val date = Date(safePsychic.endTimeStamp ?: 0L)
                        adapterValue.tag = SimpleDateFormat("hh:mm aa", Locale.getDefault()).format(date)
                    }
                }
                // Strike-through price for the low price offer
                if (safePsychic.isLowPriceApplied) {
                    // Set after the happy-hour branch, so for a low-price expert this
                    // strike-through, built from brt and tmpOfferPrice, replaces the one above.
                    adapterValue.spannedText =
                        UtilsKotlin.buildStrikethroughPrice(
                            requireActivity(),
                            currencySymbol,
                            safePsychic.brt ?: 0.0,
                            safePsychic.tmpOfferPrice ?: 0.0
                        )
                }

                if (safePsychic.exp == 0) safePsychic.resetExp()

                // Experts with a null or blank ep get no detail value.
                if (safePsychic.ep != null && safePsychic.ep!!.trim().isNotEmpty()) {
                    adapterValue.detail = cdnUrlPrefix + strTitleText + safePsychic.ep
                }

                // Badge values of 0 and 1 get no hint; a badge missing from the map gets an empty
                // hint.
                if (safePsychic.badge > 1) {
                    adapterValue.hint = BaseActivity.getExpertBadgesHashMap[safePsychic.badge] ?: ""
                }

                // Added only for non-null items, so a null entry in displayItems shifts the
                // pairing of every later row.
                adapterValueList.add(adapterValue)
            }
        }
    }

    /**
     * Copies currency, first free minutes, feature type and offer type into the adapter; nothing
     * happens, imageBaseUrl included, while the adapter is not built yet. A null cusybl or eipx
     * throws.
     */
    fun updateAdapterSettings(keepAlive: GetPsychicCardListAsyncResponse) {
        AppController.getInstance().logger.writeLog(logTag, keepAlive.config.toString())
        if (cardListAdapter == null) {
            return
        }
        cardListAdapter!!.currencySymbol = keepAlive.config.cusybl!!
        cardListAdapter!!.firstFreeMinutes = keepAlive.config.fmo
        cardListAdapter!!.featureType = expertFeatureType
        cardListAdapter!!.offerType = Constants.previousOfferType
        imageBaseUrl = keepAlive.config.eipx!!
    }

    /**
     * Refreshes the session queue only for a logged-in user with a queue helper and user info;
     * otherwise it does nothing.
     */
    fun updateSessionQueue() {
        if (activityInstance.isLoggedIn && activityInstance.userSessionQueueHelper != null && activityInstance.userInfo != null) {
            activityInstance.userSessionQueueHelper!!.updateQueue(activityInstance.userInfo!!)
        }
    }

    /**
     * Orders allExperts into displayItems using the expert-list groups in AppController:
     * recommended experts for BaseActivity.recExperts, then a price floor, groups, group ranges,
     * priority ids, a deficit fill, injected ids, time-wise groups and last-session experts among
     * the online ones, busy and unavailable ones after them, free or low-price experts tucked to
     * the top, and busy experts re-placed by the busy groups. It appends to displayItems without
     * clearing it, relying on the caller to clear first, and copies the result into cachedExperts.
     */
    fun rearrangePsychicListAsPerClientRules() {

        val logMsg1 = "dataPsychicCardListAsync size is: ${allExperts.size}"
        AppController.getInstance().logger.writeLog(logTag, logMsg1)

        // Holds the negation of isCurrentOfferTypeFree; the non-null applyFiltersToExpertList it
        // is passed to only logs it.
        val isFreeOfferAvailed: Boolean = !UtilsKotlin.isCurrentOfferTypeFree()
        val logMsg2 = "isFreeOfferAvailed: $isFreeOfferAvailed"
        AppController.getInstance().logger.writeLog(logTag, logMsg2)

        //REMOVE HIDDEN EXPERTS
        val hiddenExperts = allExperts.filter { x -> x?.isblk == true }
        // Blocked experts are removed from allExperts itself, not from a copy.
        if (allExperts.containsAll(hiddenExperts)) {
            allExperts.removeAll(hiddenExperts)
        }

        var groupRemainder: ArrayList<Items> = ArrayList()
        val expertsListAfterPriorityFilters: ArrayList<Items> = ArrayList()
        val tmpAllFreeServiceExpertsList: ArrayList<Items> = ArrayList()
        val tmpTimeWiseExperts: ArrayList<Items> = ArrayList()
        // A shuffled copy, so experts that every later rule treats alike land in a random order on
        // each pass.
        val tmpAllChatExperts: ArrayList<Items> = allExperts.shuffled() as ArrayList<Items>
        filterText = referInfoAndTracking.getUtmSource().lowercase()

        freeItems.clear()
        cachedItems.clear()
        allItems.clear()
        // Three status buckets: freeItems gets online, cachedItems unavailable, allItems busy.
        // Experts with any other status are in none of them and do not reach displayItems on this
        // path.
        this.freeItems.addAll(tmpAllChatExperts.filter { x -> x.ost == PsyOnlineStatus.Online.value })
        cachedItems.addAll(tmpAllChatExperts.filter { x -> x.ost == PsyOnlineStatus.Unavailable.value })
        allItems.addAll(tmpAllChatExperts.filter { x -> x.ost == PsyOnlineStatus.Busy.value })

        val tmpRecOnlineExperts: ArrayList<Items> = ArrayList()

        tmpRecOnlineExperts.addAll(freeItems)

        val adapterData: ExpertListGroups = AppController.getInstance().expertListGroups

        // recExperts is emptied when it holds items and created when null, so each pass rebuilds
        // it.
        BaseActivity.recExperts?.let {
            if (it.isNotEmpty()) {
                BaseActivity.recExperts!!.clear()
            }
        } ?: kotlin.run {
            BaseActivity.recExperts = ArrayList()
        }

        adapterData.recommendedAstrologerList?.let { restrictedAstrologerList ->
            restrictedAstrologerList.recommendedPsychicGroups?.forEachIndexed { index, group ->
                val filteredExperts: ArrayList<Items> = applyFiltersToExpertList(
                    expertsList = tmpRecOnlineExperts,
                    filters = group,
                    isFreeOfferAvailed = isFreeOfferAvailed,
                    isTimeWiseTakeFirst = false,
                    minimumRateForPriceRangeList = -1.0
                )

                AppController.getInstance().logger.writeLog(
                    logTag, "tmpRecOnlineExperts size: ${tmpRecOnlineExperts.size}"
                )
                AppController.getInstance().logger.writeLog(
                    logTag,
                    "index: $index recommended filteredExperts size: ${filteredExperts.size}"
                )

                // Each recommended group takes its matches from what earlier groups left, so no
                // online expert is recommended twice; what no group took is appended after the
                // loop.
                BaseActivity.recExperts?.addAll(filteredExperts)
                AppController.getInstance().logger.writeLog(
                    logTag, "BaseActivity.recExperts size: ${BaseActivity.recExperts!!.size}"
                )
                if (tmpRecOnlineExperts.containsAll(filteredExperts)) {
                    tmpRecOnlineExperts.removeAll(filteredExperts)
                }
            }

            // freeOfferMaxCount takes the recommended list's total; shuffle 1 mixes the grouped
            // part before the leftover online experts are appended in their order.
            Constants.freeOfferMaxCount = adapterData.recommendedAstrologerList!!.total
            if (adapterData.recommendedAstrologerList!!.shuffle == 1) {
                BaseActivity.recExperts?.shuffle()
            }

            AppController.getInstance().logger.writeLog(
                logTag, "Remaining tmpRecOnlineExperts size: ${tmpRecOnlineExperts.size}"
            )
            BaseActivity.recExperts?.addAll(tmpRecOnlineExperts)
            AppController.getInstance().logger.writeLog(
                logTag, "Final BaseActivity.recExperts size: ${BaseActivity.recExperts!!.size}"
            )

        }

        var minimumRateForPriceRangeList = -1.0
        listOffset = 0

        val adapterData1: ExpertListGroups = AppController.getInstance().expertListGroups

        val isLoggedIn = AppPref.getBooleanPref(
            context, "is_logged_in"
        )
        adapterData1.settings?.let { settings ->
            if (settings.blrntmpricefilter == 1 && isLoggedIn && Constants.randomrate > 0.0) {
                // Price floor, only with the setting on, a logged-in user and a positive random
                // rate: randomrate minus the variance, capped at the threshold. Example: rate 50,
                // variance 10, threshold 30 gives 40, capped to 30; rate 35 gives 25. -1 means no
                // floor. The do-while body runs once.
                do {
                    //FIRST CALCULATE PRICE RANGE THRESHOLD IF AVAILABLE
                    val rate = Constants.randomrate - settings.rntmpricevariance
                    minimumRateForPriceRangeList =
                        if (rate > settings.rntmpricethreshold) {
                            settings.rntmpricethreshold
                        } else {
                            rate
                        }
                    AppController.getInstance().logger.writeLog(
                        logTag, "minimumRateForPriceRangeList: $minimumRateForPriceRangeList"
                    )
                } while (false)
            }
        }

        var numberOfFilteredExperts = 0
        var totalTopExpertsCountToBeApplied = 0

        // Groups take online experts in turn from freeItems; what a group takes is removed at the
        // end of its turn, so later groups cannot take it.
        adapterData1.groups.forEachIndexed { i, group ->
            val expertsListBeforeFilters: ArrayList<Items> = applyFiltersToExpertList(
                expertsList = this.freeItems,
                filters = group,
                isFreeOfferAvailed = isFreeOfferAvailed,
                isTimeWiseTakeFirst = false,
                minimumRateForPriceRangeList = minimumRateForPriceRangeList
            )

            //WE ARE NOT COUNTING GROUPS OF FREE EXPERTS OR EXPERTS WITH LOW PRICE APPLIED
            if (expertsListBeforeFilters.isNotEmpty()) {
                // Only the group's first expert is checked: when it is neither free nor
                // low-priced, the whole group's size counts toward numberOfFilteredExperts, which
                // later sets the deficit.
                val singleExpert = expertsListBeforeFilters[0]
                if (singleExpert == null || singleExpert.ifree != 1) {
                    if (singleExpert?.isLowPriceApplied == false) {
                        numberOfFilteredExperts += expertsListBeforeFilters.size
                    }
                }
            }

            //WE ARE SHUFFLING EXPERTS OF GROUPS INSIDE THE CONFIGURED INDEX RANGES
            totalTopExpertsCountToBeApplied += group.tot

            // Every group's tot has just been added to the expected top count, whether or not its
            // experts were counted. The flag below tells whether a range took the group.
            var isShuffledListApplied = false

            // gshfl entries are "start-end" group indexes; a group inside one is held by
            // collectShuffledGroups and added to groupRemainder with the rest of its range when
            // the range's last group arrives. Without gshfl, the settings'
            // indexStartGSort..indexEndGSort range is used. A group in no range goes to
            // groupRemainder at once.
            if (adapterData1.settings?.gshfl != null && adapterData1.settings!!.gshfl!!.isNotEmpty()) {
                adapterData1.settings!!.gshfl!!.forEach { range ->

                    val parts = range.split("-")
                    if (parts.size > 1) {
                        // A part that is not a number throws here.
                        val startLimit = parts[0].toInt()
                        val endLimit = parts[1].toInt()
                        if (i in startLimit..endLimit) {
                            isShuffledListApplied = collectShuffledGroups(
                                groupIndex = i,
                                startIndex = startLimit,
                                endIndex = endLimit,
                                filteredExperts = expertsListBeforeFilters,
                                shuffledGrpTurnWiserExperts = expertsListAfterPriorityFilters,
                                expertList = groupRemainder
                            )
                        }
                    }
                }

            } else if (adapterData1.settings != null) {
                isShuffledListApplied = collectShuffledGroups(
                    groupIndex = i,
                    startIndex = adapterData1.settings!!.indexStartGSort,
                    endIndex = adapterData1.settings!!.indexEndGSort,
                    filteredExperts = expertsListBeforeFilters,
                    shuffledGrpTurnWiserExperts = expertsListAfterPriorityFilters,
                    expertList = groupRemainder
                )
            }
            // A group a range took is not added again here.
            if (!isShuffledListApplied) {
                groupRemainder.addAll(expertsListBeforeFilters)
            }
            if (this.freeItems.containsAll(expertsListBeforeFilters)) {
                this.freeItems.removeAll(expertsListBeforeFilters)
            }
        }

        //SHF LOGIC TO UPDATE ORDER NUMBERS OF EXPERT LIST
        val finalShuffledExpertsList: ArrayList<Items> = ArrayList()
        val adapterData2: ExpertListGroups = AppController.getInstance().expertListGroups
        var minLimit = 0
        // shf reorders groupRemainder: spans between ranges are copied in order and each range's
        // own slice is shuffled, with ends clamped to the list. Example: 10 experts and shf
        // ["2-4"] copy 0..1, shuffle 2..4, and the tail 5..9 is added after the loop. The result
        // replaces groupRemainder only when non-empty. settings!! throws when the groups carry no
        // settings.
        if (adapterData2.settings!!.shf != null) {
            for (shf in adapterData2.settings!!.shf!!) {
                val parts = shf.split("-")
                if (parts.size > 1) {
                    var startLimit = parts[0].toInt()
                    var endLimit = parts[1].toInt()

                    if (startLimit > minLimit) {
                        var end = (startLimit - 1)
                        if (minLimit > groupRemainder.size) {
                            minLimit = groupRemainder.size - 1
                        }
                        if (end >= groupRemainder.size) {
                            end = groupRemainder.size - 1
                        }
                        finalShuffledExpertsList.addAll(groupRemainder.subList(minLimit, end + 1))
                        if (finalShuffledExpertsList.size >= groupRemainder.size) {
                            break
                        }
                    }

                    if (startLimit > groupRemainder.size) {
                        startLimit = groupRemainder.size - 1
                    }
                    if (endLimit >= groupRemainder.size) {
                        endLimit = groupRemainder.size - 1
                    }
                    val tmpGroupConfigSubList = groupRemainder.subList(startLimit, endLimit + 1)
                    finalShuffledExpertsList.addAll(tmpGroupConfigSubList.shuffled() as java.util.ArrayList<Items>)
                    if (finalShuffledExpertsList.size >= groupRemainder.size) {
                        break
                    }
                    minLimit = endLimit + 1
                }
            }
        }
        // Adds whatever the ranges did not cover, from minLimit on.
        if (finalShuffledExpertsList.size < groupRemainder.size && groupRemainder.size != 0) {
            finalShuffledExpertsList.addAll(groupRemainder.subList(minLimit, groupRemainder.size))
        }
        if (finalShuffledExpertsList.size != 0) {
            groupRemainder = finalShuffledExpertsList
        }

        // Candidates for the priority ids: grouped experts in their new order, then online experts
        // no group took.
        val expertsListBeforePriorityFilters: ArrayList<Items> = ArrayList()

        expertsListBeforePriorityFilters.addAll(groupRemainder)
        expertsListBeforePriorityFilters.addAll(this.freeItems)

        //FILTER TOP EXPERTS NOW
        val expertsPriorityList: ArrayList<Items> = ArrayList()

        if (adapterData1.priority != null) {
            adapterData1.priority!!.forEach { priority ->

                if (priority.shf == 1) {
                    // The shuffle is written back to the shared config object, so the new id order
                    // persists into later passes.
                    priority.eids = priority.eids.shuffled() as ArrayList<Int>
                }
                // Experts are collected in eids order, one lookup per id.
                var tmpExpertsList: ArrayList<Items> = ArrayList()
                val tmpFilteredExpertsList: ArrayList<Items> = ArrayList()
                priority.eids.forEach { eid ->
                    tmpFilteredExpertsList.addAll(expertsListBeforePriorityFilters.filter { x -> x.eid == eid })
                }
                if (minimumRateForPriceRangeList > -1) {
                    tmpExpertsList.addAll(tmpFilteredExpertsList.filter { x ->
                        (x.crt ?: 0.0) >= minimumRateForPriceRangeList
                    })
                } else {
                    tmpExpertsList.addAll(tmpFilteredExpertsList)
                }

                // Capped at tot.
                if (tmpExpertsList.size > priority.tot) {
                    tmpExpertsList = ArrayList(tmpExpertsList.subList(0, priority.tot))
                }
                // With fac above 1, tot shrinks to the number found (also kept on the shared
                // config) and the list is padded from the head of the candidates up to tot times
                // fac. Example: tot 3, fac 2.0 and 2 found: tot becomes 2, the target is 4, so the
                // first 2 candidates are added.
                if (priority.fac > 1.0) {
                    var diff: Int = 0
                    if (tmpExpertsList.size > 0) {
                        if (tmpExpertsList.size < priority.tot) {
                            priority.tot = tmpExpertsList.size
                        }
                        val optimumFetchNumber: Int = (priority.tot * priority.fac).toInt()
                        diff = optimumFetchNumber - tmpExpertsList.size
                        if (optimumFetchNumber > 0 && expertsListBeforePriorityFilters.size >= diff) {
                            val newSubList: List<Items> =
                                expertsListBeforePriorityFilters.subList(0, diff)
                            tmpExpertsList.addAll(newSubList)
                        }
                    }
                }

                // Chosen experts leave the candidates; rsf 1 shuffles each priority block on its
                // own.
                if (tmpExpertsList.size > 0) {
                    expertsListBeforePriorityFilters.removeAll(tmpExpertsList)
                    if (priority.rsf == 1) {
                        expertsPriorityList.addAll(tmpExpertsList.shuffled())
                    } else {
                        expertsPriorityList.addAll(tmpExpertsList)
                    }
                }
            }

            AppController.getInstance().logger.writeLog(
                logTag, "expertsPriorityList ***********************  is: $expertsPriorityList"
            )

            //WE ARE REMOVING GROUP EXPERTS FROM PRIORITY LIST
            if (expertsPriorityList.isNotEmpty()) {
                // Experts already in groupRemainder are dropped from the priority list, so they
                // keep the place the groups gave them.
                expertsPriorityList.removeAll(groupRemainder)
            }
        }

        val deficitFilteredExpertsList: ArrayList<Items> = ArrayList()

        // Expected tops minus counted group experts. Example: group tots 5 and 5 with 7 counted
        // leaves 3.
        val deficitFilteredExpertsExpected: Int =
            totalTopExpertsCountToBeApplied - numberOfFilteredExperts

        AppController.getInstance().logger.writeLog(
            logTag, "deficitFilteredExpertsExpected  is: $deficitFilteredExpertsExpected"
        )

        if (deficitFilteredExpertsExpected > 0) {

            // The fill runs only with a price floor; without one the deficit list stays empty.
            if (minimumRateForPriceRangeList > -1) {
                //FILTER OUT FROM EXPERTS LIST
                val tmpExpertsListBeforePriorityFilters = expertsListBeforePriorityFilters.filter { x ->
                    (x?.crt ?: 0.0) >= minimumRateForPriceRangeList
                } as ArrayList
                // Every candidate at or above the floor enters the deficit list, sorted by rate
                // ascending; its first min(deficit, size) entries are then re-sorted descending in
                // place through the subList view. Example: rates [10, 20, 30, 40] with a deficit
                // of 2 become [20, 10, 30, 40].
                deficitFilteredExpertsList.addAll(tmpExpertsListBeforePriorityFilters)

                //SORT EXPERTS IN ASCENDING
                if (deficitFilteredExpertsList.size > 1) {
                    deficitFilteredExpertsList.sortBy { x -> x?.crt ?: 0.0 }
                }

                AppController.getInstance().logger.writeLog(
                    logTag, "tmpExpertsListBeforePriorityFilters.size  is: ${deficitFilteredExpertsList.size}"
                )

                var upperBound = deficitFilteredExpertsExpected
                if (deficitFilteredExpertsExpected > deficitFilteredExpertsList.size) {
                    upperBound = deficitFilteredExpertsList.size
                }

                if (deficitFilteredExpertsList.size > 0) {
                    AppController.getInstance().logger.writeLog(
                        logTag, "expertsListDeficit size  is: ${deficitFilteredExpertsList.size}"
                    )
                    var tmpList: MutableList<Items> = deficitFilteredExpertsList.subList(0, upperBound)

                    AppController.getInstance().logger.writeLog(
                        logTag, "expertsListDeficit size  is: ${deficitFilteredExpertsList.size} upperBound: ${upperBound}"
                    )

                    if (tmpList.size > 1) {
                        tmpList.sortByDescending { x -> x?.crt ?: 0.0 }
                    }

                    AppController.getInstance().logger.writeLog(
                        logTag, "tmpList expertsListDeficit size  is: ${tmpList.size}"
                    )
                    if (expertsListBeforePriorityFilters.containsAll(tmpList)) {
                        expertsListBeforePriorityFilters.addAll(tmpList)
                    }
                }
            }

            // The removeAll below takes every copy of every deficit-list entry out of the
            // candidates, so all experts at or above the floor leave that list for the deficit
            // block.
            AppController.getInstance().logger.writeLog(
                logTag, "expertsListBeforePriorityFilters.size  is: ${expertsListBeforePriorityFilters.size}"
            )

            //REMOVE DEFICIT EXPERTS FROM EXPERTSLISTBEFOREPRIORITYFILTERS

            expertsListBeforePriorityFilters.removeAll(deficitFilteredExpertsList)


        }

        // tmpAllChatExperts is reused from here as the output list.
        tmpAllChatExperts.clear()

        //WE NEED TO MAKE SURE WE DO NOT REPEAT DEFICITFILTEREDEXPERTLIST EXPERTS IN LIST

        var final_shuffled_priority = 0
        if (adapterData1.settings != null) {
            if (adapterData1.settings!!.blshufflepriority == 1) {
                final_shuffled_priority = 1
            }
        }

        // Deficit experts leave every other list, so each appears once, in the deficit block.
        if (deficitFilteredExpertsList.size > 0 && deficitFilteredExpertsList.size != 0) {
            groupRemainder.removeAll(deficitFilteredExpertsList)
            expertsPriorityList.removeAll(deficitFilteredExpertsList)
            expertsListBeforePriorityFilters.removeAll(deficitFilteredExpertsList)
        }

        if (expertsPriorityList.size > 0 && expertsPriorityList.size != 0) {
            expertsListBeforePriorityFilters.removeAll(expertsPriorityList)
        }

        if (groupRemainder.size > 0) {
            expertsListBeforePriorityFilters.removeAll(groupRemainder)
        }

        AppController.getInstance().logger.writeLog(
            logTag, "finalShuffledExpertsList ***********************  is: $groupRemainder"
        )


        // Order: priority then grouped experts (shuffled together when blshufflepriority is 1),
        // then the deficit block, then the online experts no rule took.
        if (final_shuffled_priority != 0 && expertsPriorityList.size > 0 && expertsPriorityList.isNotEmpty()) {
            val tmpList: MutableList<Items?> = ArrayList()
            tmpList.addAll(expertsPriorityList)
            tmpList.addAll(groupRemainder)
            tmpAllChatExperts.addAll(tmpList.shuffled() as java.util.ArrayList<Items>)
        } else {
            tmpAllChatExperts.addAll(expertsPriorityList)
            tmpAllChatExperts.addAll(groupRemainder)
        }

        tmpAllChatExperts.addAll(deficitFilteredExpertsList)
        tmpAllChatExperts.addAll(expertsListBeforePriorityFilters)

        //INJECT LOGIC
        val injectSettings = adapterData1.settings?.inject

        // Each inject id that is found moves to a random index in [start, end), both bounds
        // clamped to the last index. Example: 20 experts, start 3 and end 8 give an index from 3
        // to 7; when clamping leaves start not below end, nothing moves.
        injectSettings?.eids?.forEach { injectEidData ->
            val injectData: ArrayList<Items> = ArrayList()
            val tmpListBeforeInjectFilters: ArrayList<Items> = ArrayList()
            tmpListBeforeInjectFilters.addAll(tmpAllChatExperts.filter { x -> x.eid == injectEidData.eid })
            injectData.addAll(tmpListBeforeInjectFilters)
            if (injectData.isNotEmpty()) {
                val injectExpert = injectData[0]
                var lowerBound = injectEidData.indexStartInject
                var upperBound = injectEidData.indexEndInject
                if (lowerBound >= tmpAllChatExperts.size) {
                    lowerBound = tmpAllChatExperts.size - 1
                }
                if (upperBound >= tmpAllChatExperts.size) {
                    upperBound = tmpAllChatExperts.size - 1
                }
                AppController.getInstance().logger.writeLog(logTag, "lowerBound  is: ${lowerBound}")
                AppController.getInstance().logger.writeLog(logTag, "upperBound  is: ${upperBound}")
                if (lowerBound < upperBound) {
                    val randomNumber = Random.nextInt(lowerBound, upperBound)
                    AppController.getInstance().logger.writeLog(logTag, "randomNumber  is: ${randomNumber}")
                    if (randomNumber >= 0) {
                        tmpAllChatExperts.remove(injectExpert)
                        tmpAllChatExperts.add(randomNumber, injectExpert)
                    }
                }
            }
        }

        // Online experts in their final order; recExperts falls back to this copy when the
        // recommended step produced none.
        tmpAllFreeServiceExpertsList.addAll(tmpAllChatExperts)

        val hasRecExperts: Boolean
        if (BaseActivity.recExperts != null) {
            hasRecExperts = BaseActivity.recExperts!!.isNotEmpty()
        } else {
            BaseActivity.recExperts = ArrayList()
            hasRecExperts = false
        }

        if (!hasRecExperts) {
            BaseActivity.recExperts!!.addAll(tmpAllFreeServiceExpertsList)
        }

        // Busy, then unavailable experts go after the online ones.
        tmpAllChatExperts.addAll(allItems)
        tmpAllChatExperts.addAll(cachedItems)
        //TIMEWISE
        adapterData1.timeWiseList?.let { timeWise ->
            timeWise.groups?.forEach { group ->
                val filteredExperts: ArrayList<Items> = applyFiltersToExpertList(
                    expertsList = tmpAllFreeServiceExpertsList,
                    filters = group,
                    isFreeOfferAvailed = isFreeOfferAvailed,
                    isTimeWiseTakeFirst = true,
                    minimumRateForPriceRangeList = -1.0
                )
                // Time-wise groups pull their matches from the online order and put them first,
                // each group shuffled; the remaining online experts follow. After the removal
                // below, tmpAllChatExperts keeps only the busy and unavailable experts.
                AppController.getInstance().logger.writeLog(logTag, "time wise filteredExperts  is: ${filteredExperts}")
                tmpTimeWiseExperts.addAll(filteredExperts.shuffled())
                if (tmpAllFreeServiceExpertsList.containsAll(filteredExperts)) {
                    tmpAllFreeServiceExpertsList.removeAll(filteredExperts)
                }
            }
        }
        tmpTimeWiseExperts.addAll(tmpAllFreeServiceExpertsList)
        if (tmpAllChatExperts.containsAll(tmpTimeWiseExperts)) {
            tmpAllChatExperts.removeAll(tmpTimeWiseExperts)
        }

        //LAST SESSION EXPERT IDS


        val tmpLastSessionExpertsList: ArrayList<Items> = ArrayList()

        // Ids are looked up in the online list, so only online experts move up; they run in the
        // stored session order.
        if (lastSessionExpertIds.isNotEmpty()) {
            lastSessionExpertIds.forEach { eid ->
                val tmpExpertsList: ArrayList<Items> =
                    tmpTimeWiseExperts.filter { x -> eid == x?.eid } as ArrayList
                tmpLastSessionExpertsList.addAll(tmpExpertsList)
            }
        }

        AppController.getInstance().logger.writeLog(logTag, "lastSessionExpertsList: ${tmpLastSessionExpertsList}")

        // In low-price mode last-session experts are not moved and keep their online position.
        if (Constants.previousOfferType != OfferType.LowPriceOffer.value) {
            if (tmpLastSessionExpertsList.isNotEmpty()) {
                if (tmpTimeWiseExperts.containsAll(tmpLastSessionExpertsList)) {
                    tmpTimeWiseExperts.removeAll(tmpLastSessionExpertsList)
                }
                displayItems.addAll(tmpLastSessionExpertsList)
            }
        }

        displayItems.addAll(tmpTimeWiseExperts)
        displayItems.addAll(tmpAllChatExperts)

        //FREE EXPERTS AT THE TOP FOR OFFERS
        AppController.getInstance().logger.writeLog(
            logTag, "finalPsychicCardListAsync size: ${displayItems.size}"
        )
        var freeEligibleExpertCount = 0
        // settings!! again. With tuck_free_exp 1, the low-price experts (in low-price mode) or the
        // free ones (ifree 1) move to the top in their current order, and their number goes to the
        // analytics event.
        if (adapterData1.settings!!.tuck_free_exp == 1) {
            if (Constants.previousOfferType == OfferType.LowPriceOffer.value) {
                val tmpLowPriceApplied: ArrayList<Items?> = ArrayList()
                tmpLowPriceApplied.addAll(displayItems.filter { x -> x?.isLowPriceApplied == true })
                if (displayItems.containsAll(tmpLowPriceApplied)) {
                    displayItems.removeAll(tmpLowPriceApplied)
                }
                displayItems.addAll(0, tmpLowPriceApplied)
                freeEligibleExpertCount = tmpLowPriceApplied.size
            } else {
                val tmpAllFreeExperts: ArrayList<Items?> = ArrayList()
                tmpAllFreeExperts.addAll(displayItems.filter { x -> x?.ifree == 1 })
                if (displayItems.containsAll(tmpAllFreeExperts)) {
                    displayItems.removeAll(tmpAllFreeExperts)
                }
                displayItems.addAll(0, tmpAllFreeExperts)
                freeEligibleExpertCount = tmpAllFreeExperts.size
            }

        }

        //REFRESH WAIT TIME AND MINUTES PASSED SINCE THE WAIT TIMESTAMP
        for (item in displayItems) {
            // Wait times are refreshed through UtilsKotlin.adjustWaitTime with the stored stamp.
            val waitTime = item?.wt ?: 0
            val waitingTimeStamp = item?.wtstmp ?: 0L
            item?.wt = UtilsKotlin.adjustWaitTime(waitTime, waitingTimeStamp)

            // Minutes since wtstmp on the server-adjusted clock. Example: now plus offset minus
            // the stamp equal to 150000 ms gives 2. A missing stamp gives 0.
            item?.startChatTime = if (waitingTimeStamp > 0) ((System.currentTimeMillis() + Constants.serverTimeDifference - waitingTimeStamp) / 60000).toInt() else 0
        }

        // Busy paid experts (at or above the floor, when one is set) are re-placed by each busy
        // group at random positions in displayItems.
        if (adapterData1.busyAstrologerList != null && adapterData1.busyAstrologerList!!.busyPsychicGroups != null) {
            val filteredExpertsListToBeAltered: ArrayList<Items?> = ArrayList()
            if (minimumRateForPriceRangeList > -1) {
                for (expert in displayItems) {
                    if (expert?.ost == PsyOnlineStatus.Busy.value && expert.ifree == 0) {
                        expert.let {
                            if ((it.crt ?: 0.0) >= minimumRateForPriceRangeList) filteredExpertsListToBeAltered.add(
                                it
                            )
                        }
                    }
                }
            } else {
                for (expert in displayItems) {
                    if (expert?.ost == PsyOnlineStatus.Busy.value && expert.ifree == 0) {
                        filteredExpertsListToBeAltered.add(expert)
                    }
                }
            }

            adapterData1.busyAstrologerList?.busyPsychicGroups?.forEach { filter ->
                applyFiltersToBusyExpertList(filter, filteredExpertsListToBeAltered)
            }
        }

        cachedExperts.clear()
        cachedExperts.addAll(displayItems)

        // For chat in category 0 the final list also becomes
        // BaseActivity.topExpertsListForFreeService, with nulls dropped.
        if (expertFeatureType == ExpertFeatureType.CHAT.value && categoryId == 0) {
            BaseActivity.topExpertsListForFreeService = ArrayList()
            BaseActivity.topExpertsListForFreeService!!.addAll(displayItems.filterNotNull())
        }

        // The analytics event is optional; failures are swallowed.
        if (activityInstance.cleverTapTrackingEvent != null) {
            try {
                val source = if (expertFeatureType == ExpertFeatureType.CHAT.value) "Chat" else "Call"
                val eventProperties = mapOf(
                    "Source" to source, "Offer Type" to Constants.previousOfferType, "Eligible Experts Count" to freeEligibleExpertCount
                )
                CleverTapRelated(activityInstance).trackEvent("ExpertListOffer", eventProperties)
            } catch (e: Exception) {
                e.message
            }
        }
    }

    /**
     * Video and premium ordering from one group list: the groups pick in turn from the online and
     * then busy experts. For video the picked experts lead, followed by the rest as online, busy
     * and unavailable; for premium only the picked experts are shown. Blocked experts are removed
     * from allExperts in place, and a null entry there throws at the !!.
     */
    fun rearrangePsychicListAsPerClientRules_Video(
        groupFilters: ArrayList<ExpertListGroups.ExpertGroupFilters>,
        isPremium: Boolean
    ) {
        AppController.getInstance().logger.writeLog(
            logTag,
            "    private fun rearrangePsychicListAsPerClientRules_Video(userCurrencyRate: Float) {\n size is: " +
                    allExperts.size + " :isPremium: " + isPremium
        )
        // Premium always counts as free offer availed.
        var isFreeOfferAvailed = UtilsKotlin.isFreeOfferAvailed(activityInstance)
        if (isPremium) {
            isFreeOfferAvailed = true
        }
        AppController.getInstance().logger.writeLog(logTag, "isFreeOfferAvailed: $isFreeOfferAvailed")

        val excludedExperts = allExperts.filter { it!!.isblk == true }
        if (allExperts.containsAll(excludedExperts)) {
            allExperts.removeAll(excludedExperts)
        }

        val finalExperts = ArrayList<Items?>()
        val expertsCopy = allExperts.toMutableList()

        filterText = referInfoAndTracking.getUtmSource()
        filterText = filterText.lowercase(Locale.ROOT)

        onlineExperts.clear()
        unavailableExperts.clear()
        busyExperts.clear()
        onlineExperts.addAll(expertsCopy.filter { it!!.ost == PsyOnlineStatus.Online.value })
        unavailableExperts.addAll(expertsCopy.filter { it!!.ost == PsyOnlineStatus.Unavailable.value })
        busyExperts.addAll(expertsCopy.filter { it!!.ost == PsyOnlineStatus.Busy.value })

        val remainingExperts = ArrayList<Items?>()
        remainingExperts.addAll(onlineExperts)
        remainingExperts.addAll(busyExperts)
        listOffset = 0

        groupFilters.forEachIndexed { index, filters ->
            val filteredExperts = applyFiltersToExpertList(remainingExperts, filters, isFreeOfferAvailed, false, -1.0)
            AppController.getInstance().logger.writeLog(
                logTag,
                "Group: $index video/premium -> filteredExperts size: ${filteredExperts.size}"
            )
            if (filteredExperts.size > 0) {
                finalExperts.addAll(filteredExperts)
                remainingExperts.removeAll(filteredExperts)
            }
        }

        // Only the video list removes picked experts from the status lists, since only it appends
        // those lists afterwards.
        if (!isPremium) {
            for (items in finalExperts) {
                if (onlineExperts.contains(items)) {
                    onlineExperts.remove(items)
                }
                if (unavailableExperts.contains(items)) {
                    unavailableExperts.remove(items)
                }
                if (busyExperts.contains(items)) {
                    busyExperts.remove(items)
                }
            }
        }

        // Cleared here, unlike in the other two ordering methods.
        displayItems.clear()
        displayItems.addAll(finalExperts)
        if (!isPremium) {
            displayItems.addAll(onlineExperts.toMutableList())
            displayItems.addAll(busyExperts.toMutableList())
            displayItems.addAll(unavailableExperts.toMutableList())
            AppController.getInstance().logger.writeLog(
                logTag,
                "finalPsychicCardListAsync video category size: " + displayItems.size
            )
        } else {
            AppController.getInstance().logger.writeLog(
                logTag,
                "finalPsychicCardListAsync premium category size: " + displayItems.size
            )
        }

        for (items in displayItems) {
            val statusValue = items?.wt ?: 0
            val statusChangeTime = items?.wtstmp ?: 0L
            if (items != null) {
                items.wt = UtilsKotlin.adjustWaitTime(statusValue, statusChangeTime)
            }
            if (items != null) {
                // Minutes passed since the status change, using the server time offset
                items.startChatTime = if (statusChangeTime > 0L) {
                    ((System.currentTimeMillis() + Constants.serverTimeDifference - statusChangeTime) / 60000).toInt()
                } else {
                    0
                }
            }
        }

        cachedExperts.clear()
        cachedExperts.addAll(displayItems)

        if (isPremium) {
            if (activityInstance.cleverTapTrackingEvent != null) {
                try {
                    val source = if (expertFeatureType == ExpertFeatureType.CHAT.value) "Chat" else "Call"
                    val eventParam = hashMapOf("Source" to source, "Category" to "Premium")
                    CleverTapRelated(activityInstance).trackEvent("ExpertList Loaded", eventParam)
                } catch (e: Exception) {
                    e.message
                }
            }
        }
    }

    /**
     * Turns the spinner on and resets filters without restoring a list. The premium category
     * redraws from the stored response with no request, or shows the empty state when none is
     * stored; any other category, when online, shows the info banner, resets to page 1, launches
     * the category fetch and reloads the list.
     */
    fun refreshPsychicList() {
        binding!!.advisorSwipe.isRefreshing = true
        isDataLoaded = true

        // The talk-with-astrologer category takes its feature type from
        // UtilsKotlin.getFeaturePriority.
        if (categoryName.equals(activityInstance.resources.getString(R.string.talk_with_astrologer), true)) {
            expertFeatureType = UtilsKotlin.getFeaturePriority(requireActivity())
        }

        resetFilters(false)

        if (categoryId == Constants.NO_EXPERT_ID) {
            if (BaseActivity.premiumExpertsResponse != null) {
                showEmptyState(
                    isEmptyResponse = false,
                    isReasonSearch = false
                )
                addResponseDataToPsychicListAndUpdateListAdapter(BaseActivity.premiumExpertsResponse!!)
            } else {
                showEmptyState(
                    isEmptyResponse = true,
                    isReasonSearch = false
                )
            }

            if (binding!!.advisorSwipe.isRefreshing) {
                binding!!.advisorSwipe.isRefreshing = false
            }
        } else {
            if (isNetworkAvailable(activityInstance)) {
                showPsychicInfoBanner()
                showNoInternetState(showErrorContent = false)

                currentPage = 1

                // The fetch is not awaited; loadPsychicCards runs while it is still in flight.
                lifecycleScope.launch {
                    fetchCategoryData(this@PsychicFragment)
                }
                loadPsychicCards()
            } else {
                showNoInternetState(showErrorContent = true)
            }
        }
    }

    /**
     * Rebuilds both sort-position maps from the filter keys, restores displayItems from
     * cachedExperts only when asked, clears the selected filter option and the filter dot, and
     * shows the list. A failure while rebuilding the maps, such as a missing context, returns
     * before anything else is reset.
     */
    fun resetFilters(isFilterApplied: Boolean) {
        //reset all sorting
        try {
            cardPositionMap.clear()
            AppController.getInstance().sortingPositionMap.clear()

            cardPositionMap.putAll(FilterUtils(requireContext()).filterMap.mapValues { "" })
            AppController.getInstance().sortingPositionMap.putAll(cardPositionMap)

        } catch (e: Exception) {
            e.printStackTrace()
            return
        }

        //reset all filters
        if (isFilterApplied) {
            try {
                displayItems.clear()
                displayItems.addAll(cachedExperts)
            } catch (e: Exception) {
                e.printStackTrace()
                return
            }
        }

        try {
            // selectedPosition is static on FilterOptionAdapter, so this resets it for every
            // instance.
            FilterOptionAdapter.selectedPosition = -1

            activityInstance.setFilterDotVisible(false)

            showEmptyState(
                isEmptyResponse = false,
                isReasonSearch = false
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Labels the source Chat, Video or Call from the feature type; audio call counts as Call.
     */
    fun trackSortingEvent(sortingType: String, sortingName: String) {
        val source = if (expertFeatureType == ExpertFeatureEnum.CHAT.value) "Chat"
        else if (expertFeatureType == ExpertFeatureEnum.VIDEO.value) "Video" else "Call"
        if (activityInstance.cleverTapTrackingEvent != null) {
            try {
                val eventParam = hashMapOf("Type" to sortingType, "Name" to sortingName, "Source" to source)

                CleverTapRelated(activityInstance).trackEvent("Sorting On List", eventParam)
            } catch (e: java.lang.Exception) {
                e.message
            }
        }
    }

    /**
     * Hides the filter and sort layouts in either branch.
     */
    fun hideFilterViews(isVideoFeatureType: Boolean) {
        if (isVideoFeatureType && expertFeatureType != ExpertFeatureEnum.VIDEO.value) {
            binding!!.root.findViewById<View>(R.id.filter_layout)?.visibility = View.GONE
            binding!!.root.findViewById<View>(R.id.sort_layout)?.visibility = View.GONE
        } else {
            binding!!.root.findViewById<View>(R.id.filter_layout)?.visibility = View.GONE
            binding!!.root.findViewById<View>(R.id.sort_layout)?.visibility = View.GONE
        }
    }

    /**
     * Checks whether the free offer list item should be shown or not
     */
    fun canShowFreeOffer(): Boolean {
        // Same condition as isOfferSheet in setupBottomSheet; a logged-out user never gets the
        // free offer.
        if (Constants.previousOfferType == OfferType.FreeWizardAIOffer.value ||

            (Constants.previousOfferType == OfferType.FreeExpertWithWizardAIOffer.value &&
            !UtilsKotlin.isShowFreeExpertsInList(activityInstance) &&
            expertFeatureType == ExpertFeatureEnum.CHAT.value))

            return activityInstance.isLoggedIn
        else return false
    }

    fun updateListOnUiThread(isFromSortingFilter: Boolean) {
        // Views may only be changed on the main thread, so the update is posted there: the
        // wait-list sheet is rebuilt from the stored queue (its state set when asked).
        activityInstance.runOnUiThread(app.callbacks2.PsychicWaitListRunnable(0, this, isFromSortingFilter))
    }

    /**
     * The image path is cdnPrefix + listTitle + ep, and the cost text is the currency symbol plus
     * the formatted rate, 0 when crt is null. position carries the operation type from
     * onItemSelected into the dialog and its listener.
     */
    fun showDialogForStartLowPriceCOfferChat(items: Items, position: Int) {
        val expertImage = (cdnPrefix + listTitle + items.ep)
        val expertCost = requireActivity().resources.getString(
            R.string.charges_min,
            Utils.getCurrencySymbol() + StringUtils.formatPrice(requireActivity(), items.crt ?: 0.0)
        )
        val dialog = CustomLowOfferPriceStartDialog(
            requireActivity(),
            items.edn, expertImage, expertCost, position, LowPriceOfferChatDialogListener(this,
                items, position)
        )
        dialog.showDialog()
    }

    /**
     * Shows the info bar only when its preference is set; unless the user folded it before, the
     * dropdown is folded one second later through collapsePsychicInfo.
     */
    fun showPsychicInfoBanner() {
        val showInfoBanner = sharedPrefUtil?.getGenericBoolean("show_psychic_list_info")
        val isUserCollapsed = sharedPrefUtil?.getGenericBoolean("is_user_collapse_psychic_info")

        if (showInfoBanner == true) {
            binding?.llInfo?.visibility = View.VISIBLE
            if (!isUserCollapsed!!) {
                Handler().postDelayed({
                    collapsePsychicInfo()
                }, 1000L)
            }
        } else {
            binding?.llInfo?.visibility = View.GONE
        }
    }

    /**
     * Holds a group inside startIndex..endIndex in shuffledGrpTurnWiserExperts, counting with
     * listOffset; when the count reaches the range length, all held experts go to expertList in
     * group order and the holder is emptied. Example: range 2..4 holds groups 2 and 3 and flushes
     * at group 4. Returns true for any group in range, flushed or not, and reorders nothing
     * itself.
     */
    fun <T : Items?> collectShuffledGroups(
        groupIndex: Int,
        startIndex: Int,
        endIndex: Int,
        filteredExperts: ArrayList<T>,
        shuffledGrpTurnWiserExperts: ArrayList<T>,
        expertList: ArrayList<T>
    ): Boolean {
        if (groupIndex >= startIndex && groupIndex <= endIndex) {
            shuffledGrpTurnWiserExperts.addAll(filteredExperts)
            listOffset++
            if (listOffset == endIndex - startIndex + 1) {
                AppController.getInstance().logger.writeLog(
                    logTag,
                    "Groups shuffled with index $startIndex and $endIndex"
                )
                expertList.addAll(shuffledGrpTurnWiserExperts.toMutableList())
                listOffset = 0
                shuffledGrpTurnWiserExperts.clear()
            }
            return true
        }
        return false
    }


    /**
     * Ordering used when no groups apply. It appends to displayItems without clearing, after
     * dropping blocked experts (a null entry throws): free-offer experts first when the offer is
     * free, then online experts with gno 2 and then the other online ones, each block by podr
     * descending, then busy and unavailable experts together, by podr descending. Some busy and
     * unavailable experts may then be injected among the top rows.
     */
    private fun shufflePsychicList() {
        AppController.getInstance().logger!!.writeLog(logTag, "Before shuffle dataPsychicCardListAsync size is: ${allExperts.size}")
        val tempPsychicList = allExperts.toMutableList()


        // Blocked psychics are left out of the list
        val blkList: MutableList<Items?> = arrayListOf()
        tempPsychicList.forEach {

            if (it!!.isblk == true) {
                blkList.add(it)
            }
        }
        tempPsychicList.removeAll(blkList)

        // Online psychics come first
        val finalList: MutableList<Items?> = arrayListOf()
        tempPsychicList.forEach {

            if (it!!.ost == PsyOnlineStatus.Online.value) {
                finalList.add(it)
            }
        }

        val isFreeOfferAvailed = UtilsKotlin.isCurrentOfferTypeFree()
        AppController.getInstance().logger!!.writeLog(logTag, "isFreeOfferAvailed: ${(!isFreeOfferAvailed)}")
        if (isFreeOfferAvailed) {
            val free_experts: MutableList<Items?> = arrayListOf()
            val pureFreeItemsList: ArrayList<Items?> = arrayListOf()
            val pureFreeOfferItemsList: ArrayList<Items?> = arrayListOf()
            val free_items: MutableList<Items?> = arrayListOf()
            finalList.forEach {
                if (it!!.fme == 1) {
                    free_items.add(it)
                }
            }
            // Marks up to Constants.maxRetryCount online experts with fme 1 as free, in list
            // order.
            for(i in free_items.indices){
                if(free_experts.size == Constants.maxRetryCount){
                    break
                }
                free_items[i]!!.ifree = 1
                pureFreeItemsList.add(free_items[i])
                free_experts.add(free_items[i])
            }
            if (finalList.containsAll(pureFreeItemsList)) {
                finalList.removeAll(pureFreeItemsList)
            }
            if(free_experts.size < Constants.maxRetryCount) {
                val pure_free_special_offer_items: MutableList<Items?> = arrayListOf()
                finalList.forEach {
                    if (it!!.fme == 1) {
                        pure_free_special_offer_items.add(it)
                    }
                }
                for(i in pure_free_special_offer_items.indices){
                    if(free_experts.size == Constants.maxRetryCount){
                        break
                    }
                    pure_free_special_offer_items[i]!!.ifree = 1
                    pureFreeOfferItemsList.add(pure_free_special_offer_items[i])
                    free_experts.add(pure_free_special_offer_items[i])
                }
                if(finalList.containsAll(pureFreeOfferItemsList)){
                    finalList.removeAll(pureFreeOfferItemsList)
                }
            }
            // sorted free Items first
            if(free_experts.size > 1) {
                    // Stable sort, so experts with equal fme keep their order.
                    free_experts.sortByDescending {
                        it!!.fme}
            }
            dataPsychicCardListAsync.addAll(free_experts)
        }


        // Experts with gno 2 come next, sorted by podr high to low.
        val task_experts: MutableList<Items?> = arrayListOf()
        finalList.forEach {
            if (it!!.gno == 2) {
                task_experts.add(it)
            }
        }
        if (task_experts.size > 1) {
            task_experts.sortByDescending { it!!.podr }
        }
        dataPsychicCardListAsync.addAll(task_experts)
        if (finalList.containsAll(task_experts)) {
            finalList.removeAll(task_experts)
        }


        // Remaining online psychics
        if (finalList.size > 1) {
            finalList.sortByDescending { it!!.podr  }
        }
        dataPsychicCardListAsync.addAll(finalList)

        // Busy and offline psychics follow the online ones
        tempPsychicList.removeAll { it!!.ost == PsyOnlineStatus.Online.value }
        // Every expert not online follows, busy and unavailable sorted together by podr.
        if (tempPsychicList.size > 1) {
            tempPsychicList.sortByDescending { it!!.podr }
        }
        dataPsychicCardListAsync.addAll(tempPsychicList)

        AppController.getInstance().logger!!.writeLog(logTag, "After shuffle dataPsychicCardListAsync size is: ${dataPsychicCardListAsync.size}")

        // Method to inject Busy and Offline experts in between

        if(sharedPrefUtil!!.getGenericBoolean("expert_inject_in_list")) {
            val expertInjectSetting = sharedPrefUtil!!.getGenericString("expert_inject_min_max_limit")!!

            if(expertInjectSetting.isNotEmpty()){
                // Setting has the form "min-max"
                val minMax = expertInjectSetting.split("-")
                // The setting must hold a dash, or minMax[1] throws, and Random.nextInt below
                // needs min below max.
                val min = minMax[0].toInt()
                val max = minMax[1].toInt()
                val injectCount =  sharedPrefUtil!!.getGenericInt("expert_inject_count")
                // Half the inject count, rounded down, comes from busy experts and unavailable
                // ones fill the rest; fewer are injected when either pool runs short. Example:
                // count 5 with only 1 busy expert takes 1 busy and up to 4 unavailable.
                val halfCount = injectCount / 2

                val busy_experts: MutableList<Items?> = arrayListOf()
                val offline_experts: MutableList<Items?> = arrayListOf()
                dataPsychicCardListAsync.forEach {
                    if (it?.ost == PsyOnlineStatus.Busy.value) {
                        busy_experts.add(it)
                    }
                }
                dataPsychicCardListAsync.forEach {
                    if (it?.ost == PsyOnlineStatus.Unavailable.value) {
                        offline_experts.add(it)
                    }
                }
                val totalBusyExperts = busy_experts.size
                val totalOfflineExperts = offline_experts.size

                if (totalBusyExperts != 0 || totalOfflineExperts != 0) {
                    val injectExpertsList = ArrayList<Items?>()
                    if (totalBusyExperts >= halfCount) {
                        injectExpertsList.addAll(busy_experts.take(halfCount))
                    } else {
                        injectExpertsList.addAll(busy_experts.take(totalBusyExperts))
                    }

                    val remainingInjectionCount = injectCount - injectExpertsList.size
                    if (totalOfflineExperts >= remainingInjectionCount) {
                        injectExpertsList.addAll(offline_experts.take(remainingInjectionCount))
                    } else {
                        injectExpertsList.addAll(offline_experts.take(totalOfflineExperts))
                    }
                    // Shuffle before injecting at random positions
                    injectExpertsList.shuffle()

                    // The target is index times a random number in [min, max) plus max. Example:
                    // min 3 and max 6 put the first expert at 6 and the second at 9, 10 or 11. A
                    // target past the end leaves that expert in place; each move removes the
                    // expert first, shifting later rows up.
                    injectExpertsList.forEachIndexed { index, model ->
                        val injectionPosition = ((index * Random.nextInt(min, max)) + max)
                        if (injectionPosition < dataPsychicCardListAsync.size) {
                            dataPsychicCardListAsync.remove(model)
                            dataPsychicCardListAsync.add(injectionPosition, injectExpertsList[index])

                            AppController.getInstance().logger!!.writeDebugLog(logTag, "expert injected at position :$injectionPosition psychic id:  ${dataPsychicCardListAsync[index]?.eid}")
                        }
                    }

                    AppController.getInstance().logger!!.writeLog(logTag, "After injecting dataPsychicCardListAsync size is: ${dataPsychicCardListAsync.size}")
                }
            }
        }


        }

    /**
     * Opens the detail screen for result 854 with id, category, free flag, low-price flag and
     * rate, JSON and feature type; the expert is also kept in psyModelCard and under psy_module
     * for the chat onActivityResult may start.
     */
    override fun onItemCardClick (value: Items) {
        psyModelCard = value
        AppPref.putStringPref(activityInstance,"psy_module", Gson().toJson(psyModelCard))

        try {
            AppController.getInstance().logger!!.writeReleaseLog(logTag, "Astrologer detail clicked: $psyModelCard.eid")
        } catch (e: Exception) {
            e.message
        }
        val intent = Intent(activityInstance, PsyDetailActivity::class.java)
        intent.putExtra("psy_id", psyModelCard.eid)
        intent.putExtra("cat_id", psyModelCard.ctid)
        intent.putExtra("is_free_minute_eligible", psyModelCard.ifree)
        intent.putExtra("low_price_applied", psyModelCard.isLowPriceApplied)
        intent.putExtra("low_price_offer_rate", psyModelCard.tmpOfferPrice)
        intent.putExtra("psychic_model", Gson().toJson(psyModelCard))
        intent.putExtra("expertFeatureType", expertFeatureType)
        startActivityForResult(intent, 854)
    }

    /**
     * Rebuilds bannerQuestions from the shared view model's categories for catId, keeping the
     * questions in the user's culture, where any culture other than HI_IN counts as EN_US. A new
     * pager adapter is set on each call; the dots show only with more than one question, and the
     * pager moves to currentPage once the posted task runs. Errors are printed.
     */
    fun loadCategoryBanners(catId: Int, banner: String) {
        try {
            bannerQuestions.clear()

        var culture = sharedPrefUtil?.getGenericInt("CULTURE_CODE")
            val blInternetConnectivity = isNetworkAvailable(activityInstance)
            handleNetworkState(blInternetConnectivity)

        val tempQuestions: ArrayList<CdnCategoryBannerModel.Category.Question> = arrayListOf()
        if ((culture == null) || (culture != Culture.HI_IN.value)) {
            culture = Culture.EN_US.value
        }
        psychicFragmentViewModel.data.value?.categories?.filter { category ->
            category.catid == catId
        }?.forEach { category ->
            val categoryQuestion: ArrayList<CdnCategoryBannerModel.Category.Question> = arrayListOf()
            category.questions.filter {
                it.cut == culture
            }.forEach { question ->
                categoryQuestion.add(question)

            }
            tempQuestions.addAll(categoryQuestion)
        }

            bannerQuestions.addAll(tempQuestions)

            bannerPagerAdapter = CategoryBannerPagerAdapter(requireActivity(), categoryId, bannerQuestions, banner)
            binding?.viewPagerCategoryBanners?.adapter = bannerPagerAdapter
            binding?.viewPagerCategoryBanners?.let { categoryBanners ->
                if (bannerQuestions.size > 1) {
                    binding?.dotsIndicator?.visibility = View.VISIBLE
                } else {
                    binding?.dotsIndicator?.visibility = View.GONE
                }
                binding?.dotsIndicator?.setViewPager(categoryBanners)
            }
            bannerPagerAdapter.bannerImage = banner
        bannerPagerAdapter.notifyDataSetChanged()

            Handler().post {
                binding?.viewPagerCategoryBanners?.currentItem = currentPage
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Launches the customer offer update without waiting, then decides whether offers must be
     * reloaded first: the time since Constants.lastAutoPaymentTime, on the UTC-adjusted clock, is
     * compared with OFFER_RELOAD_TIME_ON_LIST seconds. Example: a 60-second setting with 45000 ms
     * elapsed and an active offer loads the list at once; past 60 seconds, or with no active
     * offer, offers load first and the list after.
     */
    private fun updateCustomerOfferDataAndLoadPsychicList() {
        if (activity != null) {
            activityInstance.lifecycleScope.launch {
                updateCustomerOfferDataAndLoadPsychicList1()
            }

            val previousTime = Constants.lastAutoPaymentTime
            val remainingDuration = AppController.pendingCount

            val currentTime = System.currentTimeMillis()
            AppController.getInstance().logger!!.writeLog(logTag,"timeDifferenceFromUTC1: ${Constants.timeDifferenceFromUTC}")
            // A zero offset is read from TinyDB and then kept in Constants.
            if (Constants.timeDifferenceFromUTC == 0L) {
                Constants.timeDifferenceFromUTC = TinyDB(context).getLong("time_difference_from_utc")
            }
            AppController.getInstance().logger!!.writeLog(logTag,"timeDifferenceFromUTC2: ${Constants.timeDifferenceFromUTC}")
            val timeDiffOfStatusUpdate = (currentTime + Constants.timeDifferenceFromUTC) - previousTime
            // The 60-second default applies only without a preferences wrapper; a stored 0 makes
            // any positive elapsed time reload the offers.
            val offerReloadTimeOnList = sharedPrefUtil?.getGenericInt("OFFER_RELOAD_TIME_ON_LIST") ?: 60
            val blSendRequestOnTabSwitch = timeDiffOfStatusUpdate > offerReloadTimeOnList * 1000
            AppController.getInstance().logger!!.writeLog(logTag,"blSendRequestOnTabSwitch: $blSendRequestOnTabSwitch")

            if (Constants.activeOfferModel != null && !blSendRequestOnTabSwitch) {
                AppController.getInstance().logger!!.writeLog(logTag,"offer data available already so load list")

                if (isNetworkAvailable(activityInstance)) {
                    showNoInternetState(false)
                    loadPsychicCards()
                } else {
                    showNoInternetState(true)
                }

            } else {
                psychicViewModel.customerOfferLoader.loadOffers {
                    if (isNetworkAvailable(activityInstance)) {
                        showNoInternetState(false)
                        loadPsychicCards()
                    } else {
                        showNoInternetState(true)
                    }
                }
            }
        }
    }


    /**
     * When the feature type allows the chat offer, the offer is not yet redeemed and an active
     * offer exists, the offer preferences get its type, minutes, the given free-expert count, the
     * feature and the customer's age in years; in every other case they are reset with zeros. A
     * missing preferences wrapper counts as redeemed.
     */
    private fun startOfferRedeem(offerType: Int) {
        val isOfferRedeemed = sharedPrefUtil?.getGenericBoolean("isofer_reedemed") ?: true
        AppController.getInstance().logger!!.writeLog(logTag,"isOfferRedeemed: $isOfferRedeemed")
        val isOfferAvailableForFeatureType = UtilsKotlin.isFeatureAllowed(expertFeatureType, Constants.expertFeatureTypeChat)
        AppController.getInstance().logger!!.writeLog(logTag, "isOfferAvailableForFeatureType: ${(isOfferAvailableForFeatureType)}")
        if (isOfferAvailableForFeatureType) {
            if (isOfferRedeemed.not()) {
                Constants.activeOfferModel?.let {
                    UtilsKotlin.updateOfferPrefs(
                        activityInstance,
                        false,
                        it.offerType ?: OfferType.None.value,
                        it.offerMinutes ?: 0,
                        offerType,
                        expertFeatureType,
                        psychicViewModel.recentCustomerPreferenceAge?.let { getYearsSince(it) }
                    )
                    return
                }
            }
        }
        UtilsKotlin.updateOfferPrefs(
            activityInstance,
            true,
            0,
            0,
            0,
            expertFeatureType,
            psychicViewModel.recentCustomerPreferenceAge?.let { getYearsSince(it) }
        )
    }

    /**
     * Like onInitiateVideo, but a logged-in user reaches the chat intake only through
     * UtilsKotlin.checkHappyHourThen: its first lambda opens the intake, its second reloads the
     * list.
     */
    override fun onInitiateChat(value: Items) {
        if (bottomSheetDialog != null && bottomSheetDialog!!.isShowing) {
            this.bottomSheetDialog?.dismiss()
            callFirebaseUtil.removeAllListeners()
        }
        Gson().toJson(value)
        this.selectedItem = value
        psyModelCard = value
        AppPref.putStringPref(activityInstance, "psy_module", Gson().toJson(psyModelCard))
        if (this.activityInstance.userInfo == null) {
            val loginIntent = TarotUtils.getLoginIntent(requireActivity())
            loginIntent.putExtra("psy_model", Gson().toJson(psyModelCard))
            startActivity(loginIntent)
            return
        }
        val requireActivity = requireActivity()
        UtilsKotlin.checkHappyHourThen(
            requireActivity, value, {
                navigateToChatScreen(value)
            }, {
                getExpertChatRates()
            }
        )
    }

    /**
     * setting up bottom sheet
     */
    fun setupBottomSheet() {
        // A non-empty session queue takes priority: the queue view is updated and no sheet is set
        // up.
        if (activityInstance.isLoggedIn && (activityInstance.userSessionQueueHelper != null && activityInstance.userInfo != null && !activityInstance.userSessionQueueHelper!!.getSessionQueue().isEmpty())) {
            updateSessionQueue()
            return
        }
        if (binding != null && activity != null) {
            // 4 is STATE_COLLAPSED: the previous sheet is folded before its behavior is replaced
            // below.
            bottomSheetBehavior?.state = 4
            // The offer sheet is only shown expanded to logged in users
            val isOfferSheet = (Constants.previousOfferType == OfferType.FreeWizardAIOffer.value ||
                    (Constants.previousOfferType == OfferType.FreeExpertWithWizardAIOffer.value &&
                            !UtilsKotlin.isShowFreeExpertsInList(activityInstance) &&
                            expertFeatureType == ExpertFeatureEnum.CHAT.value)) && activityInstance.isLoggedIn
            // The free-offer sheet replaces the connect sheet under the same condition as
            // canShowFreeOffer.
            val bottomSheetLayout: ConstraintLayout = if (isOfferSheet) {
                binding!!.connectFreeExpertBottomSheet.offerBottomSheet
            } else {
                binding!!.connectExpertBottomSheet.psyBottomSheet
            }
            val layoutChat: AppCompatTextView = binding!!.connectExpertBottomSheet.layoutChat
            if (expertFeatureType == ExpertFeatureType.CHAT.value) {
                layoutChat.text = resources.getString(R.string.view_our_top_experts)
            } else if (expertFeatureType == ExpertFeatureEnum.VIDEO.value) {
                layoutChat.text = resources.getString(R.string.video_now)
            } else {
                layoutChat.text = resources.getString(R.string.psy_lets_call)
            }
            layoutChat.setOnClickListener {
                onBrowsePsychicClicked()
            }
            binding!!.connectFreeExpertBottomSheet.tvNext.setOnClickListener {
                onReferPsychicClicked()
            }
            bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetLayout)
            // The sheet cannot be hidden while the free offer shows; 3 is STATE_EXPANDED and opens
            // the offer sheet.
            bottomSheetBehavior!!.isHideable = !canShowFreeOffer()
            bottomSheetBehavior!!.setHideable(!canShowFreeOffer())
            if (isOfferSheet) {
                bottomSheetBehavior!!.state = 3
            }
        }
    }

    /*
    // add data from api into list here
    */
    fun addResponseDataToPsychicListAndUpdateListAdapter(topExpertsResponse: GetPsychicCardListAsyncResponse) {
        // The response pipeline: clears the old lists, undoes happy-hour pricing left on reused
        // items, stores config and shared copies of the response, builds allExperts, applies
        // happy-hour pricing, runs the ordering path for the feature and category, applies
        // free-offer rules, then builds the adapter and its values. An empty response shows the
        // empty state and stops before the adapter is touched.
        if (!allExperts.isEmpty()) {
            allExperts.clear()
        }
        if (!displayedItems.isEmpty()) {
            // Listeners are dropped only when there was a list to drop them from.
            firebaseDatabaseUtil.removeAllListeners()
            displayedItems.clear()
        }
        try {
            if (topExpertsResponse.card.items.isEmpty()) {
                showEmptyState(true, false)
                return
            }
            showEmptyState(false, false)
            // Low-price flags are cleared so applyFiltersToExpertList decides them afresh.
            for (items in topExpertsResponse.card.items.filter { it: Items -> it.isLowPriceApplied }) {
                items.isLowPriceApplied = false
            }
            // Items still flagged in happy hour come from an earlier pass over the same objects,
            // as when a stored response is handled again; their crt is restored from the deal rate
            // saved then, so the discount below is not applied twice. Example: 100 at 10 percent
            // became 90; it returns to 100 and becomes 90 again, not 81.
            topExpertsResponse.card.items.filter { it: Items -> it.isInHappyHour }
                .forEach { moreExperts: Items ->
                    if (expertFeatureType == ExpertFeatureEnum.CHAT.value) {
                        moreExperts.crt = moreExperts.happyHourChatDealChargeRate
                    } else if (expertFeatureType == ExpertFeatureEnum.CALL.value || expertFeatureType == ExpertFeatureEnum.AUDIOCALL.value) {
                        moreExperts.crt = moreExperts.happyHourCallDealChargeRate
                    } else if (expertFeatureType == ExpertFeatureEnum.VIDEO.value) {
                        moreExperts.crt = moreExperts.happyHourVideoCallDealChargeRate
                    }
                    moreExperts.resetEndTimeStamp()
                    moreExperts.rateChanged = false
                    moreExperts.isInHappyHour = false
                }
            // Only page 1 refreshes the config; chat also stores the response in BaseActivity.
            if (currentPage == 1) {
                this.appConfig = topExpertsResponse.config
                AppController.getInstance().config = topExpertsResponse.config
                if (expertFeatureType == ExpertFeatureType.CHAT.value) {
                    topExpertsResponse.also {
                        BaseActivity.topExpertsResponse = topExpertsResponse
                    }
                }
            }
            try {
                // For calls outside country code IN only experts with use true stay; the
                // response's own list is replaced, so stored copies of this response see the
                // trimmed list too.
                if (expertFeatureType == ExpertFeatureEnum.AUDIOCALL.value || expertFeatureType == ExpertFeatureEnum.CALL.value) {
                    if (sharedPrefUtil?.getGenericString("COUNTRY_CODE") != "IN") {
                        val useExpertsList =
                            topExpertsResponse.card.items.filter { it.use == true }
                        topExpertsResponse.card.items = useExpertsList
                    }
                }
                // Category 0 stores the response both as the premium and as the all-experts
                // response that setFilterEnabled and refreshPsychicList reuse.
                if (this.categoryId == 0) {
                    BaseActivity.premiumExpertsResponse = topExpertsResponse
                    BaseActivity.allExpertsResponse = topExpertsResponse
                }
                // The premium list works on clones, so pricing changes below do not touch the
                // response's items.
                if (this.categoryId == Constants.noExpertId) {
                    val premiumItems = ArrayList<Items>()
                    BaseActivity.premiumDataPsychicCardListAsync = premiumItems
                    for (premiumExpertCardDataItem in topExpertsResponse.card.items) {
                        val clonedPsyItem = premiumExpertCardDataItem.clone()
                        premiumItems.add(clonedPsyItem)
                    }
                }
                // A null ucr or usdToInr throws here; the catch keeps the rest of the pipeline
                // running.
                AppPref.putFloatPref(
                    requireActivity(),
                    "config_ucr",
                    topExpertsResponse.config.ucr!!
                )
                AppPref.putIntPref(
                    requireActivity(),
                    topExpertsResponse.config.usdToInr!!.roundToInt(),
                    "usd_to_inr"
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (this.categoryId == Constants.noExpertId) {
                allExperts.clear()
                allExperts.addAll(BaseActivity.premiumDataPsychicCardListAsync ?: ArrayList())
            } else {
                allExperts.addAll(topExpertsResponse.card.items)
                if (this.categoryId != 0) {
                    filterExpertsByCategory()
                }
            }
            // Every item filterActiveItems returns is flagged as in happy hour: its current rate
            // is saved as the deal rate for the feature, then lowered by happyHourDiscount
            // percent, or left as is when that is null. Example: 99.5 at 10 percent gives 89.55,
            // rounded up to 90 when currencyId is 1.
            for (items2 in filterActiveItems(activityInstance, this.allExperts)) {
                if (items2 != null) {
                    if (expertFeatureType == ExpertFeatureEnum.CHAT.value) {
                        items2.happyHourChatDealChargeRate = items2.crt ?: 0.0
                    } else if (expertFeatureType != ExpertFeatureEnum.CALL.value && expertFeatureType != ExpertFeatureEnum.AUDIOCALL.value) {
                        if (expertFeatureType == ExpertFeatureEnum.VIDEO.value) {
                            items2.happyHourVideoCallDealChargeRate = items2.crt ?: 0.0
                        }
                    } else {
                        items2.happyHourCallDealChargeRate = items2.crt ?: 0.0
                    }
                    items2.rateChanged = true
                    val crt = items2.crt ?: 0.0
                    items2.crt = if (activityInstance.currencyId == 1) {
                        Math.ceil(
                            crt - crt * (items2.happyHourDiscount
                                ?: 0.0) / 100
                        )
                    } else {
                        crt - crt * (items2.happyHourDiscount
                            ?: 0.0) / 100
                    }
                    items2.isInHappyHour = true
                }
            }
            // Low-price or no offer resets the offer preferences with a count of 0 before
            // ordering.
            if (Constants.previousOfferType == OfferType.LowPriceOffer.value || Constants.previousOfferType == OfferType.None.value) {
                startOfferRedeem(0)
            }
            val expertListGroups = AppController.getInstance().expertListGroups
            AppController.getInstance().logger.writeLog(this.logTag, "" + Gson().toJson(expertListGroups))
            // settings is used as non-null below. Last-session ids load only for a logged-in user
            // who has taken a session and a positive inject count.
            if (expertListGroups.settings != null) {
                if (expertListGroups.settings.lastSessionInjectCount > 0 && AppPref.getBooleanPref(
                        context,
                        "is_logged_in"
                    ) && topExpertsResponse.config.isSessionTaken ?: false
                ) {
                    loadLastSessionExpertIds(expertListGroups.settings.lastSessionInjectCount)
                }
                Constants.cashbackCount = expertListGroups.settings.freebatchcount
                Constants.rechargeCount = expertListGroups.settings.lpobatchcount
            }
            // Video uses vgroups, the premium category pgroups and the rest groups; each falls
            // back to shufflePsychicList when its groups are absent.
            if (expertFeatureType == ExpertFeatureEnum.VIDEO.value) {
                if (expertListGroups.vgroups != null) {
                    rearrangePsychicListAsPerClientRules_Video(expertListGroups.vgroups, false)
                } else {
                    shufflePsychicList()
                }
            } else if (categoryId == Constants.noExpertId) {
                if (expertListGroups.pgroups != null) {
                    rearrangePsychicListAsPerClientRules_Video(expertListGroups.pgroups, true)
                } else {
                    shufflePsychicList()
                }
            } else if (expertListGroups.groups != null) {
                AppController.getInstance().logger.writeLog(this.logTag, "GroupCheck : normalGroup")
                rearrangePsychicListAsPerClientRules()
            } else {
                shufflePsychicList()
            }
            // Free offers are recorded with the number of free experts the ordering marked.
            if (UtilsKotlin.isOfferTypeFree(Constants.previousOfferType)) {
                startOfferRedeem(displayedItems.filter { it.ifree == 1 }.size)
            }
            // When free experts are not to be shown, every ifree flag is cleared, so no card is
            // free.
            if (!UtilsKotlin.isShowFreeExpertsInList(this.activityInstance)) {
                for (psychic in this.displayedItems) {
                    psychic?.ifree = 0
                }
            }
            // Free and low-price experts drop happy hour: their rate returns to the saved deal
            // rate, and rateChanged stays set for the low-price ones.
            val iterator = displayedItems.filter {
                it != null && it.isInHappyHour && (it.ifree == 1 || it.isLowPriceApplied)
            }.iterator()
            while (iterator.hasNext()) {
                iterator.next().also { psychic2: Items? ->
                    if (psychic2 != null) {
                        psychic2.isInHappyHour = false
                        if (!psychic2.isLowPriceApplied) {
                            psychic2.rateChanged = false
                        }
                        when (expertFeatureType) {
                            ExpertFeatureEnum.CHAT.value -> {
                                psychic2.crt = psychic2.happyHourChatDealChargeRate
                            }

                            ExpertFeatureEnum.CALL.value, ExpertFeatureEnum.AUDIOCALL.value -> {
                                psychic2.crt = psychic2.happyHourCallDealChargeRate
                            }

                            ExpertFeatureEnum.VIDEO.value -> {
                                psychic2.crt = psychic2.happyHourVideoCallDealChargeRate
                            }
                        }
                    }
                }
            }
            // The adapter comes first so populateCardList fills values for a bound list; the
            // config then goes to the adapter.
            setupAdapters()
            populateCardList(topExpertsResponse)
            updateAdapterSettings(topExpertsResponse)
            if (displayedItems.isEmpty()) {
                showEmptyState(true, false)
            } else {
                showEmptyState(false, false)
            }
        } catch (e2: Exception) {
            e2.printStackTrace()
        }
        runBlocking {
        }
        try {
            // For this offer type the sheet is built after each load, since onResume skips it.
            if (Constants.previousOfferType == OfferType.FreeExpertWithWizardAIOffer.value) {
                setupBottomSheet()
            }
        } catch (e3: Exception) {
            e3.printStackTrace()
        }
    }

    fun sortFinalListAsPerFilterParams() {
        // Reads the selected options from AppController.expertGroupsMap (throws when null) and
        // sorts or filters displayItems in place; keys are matched against the localized sort_by
        // and language strings.
        val filterMap = AppController.getInstance()
            .expertGroupsMap!!
        var isSortedAlready = false
        var isFilterApplied = false
        for ((key, value) in filterMap) {
            if (key == context?.resources?.getString(R.string.sort_by)) {
                var sortByPopularity = false
                var sortByExperience = false
                var sortByLowToHigh = true
                var sortByOption = false
                var sortByRating = false
                var sortByReviews = false
                // Options 1 to 7 set flags, and only one sort runs, chosen in the order
                // popularity, experience, price, rating, reviews. sortByLowToHigh starts true and
                // then sorts descending; options 3 and 5 clear it for ascending. Example: option 2
                // sorts experience high to low, option 3 low to high. Unknown ids count as a
                // filter without sorting.
                for (model in value) {
                    if (model.isChecked) {
                        when (model.optionId) {
                            // popularity
                            1 -> {
                                trackSortingEvent("", "Popularity")
                                isFilterApplied = true
                                sortByPopularity = true
                            }

                            // experience, high to low
                            2 -> {
                                trackSortingEvent(
                                    "High to Low",
                                    "Experience"
                                )
                                isFilterApplied = true
                                sortByExperience = true
                            }

                            // experience, low to high
                            3 -> {
                                trackSortingEvent(
                                    "Low to High",
                                    "Experience"
                                )
                                isFilterApplied = true
                                sortByLowToHigh = false
                                sortByExperience = true
                            }

                            // price, high to low
                            4 -> {
                                trackSortingEvent(
                                    "High to Low",
                                    "Price"
                                )
                                isFilterApplied = true
                                sortByOption = true
                            }

                            // price, low to high
                            5 -> {
                                trackSortingEvent(
                                    "Low to High",
                                    "Price"
                                )
                                isFilterApplied = true
                                sortByLowToHigh = false
                                sortByOption = true
                            }

                            // rating
                            6 -> {
                                trackSortingEvent("", "Rating")
                                isFilterApplied = true
                                sortByRating = true
                            }

                            // reviews
                            7 -> {
                                trackSortingEvent("", "Reviews")
                                isFilterApplied = true
                                sortByReviews = true
                            }

                            else -> isFilterApplied = true
                        }
                    }
                }
                if (!isSortedAlready) {
                    if (sortByPopularity) {
                        // With nullable keys, nulls come first in an ascending sort and last in a
                        // descending one.
                        displayItems.sortBy { it?.rnk }
                    } else if (sortByExperience) {
                        if (sortByLowToHigh) {
                            displayItems.sortByDescending { it?.exp }
                        } else {
                            displayItems.sortBy { it?.exp }
                        }
                    } else if (sortByOption) {
                        if (sortByLowToHigh) {
                            displayItems.sortByDescending { it?.crt }
                        } else {
                            displayItems.sortBy { it?.crt }
                        }
                    } else if (sortByRating) {
                        if (sortByLowToHigh) {
                            displayItems.sortByDescending { it?.rt }
                        } else {
                            displayItems.sortBy { it?.rt }
                        }
                    } else if (sortByReviews) {
                        displayItems.sortByDescending { it?.rcnt }
                    }
                    isSortedAlready = true
                }
            }
            if (key == context?.resources?.getString(R.string.language)) {
                val filteredList = ArrayList<Items?>()
                var selectedOptsLst =
                    value.filter { model: FilterOptionModel -> model.isChecked }
                // With no language checked the list is left as it is.
                if (selectedOptsLst.isEmpty() == false) {
                    activityInstance.isFilterDotVisible = true
                    val selectedIds =
                        selectedOptsLst.map { model -> model.optionId } // Using map to extract the option IDs
                    /**
                     * ...an expert matches when its language bit mask holds the last selected even language id (>= 2)
                     */
                    for (model in displayItems) {
                        // A null item or null lng throws here, and lng below 2 never matches.
                        val lng = model?.lng!!
                        var isMatched = false
                        if (lng >= 2) {
                            for (sLng in selectedIds) {
                                if (sLng >= 2 && sLng % 2 == 0) {
                                    // Any even selected id whose bits are all set matches; odd
                                    // ids are ignored. For example, lng 6 with selected ids
                                    // [2, 8] matches on 2.
                                    isMatched = isMatched || (lng and sLng) == sLng
                                }
                            }
                        }
                        if (isMatched) filteredList.add(model)
                    }
                    // The empty state after a language filter is the search variant, which shows
                    // the clear-filter button.
                    displayItems.clear()
                    displayItems.addAll(filteredList)
                    if (displayItems.size == 0) {
                        showEmptyState(true, true)
                    } else {
                        showEmptyState(false, true)
                    }
                    trackSortingEvent("", "Language")
                    isFilterApplied = true
                }
            }
        }
        /**
         * ...the filter dot is shown only while a sort or language option is selected
         */
        activityInstance.isFilterDotVisible = isFilterApplied
    }

    /**
     *
     * @param filter
     * @param busyExpertsList
     * Applies the group filters to the busy experts and then inserts them into displayItems
     * at unique random positions taken from the filter's rst..ren range.
     */
    fun applyFiltersToBusyExpertList(
        filter: ExpertListGroups.ExpertGroupFilters,
        busyExpertsList: ArrayList<Items?>
    ) {
        // Works on a copy of the busy list, so busyExpertsList itself is not changed; each filter
        // replaces the copy.
        var filteredList = ArrayList<Items?>()
        filteredList.addAll(busyExpertsList)

        // :::::filter::::: mip (minimum price)
        if (filter.mip != -1.0) {
            val tmpLst = ArrayList<Items?>()
            for (model in filteredList) {
                // The rate is rounded before comparing, and a null rate throws. Example: 49.5
                // rounds to 50 and passes a mip of 50.
                val fPrice = model!!.crt?.roundToInt()!!
                if (fPrice >= filter.mip) {
                    tmpLst.add(model)
                }
            }
            filteredList = tmpLst
        }

        // :::::filter::::: mxp (maximum price)
        if (filter.mxp != -1.0) {
            val tmpLst = ArrayList<Items?>()
            for (model in filteredList) {
                val fPrice = model!!.crt?.roundToInt()!!
                if (fPrice <= filter.mxp) {
                    tmpLst.add(model)
                }
            }
            filteredList = tmpLst
        }

        // :::::filter::::: rnk (ranking)
        if (filter.rnk != -1) {
            if (filter.rnk == 1) {
                filteredList.sortBy { it?.rnk }
            }
        }

        // :::::filter::::: inh (in house)
        if (filter.inh != -1) {
            val tmpLst = ArrayList<Items?>()
            for (model in filteredList) {
                if (model!!.inh == (filter.inh == 1)) {
                    tmpLst.add(model)
                }
            }
            filteredList = tmpLst
        }

        // :::::filter:::::  top, a value of 1 coming from the API is treated as 2
        if (filter.top != -1) {
            // Writing 2 back to the filter object means later passes find top already set to 2.
            if (filter.top == 1) {
                filter.top = 2
            }
            val tmpLst = ArrayList<Items?>()
            for (model in filteredList) {
                if (model!!.gno == filter.top) {
                    tmpLst.add(model)
                }
            }
            filteredList = tmpLst
        }

        // :::::filter::::: hsd (has deal)
        if (filter.hsd != -1) {
            val tmpLst = ArrayList<Items?>()
            for (model in filteredList) {
                if (model!!.hasDeal == (filter.hsd == 1)) tmpLst.add(model)
            }
            filteredList = tmpLst
        }

        // :::::filter::::: pri, priority
        if (filter.pri != -1) {
            if (filter.pri == 1) {
                filteredList.sortByDescending { it?.podr }
            }
        }

        // :::::filter::::: sfl, shuffle
        if (filter.sfl != -1) {
            if (filter.sfl == 1) {
                filteredList =
                    filteredList.shuffled() as ArrayList<Items?>
            }
        }

        // :::::filter::::: mwt, maximum waiting time
        if (filter.mwt != -1) {
            val tmpLst = ArrayList<Items?>()
            for (model in filteredList) {
                if ((model?.wt ?: 0) <= filter.mwt) {
                    tmpLst.add(model)
                }
            }
            filteredList = tmpLst
        }

        // :::::filter::::: cst, keep experts whose start chat time is at most cst
        if (filter.cst >= 1) {
            // A cst below 1 turns this filter off.
            val tmpLst = ArrayList<Items?>()
            for (model in filteredList) {
                if ((model?.startChatTime ?: 0) <= filter.cst) {
                    tmpLst.add(model)
                }
            }
            filteredList = tmpLst
        }

        // :::::filter:::::  tot ('top' experts from the list)
        val tmpLst = ArrayList<Items?>()

        /**
         * .: Applying top-limit on 'List'
         */
        if (filter.tot != -1) {
            // Keeps the first tot experts after the sorts above.
            var topLimit: Int = filter.tot
            if (topLimit > filteredList.size) topLimit = filteredList.size
            if (topLimit > 0) {
                tmpLst.addAll(filteredList.subList(0, topLimit))
                filteredList.clear() //docs: clear the 'filteredList' cause we have to keep those 'tot' experts in the same 'List'
                filteredList.addAll(tmpLst) //docs: keep only the first 'tot' experts
            }
        } // if ends -- "tot"

        /**
         * ...Apply range and create number in range then sort it in asc order
         */
        val rst: Int = filter.rst
        val ren: Int = filter.ren
        val dataSize = filteredList.size

        /******************* NUMBER RANDOM UNIQUE ARRAY WITHIN A RANGE *************************/
        val numbers = HashSet<Int>()
        // Positions are drawn until there is one distinct value per busy expert, or until every
        // integer of rst..ren is taken when the range holds fewer; the experts left over keep
        // their places. With rst > ren random() throws once any expert is left.
        while (numbers.size < minOf(dataSize, ren - rst + 1)) {
            numbers.add((rst..ren).random())
        }

        val randomList = ArrayList<Int>()
        randomList.addAll(numbers)
        randomList.sortBy { it }
        //docs: finally insert all the items at their expected position in the experts final list i.e. displayItems
        var i = 0
        val sz: Int = randomList.size
        // The i-th expert goes to the i-th smallest position; a position past the end skips its
        // expert. Example: rst 5, ren 9 and three experts drawing {5, 7, 8} put them at 5, 7 and
        // 8. Moves happen one after another, so each sees the list as the previous move left it.
        while (i < sz) {
            val position = randomList[i]
            if (position < displayItems.size) {
                val model = filteredList[i]
                // The expert came from displayItems, so its eid is found there.
                val idx = displayItems.indexOfFirst { it?.eid == model?.eid }
                //docs: delete that entry first from existing position and place it
                displayItems.removeAt(idx)
                displayItems.add(position, model)
                AppController.getInstance().logger.writeLog(
                    logTag, "Busy expert added at " + position + " position , name = " + model?.edn
                )
            } // if ends -- position population.
            i++
        } //docs: for loop ends here...
    }



    /**
     * Entry for non-null lists: it only logs isFreeOfferAvailed and isTimeWiseTakeFirst, calls the
     * nullable overload with isRecomm false and the GarlaNix flag taken from the previous offer
     * type, and drops nulls from the result. The list passed in is not changed, but its items are,
     * through ifree and low-price fields.
     */
    fun applyFiltersToExpertList(
        expertsList: ArrayList<Items>,
        filters: ExpertListGroups.ExpertGroupFilters,
        isFreeOfferAvailed: Boolean,
        isTimeWiseTakeFirst: Boolean,
        minimumRateForPriceRangeList: Double
    ): ArrayList<Items> {
        // Groups of the client rules (normal, recommended and time-wise lists) go through the
        // same filter chain; the price floor is its minimum-rate filter.
        AppController.getInstance().logger.writeLog(
            logTag, "applyFilters: isFreeOfferAvailed=$isFreeOfferAvailed isTimeWiseTakeFirst=$isTimeWiseTakeFirst"
        )
        val filtered = applyFiltersToExpertList(
            ArrayList<Items?>(expertsList),
            filters,
            false,
            Constants.previousOfferType == OfferType.GarlaNixOffer.value,
            minimumRateForPriceRangeList
        )
        return ArrayList(filtered.filterNotNull())
    }

    /**
     * The filter chain for one group. It returns a new list, never the input, but sets ifree,
     * low-price and rate fields on the items and may rewrite top on the filter. Early exits return
     * an empty list: a free offer with sfe 1 for recommendations, a GarlaNix offer with sfe 1, a
     * source list without appUtmSource, the GarlaNix flag without free_min_offer_for set to 1, or
     * a time slot the current hour misses.
     */
    @JvmName("applyFiltersToNullableExpertList")
    fun applyFiltersToExpertList(
        allExperts: ArrayList<Items?>,
        expertGroupFilters: ExpertListGroups.ExpertGroupFilters,
        isRecomm: Boolean,
        isPreviousOfferGarlaNixOffer: Boolean,
        minLowCrt: Double
    ): ArrayList<Items?> {

        var mExpertList = arrayListOf<Items?>()

        mExpertList.addAll(allExperts)

        val logTag = TAG

        var tmpCheckFre = false

        val mLowPriceList = arrayListOf<Items?>()
        var lowPriceListFromServer = arrayListOf<Items?>()

        if (UtilsKotlin.isCurrentOfferTypeFree() && expertGroupFilters.sfe == 1 && isRecomm) {
            mExpertList.clear()
            return mExpertList
        }

        if(Constants.previousOfferType == OfferType.GarlaNixOffer.value && expertGroupFilters.sfe == 1) {
            mExpertList.clear()
            return mExpertList
        }

        //filter by app source
        if (!expertGroupFilters.arrSrc.isNullOrEmpty()) {
            AppController.getInstance().logger.writeLog(logTag, "filter source array size: " + expertGroupFilters.arrSrc.size)
            AppController.getInstance().logger.writeLog(logTag, "appUtmSource: $appUtmSource")
            if (!expertGroupFilters.arrSrc.contains(appUtmSource)) {
                mExpertList.clear()
                return mExpertList
            }
        } else if (isPreviousOfferGarlaNixOffer) {
            if ((sharedPrefUtil?.getGenericInt("free_min_offer_for") ?: 0) != 1) {
                mExpertList.clear()
                return mExpertList
            }
        }

        //filter arrTmr Time
        if (expertGroupFilters.arrTmr.isNotEmpty()) {
            // Only the first slot holding a dash is checked; later slots never are. The hour is
            // taken from now plus Constants.lastSyncTime in the default time zone, plus 1, and
            // compared inclusively. Example: slot "9-17" at 8:30 gives 9 and matches; at 23:00 the
            // hour becomes 24.
            AppController.getInstance().logger.writeLog(logTag, "arrTmr array size: " + expertGroupFilters.arrTmr.size)
            //checks whether the current hour falls within the first valid time slot of arrTmr
            var isTimeMeet = false
            loop@for (currentTimeSlot in expertGroupFilters.arrTmr) {
                if(currentTimeSlot == null){
                    continue
                }
                val timeArr: Array<String> = currentTimeSlot.split("-").dropLastWhile { it.isEmpty() }.toTypedArray()
                if (timeArr.size > 1) {
                    val startTime: Int = timeArr[0].trim { it <= ' ' }.toInt()
                    val endTime: Int = timeArr[1].trim { it <= ' ' }.toInt()
                    val checkTimeStart = startTime
                    val checkTimeEnd = endTime
                    AppController.getInstance().logger.writeLog(logTag, "check meets time start time: $checkTimeStart")
                    AppController.getInstance().logger.writeLog(logTag, "check meets time end time: $checkTimeEnd")
                    // Check time
                    // Get current Calendar Date with Epoch Time
                    var timeInMillis: Long = Calendar.getInstance().getTimeInMillis()
                    AppController.getInstance().logger.writeLog(logTag, "checkMeetsTime: timeInMillis=$timeInMillis")
                    timeInMillis += Constants.lastSyncTime
                    AppController.getInstance().logger.writeLog(logTag, "checkMeetsTime: timeInMillis=$timeInMillis after adding difference")
                    // get current Hour as SimpleDateFormat value HH
                    val dateFormat = SimpleDateFormat("HH", Locale.ENGLISH)
                    // get the date from epoch time
                    // and put it in dateFormat to get hourOfDay
                    val currentTimeInHour: String = dateFormat.format(timeInMillis)
                    var currentTimeHour = currentTimeInHour.toInt()
                    currentTimeHour += 1
                    AppController.getInstance().logger.writeLog(logTag, "checkMeetsTime: currentTimeInHour=$currentTimeHour")
                    if (currentTimeHour >= checkTimeStart && currentTimeHour <= checkTimeEnd) {
                        isTimeMeet = true
                    }
                    break@loop
                }
            }
            if(!isTimeMeet){
                AppController.getInstance().logger.writeLog(logTag, "checkMeetsTime: false")
                mExpertList.clear()
                return mExpertList
            }else{
                AppController.getInstance().logger.writeLog(logTag, "checkMeetsTime: true")
                //if arrSrc contains value and current arrTmr time slot is true then return empty recommlist result
                if(expertGroupFilters.arrSrc.isNotEmpty() && expertGroupFilters.sfe == 1 && isRecomm){
                    mExpertList.clear()
                    return mExpertList
                }
            }
        }
        // Outside the premium category, low-price mode keeps experts with lprc 1 or fme 1 or -1
        // and marks the fme 1 ones free; otherwise fme filters by equality and, with sfe 1, marks
        // the fme 1 experts free. In the premium category fme only filters.
        if (categoryId != Constants.noExpertId) {
            if (Constants.previousOfferType == OfferType.LowPriceOffer.value) {
                //remove items if it doesn't have low_price_parameters with it due to perform this filter with categoryId
                mExpertList = arrayListOf(*(mExpertList.filter {
                    (it?.lprc == 1 || it?.fme ==1 || it?.fme == -1) }
                        .toTypedArray()))
                for (item in mExpertList) {
                    if(item?.fme == 1){
                        item.ifree = 1
                        mLowPriceList.add(item)
                        tmpCheckFre = true
                    }
                }
            } else if (expertGroupFilters.fme != -1) {
                mExpertList = arrayListOf(*(mExpertList.filter { it!!.fme == expertGroupFilters.fme }
                    .toTypedArray()))

                if (expertGroupFilters.sfe == 1) {
                    for (item in mExpertList) {
                        if(item?.fme == 1){
                            item.ifree = 1
                            mLowPriceList.add(item)
                            tmpCheckFre = true
                        }
                    }
                }
            }
        } else if (expertGroupFilters.fme != -1) {
            mExpertList = arrayListOf(*(mExpertList.filter { it?.fme == expertGroupFilters.fme }
                .toTypedArray()))
        }

        //keep low price experts matching hlp and move the last consulted expert to the top when online
        if (categoryId != Constants.noExpertId && Constants.previousOfferType == OfferType.LowPriceOffer.value && expertGroupFilters.hlp != -1) {
            // Only experts whose lprc equals hlp stay. The first of them found in the last-session
            // data is checked, and when it is online it swaps places with the first expert.
            val mHlpList = arrayListOf(*(mExpertList.filter { it?.lprc == expertGroupFilters.hlp }.toTypedArray()))
            val lastSessions = UtilsKotlin.getLastSessionDataList()
            var lastSession: LastSessionDataModel? = null
            var isLastExpertOnline = false
            if (lastSessions.size > 0) {
                for (item in mHlpList) {
                    lastSession = lastSessions.find { it.psychicId == item?.eid }
                    if (lastSession != null) {
                        isLastExpertOnline = item?.ost == PsyOnlineStatus.Online.value
                        break
                    }
                }
            }
            if (lastSession != null && isLastExpertOnline) {
                val index = mHlpList.indexOfFirst { it?.eid == lastSession?.psychicId }
                val temp = mHlpList[index]
                mHlpList[index] = mHlpList[0]
                mHlpList[0] = temp
            }
            mExpertList = mHlpList
        }

        //filter inHouseExperts
        if (expertGroupFilters.inh != -1) {
            // inh 1 keeps in-house experts and 0 the others; a null entry throws.
            mExpertList = arrayListOf(*(mExpertList.filter { it!!.inh == (expertGroupFilters.inh == 1) }
                .toTypedArray()))
        }
        //filter on HappyHour
        if (expertGroupFilters.hhe != -1 && expertGroupFilters.hhe == 1) {
            mExpertList = arrayListOf(*(mExpertList.filter { it?.isInHappyHour == true }.toTypedArray()))
        }
        //filter on showTopExperts
        if (expertGroupFilters.top != -1) {
            // top 1 is stored on the filter as 2, and experts with that gno stay.
            if(expertGroupFilters.top == 1){
                expertGroupFilters.top = 2
            }
            mExpertList = arrayListOf(*(mExpertList.filter { it!!.gno == expertGroupFilters.top }.toTypedArray()))
        }
        //filter on hasDeal
        if (expertGroupFilters.hsd != -1) {
            mExpertList = arrayListOf(*(mExpertList.filter { it!!.hasDeal == (expertGroupFilters.hsd == 1) }.toTypedArray()))
        }
        //filter minimum price
        if (expertGroupFilters.mip != -1.0) {
            // Rates are rounded first; a null crt throws.
            mExpertList = arrayListOf(*(mExpertList.filter { it!!.crt!!.roundToInt() >= expertGroupFilters.mip }
                .toTypedArray()))
        }
        //filter maximum price
        if (expertGroupFilters.mxp != -1.0) {
            mExpertList = arrayListOf(*(mExpertList.filter { it!!.crt!!.roundToInt() <= expertGroupFilters.mxp }
                .toTypedArray()))
        }
        if (expertGroupFilters.badge != -1) {
            mExpertList = arrayListOf(*(mExpertList.filter { it!!.badge == expertGroupFilters.badge }.toTypedArray()))
        }

        var showCashBack = false
        var showRecharge = false

        // Ranking: free ranking for non-recommended free groups with frnk 1, low-price ranking in
        // low-price mode with lprnk 1, otherwise rnk when it is 1. showCashBack and showRecharge
        // record which of the first two applied.
        if (expertGroupFilters.sfe == 1 && expertGroupFilters.fme == 1 && !isRecomm) {

            //show cashback list only when it has experts and free ranking is on
            if (mExpertList.size > 0 && (expertGroupFilters.frnk == 1)) {
                showCashBack = true
                mExpertList.sortBy { it?.frnk }
            }
        }
        else if (expertGroupFilters.sfe == 1 && expertGroupFilters.fme == 1 && Constants.previousOfferType == OfferType.LowPriceOffer.value) {

            //show recharge list only when it has experts and low price ranking is on
            if (mExpertList.size > 0 && expertGroupFilters.lprnk != -1 && (expertGroupFilters.lprnk == 1)) {
                showRecharge = true
                mExpertList.sortBy { it?.lpornk }
            }
        }
        else if (expertGroupFilters.rnk != -1 && expertGroupFilters.rnk == 1) {
            mExpertList.sortBy { it?.rnk }
        }


        //filter by price high to low
        if (expertGroupFilters.pri != -1 && expertGroupFilters.pri == 1) {
            // pri 1 puts the highest rate first, replacing the ranking order except among equal
            // rates.
            if (mExpertList.size > 1) mExpertList.sortByDescending { it!!.crt }
        }

        // Experts marked free above lose it while their nfdt lies ahead of the synced clock; this
        // check is skipped in low-price mode. Example: an nfdt one hour ahead clears ifree.
        if (tmpCheckFre && Constants.previousOfferType != OfferType.LowPriceOffer.value)
        {
            val freeTimeCheckMs =
                System.currentTimeMillis() + Constants.lastSyncTime

            AppController.getInstance().logger.writeLog(logTag,
                "Free Time check currentTime: $freeTimeCheckMs")

            fun checkFreeTimeIsBefore(mMs: Long): Boolean {
                return mMs > freeTimeCheckMs
            }

            for (item in mExpertList){
                if(checkFreeTimeIsBefore(item?.nfdt ?: 0L)) {
                    if(item != null) {
                        item?.ifree = 0
                    }
                    AppController.getInstance().logger.writeLog(logTag,
                        "Free Time check item?.eid made 0: " + item?.eid?.toString() ?: "null")
                }
            }
        }


        // Non-recommended free groups keep only the experts still free after that check.
        if(!isRecomm && expertGroupFilters.sfe == 1 && expertGroupFilters.fme == 1){
            //keep only free experts
            mExpertList = arrayListOf(*(mExpertList.filter { it!!.ifree == 1 }
                .toTypedArray()))
        }


        // Cashback and recharge lists keep their first mMinCashBackOfferSize or mMinRechargeSize
        // experts by rank and shuffle them; a size of 0 leaves the list as it is.
        if (showCashBack) {
            var mMinCashBackOfferSize = Constants.mMinCashBackOfferSize
            if (mMinCashBackOfferSize > 0) {
                if (mMinCashBackOfferSize > mExpertList.size) mMinCashBackOfferSize =
                    mExpertList.size
                val mTmpList = arrayListOf<Items?>()
                mTmpList.addAll(
                    mExpertList.subList(
                        0,
                        mMinCashBackOfferSize
                    )
                )
                mExpertList.clear()
                mExpertList.addAll(mTmpList.shuffled())
            }
        }
        if (showRecharge) {
            var mMinRechargeSize = Constants.mMinRechargeSize
            if (mMinRechargeSize > 0) {
                if (mMinRechargeSize > mExpertList.size) mMinRechargeSize =
                    mExpertList.size
                val mTmpList = arrayListOf<Items?>()

                mTmpList.addAll(
                    mExpertList.subList(
                        0,
                        mMinRechargeSize
                    )
                )
                mExpertList.clear()
                mExpertList.addAll(mTmpList.shuffled())
            }
        }

        //if condition to check AI Experts filter is applicable & related all filters are on then make them on top
        if (sharedPrefUtil?.getGenericBoolean("IS_SHOW_AI_AFTER_EXPERTS_FILTER") == true
            && (
            ((expertGroupFilters.sfe == 1 && expertGroupFilters.fme == 1 && !isRecomm)
                    || expertGroupFilters.hlp == 1)
                    && (UtilsKotlin.isOfferTypeFree(Constants.previousOfferType) || Constants.previousOfferType == OfferType.LowPriceOffer.value))){
            //move AI experts to the top of the list
            mExpertList.sortByDescending { it?.isAiEnabled }
        }

        // tot caps the result; the premium category sorts by podr first.
        if (expertGroupFilters.tot != -1) {
            var total =
                if (expertGroupFilters.tot > mExpertList.size) mExpertList.size else expertGroupFilters.tot
            if (total > 0) {
                val mTmpList = arrayListOf<Items?>()
                if (categoryId == Constants.noExpertId) mExpertList.sortBy { it?.podr }
                mTmpList.addAll(mExpertList.subList(0, total))

                if (categoryId != Constants.noExpertId) { //if low price offer experts for specific category then perform this operation here
                    if (Constants.previousOfferType == OfferType.LowPriceOffer.value) {
                        if ((expertGroupFilters.hlp == 1) &&
                            expertFeatureType != ExpertFeatureEnum.VIDEO.value
                        ) {

                            // In low-price mode with hlp 1 outside video, each kept expert with
                            // lprc 1 and no purchased deal of the same charge type gets the low
                            // price; a matching deal stores its minutes under deal_minutes and
                            // keeps the expert off the offer.
                            for (item in mTmpList) {
                                val activity: FragmentActivity = requireActivity()
                                //if user have deal with the expert then don't apply low price offer
                                var haveDealWithExpert = false
                                run {
                                    val isDealAvail = appConfig.purchasedDeals
                                    if (isDealAvail != null) {
                                        val psychicId = item?.eid ?: 0
                                        var chargeType = 0
                                        if (expertFeatureType == ExpertFeatureEnum.CHAT.value) {
                                            chargeType = ChargeType.Chat.value
                                        } else if (expertFeatureType == ExpertFeatureEnum.CALL.value) {
                                            chargeType = ChargeType.Call.value
                                        } else if (expertFeatureType == OperationType.AUDIOCALL.value) {
                                            chargeType = ChargeType.AUDIOCALL.value
                                        }
                                        // It is used to check whether the low offer is applicable to the current psychic or not
                                        for (psyDeal in isDealAvail) {
                                            if (psyDeal.expId != null && psyDeal.expId == psychicId && psyDeal.type != null && psyDeal.type == chargeType) {
                                                haveDealWithExpert = true
                                                val utils: SharedPrefUtil? =
                                                    SharedPrefUtil(activity)
                                                utils?.saveGenericInt(
                                                    psyDeal.min.toInt(),
                                                    "deal_minutes"
                                                )
                                                break
                                            }
                                        }
                                    }
                                    if (haveDealWithExpert) {
                                        AppController.getInstance().logger.writeLog(
                                            logTag,
                                            "applyFiltersToExpertList: user have deal with expert so eliminate from low offer = " + item?.edn
                                        )
                                    }
                                }
                                if (item?.lprc == 1 && !haveDealWithExpert) {
                                    item.lowPriceApplied = true

                                    // A wallet amount of 0 is replaced from the active offer's low
                                    // price rate, which is also saved with its minutes in TinyDB;
                                    // every low-price expert's tmpOfferPrice is that amount.
                                    if (Constants.walletBalanceAmount == 0.0) {

                                        var lowOfferPrice = 0.0

                                        try {
                                            val model: ActiveOfferModel? = Constants.activeOfferModel
                                            if (model != null) {
                                                lowOfferPrice = model.lowPriceRate ?: 0.0
                                                val lowOfferMin = model.lowPriceOfferMinute ?: 0

                                                this.activityInstance.tinyDB.putDouble(
                                                    "low_offer_price",
                                                    lowOfferPrice
                                                )
                                                activityInstance.tinyDB.putInt(
                                                    "low_offer_minutes",
                                                    lowOfferMin
                                                )
                                            }
                                        } catch (e: Exception) {
                                            e.printStackTrace()
                                        }

                                        Constants.walletBalanceAmount = lowOfferPrice
                                    }
                                    item.ifree = 0
                                    item.rateChanged = true
                                    item.tmpOfferPrice = Constants.walletBalanceAmount
                                    mLowPriceList.add(item)
                                }
                            }

                            //sort the low price list by price
                            val newList =
                                mLowPriceList.sortedBy { it?.crt }.toMutableList()
                            // Rate-sorted copy of the low-price experts.
                            lowPriceListFromServer = arrayListOf<Items?>()
                            lowPriceListFromServer.addAll(newList)
                        }
                    }
                }


                mExpertList.clear()

                mExpertList.addAll(mTmpList)
            }
        }



        // Outside free groups, and always for recommendations, the returned experts are not free.
        if (expertGroupFilters.sfe != 1 || isRecomm) {
            for (item in mExpertList) {
                item?.ifree = 0
            }
        }

        // Experts marked free or low-priced but cut by tot lose their free flag; both lists hold
        // the same experts, one of them sorted.
        if(lowPriceListFromServer.size > 0){
            for (item in lowPriceListFromServer) {
                if(!mExpertList.contains(item)){
                    item?.ifree = 0
                }
            }
        }
        else if(mLowPriceList.size > 0){
            for (item in mLowPriceList) {
                if(!mExpertList.contains(item)){
                    item?.ifree = 0
                }
            }
        }

        //filter by minimum price when free, low price and happy hour filters are off
        if (expertGroupFilters.sfe != 1
            && expertGroupFilters.hlp != 1
            && expertGroupFilters.hhe != 1
            && minLowCrt > -1) {
            // The price floor applies only to groups without free, low-price or happy-hour
            // selection, comparing rounded rates.
            mExpertList = arrayListOf(*(mExpertList.filter { it!!.crt!!.roundToInt() >= minLowCrt }.toTypedArray()))
        }

        //shuffle the result when sfl is on
        return if (expertGroupFilters.sfl != -1 && expertGroupFilters.sfl == 1) mExpertList.shuffled() as ArrayList<Items?> else mExpertList
    }

    /**
     * Only records the expert in selectedRefPsy; nothing opens here.
     */
    fun initiateChat(value: Items) {
        selectedRefPsy = value
    }

    /**
     * Only records the expert in selectedRefPsy, as initiateChat does.
     */
    fun initiateVideo(model: Items) {
        selectedRefPsy = model
    }

    /**
     * Lists of 25 rows or fewer count as short for the scroll listener's sheet rule.
     */
    private fun isShortList(): Boolean = displayItems.size <= 25

    /**
     * Nothing happens while the wait-list behavior is null.
     */
    private fun showWaitListSheet() {
        bottomSheetBehavior2?.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    private fun hideWaitListSheet() {
        bottomSheetBehavior2?.state = BottomSheetBehavior.STATE_HIDDEN
    }

    /** The wait-list rows, or null before the sheet's list is set up. */
    val waitListRecyclerView: RecyclerView?
        get() = if (::rvExpertWaitList.isInitialized) rvExpertWaitList else null

    fun showWaitList() = showWaitListSheet()

    fun hideWaitList() = hideWaitListSheet()

    /** Redraws the wait-list rows after a queue time changed. */
    fun refreshQueueTimer() {
        chatWaitListAdapter?.notifyDataSetChanged()
    }

    /** Redraws the wait list after the session queue changed; shows or hides its sheet when asked. */
    fun updateQueueView(updateSheet: Boolean) = updateListOnUiThread(updateSheet)

    /**
     * Reads banners on the IO dispatcher in a scope not tied to the fragment's lifecycle, and
     * assigns the result on the main thread. The country is bound as the LIKE parameter, so it
     * matches case-insensitively for ASCII and treats % and _ in it as wildcards. Null columns
     * stay null on the model; a missing column throws, the error is printed and filteredList keeps
     * its old value.
     */
    fun getOfferBannerDataBasedOnCountry(country: String) {
        CoroutineScope(Dispatchers.Main).launch {
            try {
                val offerBannerData = CoroutineScope(Dispatchers.IO).async {
                    val database = DatabaseClient.getInstance(activityInstance).appDatabase
                    val query = RoomSQLiteQuery.acquire("SELECT * FROM OfferBannerData WHERE bannerCountry LIKE ?", 1)
                    query.bindString(1, country)
                    database.assertNotSuspendingTransaction()
                    val cursor = DBUtil.query(database, query, false)
                    try {
                        val idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "_id")
                        val priorityOrderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "priority_order")
                        val bannerImgUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bannerImgUrl")
                        val bannerActionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bannerAction")
                        val bannerUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bannerUrl")
                        val bannerCountryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bannerCountry")
                        val planIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "planid")
                        val bannerCurrencyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bannerCurrency")
                        val bannerCouponIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bannerCouponid")
                        val bannerTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bannerType")
                        val bannerValidityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bannerValidity")
                        val offerIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "offer_id")
                        val offerTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "offer_type")
                        val offerForIndex = CursorUtil.getColumnIndexOrThrow(cursor, "offer_for")
                        val offerIdNowIndex = CursorUtil.getColumnIndexOrThrow(cursor, "offer_id_now")
                        val bannerCouponCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "banner_couponcode")
                        val discountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "discount")
                        val discountTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dis_type")
                        // Sized from the cursor's row count.
                        val list = ArrayList<OfferBannerData>(cursor.count)
                        while (cursor.moveToNext()) {
                            val data = OfferBannerData()
                            data._id = cursor.getInt(idIndex)
                            data.priorityOrder = cursor.getInt(priorityOrderIndex)
                            data.bannerImgUrl = if (cursor.isNull(bannerImgUrlIndex)) null else cursor.getString(bannerImgUrlIndex)
                            data.bannerAction = if (cursor.isNull(bannerActionIndex)) null else cursor.getString(bannerActionIndex)
                            data.bannerUrl = if (cursor.isNull(bannerUrlIndex)) null else cursor.getString(bannerUrlIndex)
                            data.bannerCountry = if (cursor.isNull(bannerCountryIndex)) null else cursor.getString(bannerCountryIndex)
                            data.planid = if (cursor.isNull(planIdIndex)) null else cursor.getInt(planIdIndex)
                            data.bannerCurrency = if (cursor.isNull(bannerCurrencyIndex)) null else cursor.getString(bannerCurrencyIndex)
                            data.bannerCouponid = if (cursor.isNull(bannerCouponIdIndex)) null else cursor.getInt(bannerCouponIdIndex)
                            data.bannerType = if (cursor.isNull(bannerTypeIndex)) null else cursor.getString(bannerTypeIndex)
                            data.bannerValidity = if (cursor.isNull(bannerValidityIndex)) null else cursor.getLong(bannerValidityIndex)
                            data.offer_id = if (cursor.isNull(offerIdIndex)) null else cursor.getInt(offerIdIndex)
                            data.offer_type = if (cursor.isNull(offerTypeIndex)) null else cursor.getInt(offerTypeIndex)
                            data.offer_for = if (cursor.isNull(offerForIndex)) null else cursor.getInt(offerForIndex)
                            data.offer_id_now = if (cursor.isNull(offerIdNowIndex)) null else cursor.getInt(offerIdNowIndex)
                            data.banner_couponcode = if (cursor.isNull(bannerCouponCodeIndex)) null else cursor.getString(bannerCouponCodeIndex)
                            data.discount = if (cursor.isNull(discountIndex)) null else cursor.getInt(discountIndex)
                            data.dis_type = if (cursor.isNull(discountTypeIndex)) null else cursor.getInt(discountTypeIndex)
                            list.add(data)
                        }
                        list
                    } finally {
                        // The cursor is closed and the pooled query released even when reading
                        // fails.
                        cursor.close()
                        query.release()
                    }
                }
                filteredList = offerBannerData.await()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun listScrollListener() {
        binding?.psyList?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Scroll events can arrive before the sheet behavior is assigned; it is null
                // until then and the listener does nothing.
                val bottomSheetBehavior = this@PsychicFragment.bottomSheetBehavior
                if (bottomSheetBehavior != null) {
                    val lastVisiblePosition = (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                    // Expansion band: from the first row for short lists, from row 25 otherwise,
                    // up to but not including the last row. Example: with 40 rows, a last visible
                    // row of 30 expands a folded sheet when there is no wait list; reaching row 39
                    // folds an expanded sheet and shows or hides the wait-list sheet.
                    val lastIndex = if (displayItems.size > 0) displayItems.size - 1 else 0
                    // Expand the sheet once the list is scrolled past the threshold, collapse it when scrolled back
                    if ((if (isShortList()) 0 else 25) <= lastVisiblePosition && lastVisiblePosition < lastIndex) {
                        // With a wait list the sheet stays folded.
                        if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_COLLAPSED) {
                            if (waitList.isEmpty()) {
                                bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                            } else {
                                bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                            }
                        }
                    } else {
                        if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                            bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                            if (waitList.isNotEmpty()) {
                                showWaitListSheet()
                            } else {
                                hideWaitListSheet()
                            }
                        }
                    }
                    // Leave room below the list for the wait list sheet rows
                    when (waitList.size) {
                        // Bottom padding grows with the wait list: none for an empty one, 60sdp
                        // for one entry, and for two or more 60sdp while the wait-list sheet is
                        // folded, else 120sdp or 180sdp.
                        0 -> binding?.psyList?.setPadding(0, 0, 0, 0)
                        1 -> binding?.psyList?.setPadding(0, 0, 0, resources.getDimensionPixelSize(R.dimen._60sdp))
                        2 -> if (bottomSheetBehavior2?.state == BottomSheetBehavior.STATE_COLLAPSED) {
                            binding?.psyList?.setPadding(0, 0, 0, resources.getDimensionPixelSize(R.dimen._60sdp))
                        } else {
                            binding?.psyList?.setPadding(0, 0, 0, resources.getDimensionPixelSize(R.dimen._120sdp))
                        }
                        else -> if (bottomSheetBehavior2?.state == BottomSheetBehavior.STATE_COLLAPSED) {
                            binding?.psyList?.setPadding(0, 0, 0, resources.getDimensionPixelSize(R.dimen._60sdp))
                        } else {
                            binding?.psyList?.setPadding(0, 0, 0, resources.getDimensionPixelSize(R.dimen._180sdp))
                        }
                    }
                }
            }
        })
        binding?.psyList?.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                // An open dropdown (scaleY -1) is folded by any touch on the list; pull-to-refresh
                // is off for 500 ms so the same gesture cannot start a refresh, and returning
                // false lets the list handle the touch.
                if (binding?.llInfo?.visibility == View.VISIBLE) {
                    // A flipped arrow means the dropdown is open
                    if (binding?.icExpand?.scaleY == -1f) {
                        collapseDropdown()
                        binding?.advisorSwipe?.isEnabled = false
                        Handler().postDelayed({
                            binding?.advisorSwipe?.isEnabled = true
                        }, 500L)
                    }
                }
                return false
            }

            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}

            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}
        })
    }

    /**
     * Parses an expert from JSON; Gson returns null for null input.
     */
    private fun makeItemObjForGarlaNix(json: String?): Items? {
        val type = object : TypeToken<Items>() {}.type
        return Gson().fromJson(json, type)
    }

    /**
     * Stable sort that puts acknowledged sessions first, since false sorts before true.
     */
    private fun markUTCReceivedAndUpdateUI() {
        waitList.sortBy { !it.isExpertAcknowledge }
    }

    private fun openSuggestedExpertsBottomSheet(suggestedExperts: List<Items?>) {
        // Sorted by rnk; the chat and video listeners built below only record selectedRefPsy.
        val sortedExperts = suggestedExperts.sortedBy { it?.rnk }
        val chatListener = object : InitiateChatPsychicCardList {
            override fun onInitiateChat(value: Items) {
                this@PsychicFragment.initiateChat(value)
            }
        }
        val videoListener = object : InitiateVideoPsychicCardList {
            override fun onInitiateVideo(model: Items) {
                this@PsychicFragment.initiateVideo(model)
            }
        }
    }

    /**
     * Two stable sorts: by podr, then by rt descending, so rating decides and podr ascending
     * breaks ties. Example: (rt 4, podr 2), (rt 5, podr 9), (rt 4, podr 1) become (5, 9), (4, 1),
     * (4, 2). A null item throws.
     */
    private fun rearrangePsychicListAsPerClientRules(psychicList: ArrayList<Items?>) {
        psychicList.sortBy { it!!.podr }
        psychicList.sortByDescending { it!!.rt }
    }

    /** Shows or hides the expert list under the empty/offline layout. */
    fun setContentVisible(isVisible: Boolean) {
        binding?.psyList?.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /** Folds the info banner's category list, as the arrow does. */
    fun collapsePsychicInfo() {
        collapseDropdown()
    }

    /** Builds the card adapter on the first list load; later loads (a category tab's list) rebind its rows. */
    fun setupAdapters() {
        if (cardListAdapter == null) {
            setupPsyList()
        } else {
            cardListAdapter?.notifyDataSetChanged()
        }
    }

    /** Puts the category tabs and the banner pager on their views. */
    fun setupCategoryAndBannerListener() {
        binding?.category?.adapter = categoryTabAdapter
        binding?.viewPagerCategoryBanners?.adapter = bannerPagerAdapter
    }

    /** Happy hour still valid: the chat intake opens for the expert. */
    fun navigateToChatScreen(value: Items) {
        openOperationIntake(value, OperationType.CHAT.value, false)
    }

    /** Happy hour ended: the list reloads with the current rates. */
    fun getExpertChatRates() {
        refreshPsychicList()
    }

    /** "View our top experts" on the bottom sheet: the sheet folds and the list starts at the top. */
    fun onBrowsePsychicClicked() {
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
        binding?.psyList?.scrollToPosition(0)
    }

    /** "Next" on the free-offer sheet: the free chat intake wizard. */
    fun onReferPsychicClicked() {
        startActivity(Intent(activityInstance, com.valmedor.activities.EvneVikNewActivity::class.java))
    }
}
