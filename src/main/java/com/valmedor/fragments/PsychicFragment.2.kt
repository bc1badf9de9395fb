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
import com.valmedor.App
import com.valmedor.R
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

class PsychicFragment : Hilt_PsychicFragment(), CategorySelection, OnItemCardListClick<Items>,
    InitiateChatPsychicCardList, FavouriteMarkPsychicCardList, ProfileNavigationPsychicCardList,
    CallNavigationPsychicCardList, FilterInterface, InitiateVideoPsychicCardList,
    OnProfileImageClicked {

    private lateinit var binding: ActivityPsyListBinding
    private lateinit var apiViewModel: ApiViewModel
    private lateinit var sharedPrefUtil: SharedPrefUtil
    private lateinit var categoryTabAdapter: CategoryTabAdapter
    private lateinit var bannerPagerAdapter: CategoryBannerPagerAdapter
    private var cardListAdapter: PsychicCardListAdapterNew? = null
    private lateinit var recyclerView: RecyclerView
    private lateinit var bannerImage: ImageView
    private lateinit var activityInstance: MainActivity
    private lateinit var appConfig: Config

    private val allExperts: ArrayList<Items> = ArrayList()
    private val freeItems: ArrayList<Items> = ArrayList()
    private val cachedItems: ArrayList<Items> = ArrayList()
    private val allItems: ArrayList<Items> = ArrayList()
    private val lastSessionExpertIds: ArrayList<Items> = ArrayList()
    private val displayItems: ArrayList<Items> = ArrayList()
    private val cachedExperts: ArrayList<Items> = ArrayList()
    private val adapterValueList: ArrayList<Items> = ArrayList()
    private val recommendedItems: ArrayList<Items> = ArrayList()
    private val bannerQuestions: ArrayList<Items> = ArrayList()
    private var selectedCategories = ArrayList<String>()
    private val cardPositionMap: LinkedHashMap<Int, Int> = LinkedHashMap()

    private var cdnPrefix: String? = null
    private var filteredList: List<Items>? = null
    private var bottomSheetBehavior: BottomSheetBehavior<*>? = null
    private var selectedItem: Items? = null
    private var bottomSheetDialog: BottomSheetDialog? = null
    private var bottomSheetBehavior2: BottomSheetBehavior<*>? = null
    private var recommendedAdapter: RecommendedPsychicAdapter? = null
    private var chatWaitListAdapter: ChatWaitListAdapter? = null
    private val firebaseDatabaseUtil: PsychicFirebaseDatabaseUtil = PsychicFirebaseDatabaseUtil()
    private val callFirebaseUtil: PsychicFirebaseDatabaseUtil = PsychicFirebaseDatabaseUtil()
    private var referInfoAndTracking: ReferInfoAndTracking? = null
    private var acceptTooltipTimer: CountDownTimer? = null

    private var isTooltipShown = false
    private var fromNavigation = 0
    private var expertFeatureType: Int = 0
    private var filterMask = 0
    private var scrollPosition = 0

    private val logTag: String? = PsychicFragment::class.simpleName

    private var categoryId: Int = 0
    private var countryId: Int = 0
    private var testExpertValue: Int = 0
    private var currentPage: Int = 1
    private var isDataLoaded: Boolean = false

    private val psychicViewModel: PsychicViewModel by viewModels()

    private val psychicFragmentViewModel: PsychicFragmentViewModel by activityViewModels()

    // Receives the psychic card list loaded by the api view model
    private val responseObserver = Observer<GetPsychicCardListAsyncResponse> { response ->
        handleTopExpertsResponse(response)
    }

    private var cachedImageBaseUrl = ""
    private var searchQuery = ""
    private var selectedCategoryName = ""
    private var pendingMessage = ""

    private var isFilterApplied: Boolean = false

    companion object {

        /**
         * resetId runs before saving. A null iscal is stored as false. The save runs on the IO
         * dispatcher and is awaited, so the caller suspends until it finishes.
         */
        suspend fun saveConfigInLocalDb(psychicFragment: PsychicFragment, config: Config) {
            config.resetId()
            val iscalValue = config.iscal
            val isCal = iscalValue ?: false
            CoroutineScope(Dispatchers.IO).async {
                psychicFragment.saveConfigInLocalDbValueDeferred(
                    config,
                    isCal,
                )
            }.await()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ActivityPsyListBinding.inflate(inflater, container, false)
        return binding.root
    }

    @SuppressLint("SharedPrefChimera")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        edgeToEdge()
        getLiveConfigData()
        setUpPsychicListView()
        // The adapters, preferences and config below all depend on the host being MainActivity.
        // Any other host fails this cast.
        activityInstance = requireActivity() as MainActivity
        activityInstance.init {
            hideFilter()
            hideCategoryList()
        }

        val applicationInstance = activityInstance.applicationContext as App
        appConfig = applicationInstance.config
        val applicationInstance1 = activityInstance.applicationContext as App
        cdnPrefix = applicationInstance1.cdnPrefix

        sharedPrefUtil = SharedPrefUtil(activity)
        // The country id is read from the preference file named by the string resource and
        // defaults to 0 when absent.
        countryId = activityInstance.getSharedPreferences(
            getString(R.string.dashaspeaks_string),
            Context.MODE_PRIVATE
        ).getInt("user_country_id", 0)
        testExpertValue = sharedPrefUtil.getGenericInt("show_test_exp")
        // Without arguments the category id is 0.
        categoryId = arguments?.getInt(Constants.ARGUMENT_KEY_CATEGORY_ID, 0) ?: 0

        apiViewModel = ViewModelProvider(activityInstance).get(ApiViewModel::class.java)
        categoryTabAdapter = CategoryTabAdapter(this)
        bannerPagerAdapter = CategoryBannerPagerAdapter(emptyList(), cdnPrefix, this, activity)
        referInfoAndTracking = ReferInfoAndTracking()

        // BottomSheet Recommended psychic
        bottomSheetDialog = BottomSheetDialog(activityInstance)
        // Runs last, after both adapters and the dialog exist.
        setupCategoryAndBannerListener()

    }
    /**
     * Pads only the top by the status-bar height and returns the insets unconsumed, so child views
     * still receive them.
     */
    private fun edgeToEdge() = binding.run {
        ViewCompat.setOnApplyWindowInsetsListener(root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.statusBars())
            v.setPadding(0, systemBars.top, 0, 0)
            insets
        }
    }

    private fun getLiveConfigData() {
        // Only the two tooltip fields are acted on; other entries are ignored. The emitted value
        // must be non-null.
        psychicViewModel.liveConfigData.observe(viewLifecycleOwner) { resource ->
            for (data in resource!!.dataSource) {
                if ("psychic_call_tooltip" == data.field_name) {
                    if (UtilsKotlin.checkTrueValues(data.is_active)) {
                        binding.psychicCallTooltip.visibility = View.VISIBLE
                    } else {
                        binding.psychicCallTooltip.visibility = View.GONE
                    }
                } else if ("psychic_chat_tooltip" == data.field_name) {
                    if (UtilsKotlin.checkTrueValues(data.is_active)) {
                        binding.psychicChatTooltip.visibility = View.VISIBLE
                    } else {
                        binding.psychicChatTooltip.visibility = View.GONE
                    }
                }
            }
        }
    }

    private fun setUpPsychicListView() {
        // These two listeners toggle between the collapsed description and the expanded referral
        // text.
        binding.psychicDetailDescription.setOnClickListener {
            binding.referralText.visibility = View.VISIBLE
            binding.psychicDetailDescription.visibility = View.GONE
        }
        binding.psychicDetailDescriptionLess.setOnClickListener {
            binding.referralText.visibility = View.GONE
            binding.psychicDetailDescription.visibility = View.VISIBLE
        }
    }

    private fun setupPsyList() {
        // The card list is refreshed from the database before the adapter is built over the same
        // displayItems list.
        firebaseDatabaseUtil.refreshCardList(displayItems)

        cardListAdapter = PsychicCardListAdapterNew(
            displayItems,
            adapterValueList,
            activityInstance,
            this as InitiateChatPsychicCardList,
            this as FavouriteMarkPsychicCardList,
            this as ProfileNavigationPsychicCardList,
            this as CallNavigationPsychicCardList,
            this as InitiateVideoPsychicCardList,
            this as FilterInterface,
            this as OnProfileImageClicked
        ).apply {
            initPreferences()
        }



        binding.w.layoutManager = NpaLinearLayoutManager(LinearLayout.VERTICAL)
        binding.w.adapter = cardListAdapter
        // The list starts at the top. The next line turns off change cross-fades, so rebinding a
        // card in place does not flicker. The cast relies on the animator being a
        // SimpleItemAnimator.
        binding.w.scrollToPosition(0)
        (binding.w.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
    }

    private fun loadPsychicCards(
    ) {
        // Every load starts again from the first page.
        currentPage = 1

        if (isNetworkAvailable(activityInstance)) {
            showNoInternetState(false)

        try {
            if (activity != null) {
                val sharedPreferences =
                    activityInstance.getSharedPreferences("Dashaspeaks", Context.MODE_PRIVATE)
                val userId = sharedPreferences!!.getInt("user_id", 0)
                val currentCultureCode = sharedPrefUtil.getGenericInt("CULTURE_CODE")
                val source = sharedPrefUtil.getGenericString("SOURCE")
                val isAiChatEnabled =
                    sharedPrefUtil.getGenericBoolean("IS_AI_CHAT_ENABLED")

                // The stored page size and free-expert count only override the global Constants
                // when they are nonzero. A missing preference reads as 0 and keeps the current
                // value.
                if (sharedPrefUtil.getGenericInt("astrologer_list_page_size") != 0) {
                    Constants.maxChatLength =
                        sharedPrefUtil.getGenericInt("astrologer_list_page_size")
                }
                if (sharedPrefUtil.getGenericInt("show_free_expert") != 0) {
                    Constants.maxRetryCount = sharedPrefUtil.getGenericInt("show_free_expert")
                }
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
                    isSearchReset = false,
                    country = "",
                    expertFeatureType = expertFeatureType,
                    source = source,
                    isAiChatEnabled = isAiChatEnabled
                )
                // The low-price check runs after the free check. When both apply, ob ends up as
                // LpoRanking while isfree stays true.
                if (UtilsKotlin.isCurrentOfferTypeFree()) {
                    psychicListAsyncRequestCustom.ob = PsychicOrderBy.FreeRanking.value
                    psychicListAsyncRequestCustom.isfree = true
                }
                if (Constants.previousOfferType == OfferType.LowPriceOffer.value) {
                    psychicListAsyncRequestCustom.ob = PsychicOrderBy.LpoRanking.value
                }

                // The request is sent before observing. responseObserver is one shared instance,
                // so registering it again for the same lifecycle owner on a later load adds no
                // second observer.
                apiViewModel!!.getPsychicCardList(psychicListAsyncRequestCustom)
                apiViewModel!!.psychicCardListResponse2.observe(
                    viewLifecycleOwner,
                    responseObserver
                )
                Constants.masterOfferType = sharedPrefUtil
                    .getGenericInt("free_min_offer_id")
            } else {
                // The progress dialog is dismissed both when the fragment has no activity and when
                // building the request fails. This keeps it from staying on screen.
                activityInstance.dialog?.dismiss()

            }
        } catch (e: java.lang.Exception) {
            activityInstance.dialog?.dismiss()
            e.printStackTrace()
        }
        } else {
            // Without a network no request is sent and only the offline state is shown.
            showNoInternetState(true)
        }
    }
    /**
     * Stable partition: cards with ost 1 or 2 move to the front and everything else follows, each
     * group keeping its previous relative order. For example, ost values [0, 1, 3, 2] become [1,
     * 2, 0, 3]. An empty list stays empty.
     */
    private fun reorderDisplayItems() {
        val reorderedList = ArrayList<Items>()
        reorderedList.addAll(displayItems)

        displayItems.clear()

        val priorityItems = reorderedList.filter {
            it.ost == 1 || it.ost == 2
        }

        displayItems.addAll(priorityItems)

        // The priority cards were taken from reorderedList, so this check holds. removeAll drops
        // every element equal to one of them, leaving only the non-priority remainder in order.
        if (reorderedList.containsAll(displayItems)) {
            reorderedList.removeAll(displayItems)
        }

        displayItems.addAll(reorderedList)
    }



    override fun onItemSelected(model: Items) {
        // Repeated taps within the debounce window are ignored.
        if (CheckButtonClick.isClickTooSoon()) {
            return
        }
        selectedItem = model
        if (activityInstance.userInfo == null) {
            startActivity(
                TarotUtils.getLoginIntent(requireActivity())
                    .putExtra("from_navigation", FromNavigation.ForLogin.value)
            )
        }

        val operationType = if (model.isLowPriceApplied)
            UtilsKotlin.getOperationTypeFor(
                requireContext(),
                model,
            ) else UtilsKotlin.getOperationTypeFor(
            requireContext(),
            model,
        )
        // Low-price cards go through the offer dialog first. All other cards open the intake
        // directly with the low-price flag false.
        if (model.isLowPriceApplied) {
            showLowPriceOfferDialog(model, operationType)
        } else {
            openOperationIntake(model, operationType, false)
        }
    }

    /**
     * Maps the operation type to the intake type and block-check navigation code. Any type other
     * than chat, video call or audio call is treated as CALL.
     */
    private fun openOperationIntake(model: Items, operationType: Int, isLowOfferPriceChat: Boolean) {
        // A failure in tracking is swallowed so it cannot stop the intake flow.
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
                intakeType = OperationType.CALL.value
                apiType = UtilsKotlin.getFromNavigationValue(
                    intakeType, true,
                )
            }
        }


        val currentActivity = activityInstance
        // The chosen card travels as Gson JSON under psy_model. extra_intake_from is 1771 for chat
        // and 1773 for video. Audio call and any other type get 1772 plus
        // from_navigation_operation.
        val evneVikIntent = Intent(currentActivity, EvneVikActivity::class.java).apply {
            putExtra("psy_model", Gson().toJson(model))
            putExtra("extra_operation_type_for_intake", intakeType)
            putExtra("extra_low_offer_price_chat", isLowOfferPriceChat)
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

        // The prepared intent is handed to the block-check callback rather than started here. It
        // depends on the outcome of checkBalance.
        val blockCheckCallback = BlockCheckingCallback(
            operationType,
            this,
            evneVikIntent,
        )
        val userBlockCheck = UserBlockCheck(requireActivity(), blockCheckCallback)
        val psychicModelCard = this.psychicModelCard
        userBlockCheck.checkBalance(
            eId = model.eid,
            model = psychicModelCard,
            extraOperationType = operationType,
            navigationCode = apiType,
            operationTypeForIntake = intakeType,
            appConfig = appConfig
        )
    }

}
