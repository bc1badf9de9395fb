package com.valmedor.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.valmedor.AppController
import com.valmedor.activities.BaseActivity
import com.valmedor.activities.MainActivity
import com.valmedor.databinding.ActivityPsyListBinding
import com.valmedor.di.ReferInfoAndTracking
import com.valmedor.interfaces.OnItemCardListClick
import com.valmedor.model.enums.OfferType
import com.valmedor.model.enums.OperationType
import com.valmedor.model.response.Items
import com.valmedor.model.response.LastSessionDataModel
import com.valmedor.rest.classes.AccessTokenStatus
import com.valmedor.rest.viewModel.ApiViewModel
import com.valmedor.valmedor.tarotutil.TarotUtils
import com.valmedor.tracking.SharedPrefUtil
import com.valmedor.ui.CallNavigationPsychicCardList
import com.valmedor.ui.CategorySelection
import com.valmedor.ui.CategoryTabAdapter
import com.valmedor.ui.FavouriteMarkPsychicCardList
import com.valmedor.ui.InitiateChatPsychicCardList
import com.valmedor.ui.InitiateVideoPsychicCardList
import com.valmedor.ui.OnProfileImageClicked
import com.valmedor.ui.ProfileNavigationPsychicCardList
import com.valmedor.ui.PsychicCardListAdapterNew
import com.valmedor.ui.PsychicFirebaseDatabaseUtil
import com.valmedor.util.AppPref
import com.valmedor.util.Constants
import com.valmedor.util.FilterInterface
import com.valmedor.util.Logger
import com.valmedor.util.Utils
import com.valmedor.util.isNetworkAvailable
import com.valmedor.util.loadAccountInfo
import kotlinx.coroutines.launch

class PsychicFragment : Hilt_PsychicFragment(), CategorySelection,
    OnItemCardListClick<Items>, InitiateChatPsychicCardList, FavouriteMarkPsychicCardList,
    ProfileNavigationPsychicCardList, CallNavigationPsychicCardList, FilterInterface, InitiateVideoPsychicCardList,
    OnProfileImageClicked {

    lateinit var activityInstance: MainActivity
    lateinit var apiViewModel: ApiViewModel
    private var cdnPrefix: String? = null
    lateinit var firebaseDatabaseUtil: PsychicFirebaseDatabaseUtil
    private lateinit var callFirebaseUtil: PsychicFirebaseDatabaseUtil
    lateinit var psyModelCard: Items

    var isShowCategoryBanners = false
    var isTooltipShown = false
    private var referInfoAndTracking: ReferInfoAndTracking? = null
    private var categoryTabAdapter: CategoryTabAdapter? = null
    private var categoryName: String? = null
    private val allExperts = arrayListOf<Items?>()
    private val allItems = arrayListOf<Items>()
    private val recommendedItems = arrayListOf<Items>()

    private val displayItems = arrayListOf<Items>()
    private val cachedExperts = arrayListOf<Items>()
    private val cachedItems = arrayListOf<Items>()

    var binding: ActivityPsyListBinding? = null
    var sharedPrefUtil: SharedPrefUtil? = null
    private var cardListAdapter: PsychicCardListAdapterNew? = null
    private var bottomSheetDialog: BottomSheetDialog? = null
    private var acceptTooltipTimer: CountDownTimer? = null
    var showExpertAppVersion = 0
    var showTestExpert = 0
    var pageTitle: String? = null

    private var expertFeatureType = 0

    private val lastSessionExpertIds = arrayListOf<Int?>()

    override fun setFilterEnabled(isEnabled: Boolean) {
        try {
            // The display list is rebuilt from the cached experts on every toggle, so filters
            // always apply to the full cached set and not to an earlier filtered result.
            displayItems.clear()
            displayItems.addAll(cachedExperts)
            activityInstance.setFilterDotVisible(false)
            if (isEnabled) {
                sortFinalListAsPerFilterParams()

                reorderDisplayItems()

            } else {
                resetFilters(true)
            }

            // The no-expert category pulls from the premium response. Every other category uses
            // the all-experts response.
            if (categoryId == Constants.noExpertId) {
                populateCardList(BaseActivity.premiumExpertsResponse)
            } else {
                populateCardList(BaseActivity.allExpertsResponse)
            }
            cardListAdapter?.notifyDataSetChanged()
            binding?.rvPsychicList?.o0(0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding!!.swipeRefreshLayout.setOnRefreshListener { refreshPsychicList2() }
        // This relies on sharedPrefUtil from onCreate, which runs before this callback. The !!
        // throws if it is null.
        showExpertAppVersion = sharedPrefUtil?.getLong("SHOW_EXPERT_APP_VERSION")!!.toInt()
        showTestExpert = sharedPrefUtil?.getLong("SHOW_TEST_EXPERT")!!.toInt()
        // The test-user pref survives only when the version pref is exactly 362 and the test flag
        // is exactly 1. Any other combination removes it.
        if (362 != showExpertAppVersion || showTestExpert != 1) {
            AppPref.removePref(context, "IS_TEST_USER")
        }
        isShowCategoryBanners = sharedPrefUtil?.getBoolean("is_show_category_banners") == true
        isTooltipShown = sharedPrefUtil?.getBoolean("show_first_banner_on_list") ?: false
        binding?.bannerLayout?.visibility = View.GONE
        binding!!.rvPsychicList.k(listScrollListener)
        binding!!.rvPsychicList.j(listTouchListener)
        binding?.categoryDropdownArrow?.setOnClickListener { collapseDropdown() }
        binding?.categoryDropdown?.setOnClickListener {
            // Opening the category list also collapses the wait list.
            expandDropdown()
            collapseWaitList()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only successful results act. Request 321 reveals the chat-history menu item. Request 854
        // calls onInitiateChat with psyModelCard, which must already be assigned or the lateinit
        // access throws.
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

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment can only be hosted by MainActivity. Any other host fails here with a
        // ClassCastException.
        activityInstance = activity as MainActivity
        sharedPrefUtil = SharedPrefUtil(activity)
        apiViewModel = ViewModelProvider(this).get(ApiViewModel::class.java)
        apiViewModel.mainActivity = activityInstance
        // userId is set only when account info exists. The !! throws if that info has no user or
        // id.
        if (loadAccountInfo(activityInstance) != null) {
            apiViewModel.userId = loadAccountInfo(activityInstance)?.user?.id!!
        }
        AccessTokenStatus(activityInstance)
        cdnPrefix = sharedPrefUtil!!.getString("CDN_PREFIX")
        // Registers this instance app-wide, so a newer fragment replaces the older reference.
        AppController.getInstance().psychicFragment = this
    }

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
        expertFeatureType = requireArguments().getInt("extra_expert_feature_type", 0)
        activityInstance.expertFeatureType = expertFeatureType
        Logger.writeLog(logTag, "expertFeatureType: $expertFeatureType")
        // A missing cat_id gives 0. A non-numeric value throws NumberFormatException.
        categoryId = requireArguments().getString("cat_id")?.toInt() ?: 0
        // Filters are reset before any data is requested, so the first list starts unfiltered.
        resetFilters(false)
        if (isNetworkAvailable(activityInstance)) {
            showNoInternetState(false)
            // This runs in the fragment's lifecycleScope, so it is cancelled when the fragment is
            // destroyed. It runs alongside the list refresh.
            lifecycleScope.launch { fetchCategoryData() }
            refreshPsychicList2()
        } else {
            // When offline nothing is fetched, but the info banner below is still shown.
            showNoInternetState(true)
        }
        showPsychicInfoBanner()
        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelled here so the tooltip timer cannot fire after the fragment is gone.
        acceptTooltipTimer?.cancel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Requires firebaseDatabaseUtil to be assigned by the time the view is destroyed.
        firebaseDatabaseUtil.removeListeners()
    }

    override fun onResume() {
        super.onResume()
        try {
            // The bottom sheet is rebuilt on every resume except after the
            // FreeExpertWithWizardAIOffer offer type. Errors are only printed.
            if (Constants.previousOfferType != OfferType.FreeExpertWithWizardAIOffer.value) {
                setupBottomSheet()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    private val logTag = PsychicFragment::class.java.simpleName
    private var filterMask = 0
    var categoryId = 0

    /*
     * Filter experts by specific category
     */
    fun filterExpertsByCategory() {
        val filteredList = ArrayList<Items?>()
        for (expert in allExperts) {
            // A null expert counts as having no category bits, so it survives only when the mask
            // is 0.
            val categoryBits = expert?.filterCategoryId ?: 0
            // Example: with mask 5 (0101), an expert with bits 7 (0111) gives 7 and 5 = 5 and
            // stays, while bits 6 (0110) give 4 and are dropped. A mask of 0 keeps every expert.
            if ((categoryBits and filterMask) == filterMask) {
                // Keep experts whose category bits contain every bit of the filter mask
                filteredList.add(expert)
            }
        }
        // The category is looked up before the list is replaced. If no category has this id, every
        // remaining expert gets ctid 0.
        val selectedCategory = BaseActivity.getCategoryList.firstOrNull { it?.id == categoryId }
        // The filter works in place: repeated calls only narrow allExperts further and never bring
        // back removed experts.
        allExperts.clear()
        allExperts.addAll(filteredList)
        for (items in allExperts) {
            items?.ctid = selectedCategory?.id ?: 0
        }
    }

    fun collapseDropdown() {
        Utils.collapseLayout(binding?.categoryListLayout)
        // scaleY 1 points the arrow down. expandDropdown flips it with -1.
        binding?.categoryDropdownArrow?.scaleY = 1f

        // The info icon appears only while the category list is collapsed. expandDropdown clears
        // it.
        binding?.psychicInfoText?.setCompoundDrawablesWithIntrinsicBounds(
            com.valmedor.tarot.card.reading.numerology.R.drawable.ic_info,
            0,
            0,
            0
        )
    }

    lateinit var dropDownArrow: ImageView
    lateinit var rvExpertWaitList: RecyclerView
    private var waitListBottomSheetBehavior: BottomSheetBehavior<*>? = null

    fun collapseWaitList() {
        // This does nothing until the wait-list behavior exists. dropDownArrow must be set
        // whenever the behavior is set.
        if (waitListBottomSheetBehavior != null) {
            waitListBottomSheetBehavior!!.state = BottomSheetBehavior.STATE_COLLAPSED
            val drawable = ContextCompat.getDrawable(
                activityInstance,
                com.valmedor.tarot.card.reading.numerology.R.drawable.ic_icon_arrow_up
            )
            dropDownArrow.setImageDrawable(drawable)
            if (::rvExpertWaitList.isInitialized) {
                // List layout is suppressed while collapsed and re-enabled in expandWaitList.
                rvExpertWaitList.suppressLayout(true)
            }
        }
    }

    fun expandDropdown() {
        Utils.expandLayout(binding?.categoryListLayout)
        binding?.categoryDropdownArrow?.scaleY = -1f
        binding?.psychicInfoText?.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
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

    fun loadLastSessionExpertIds(count: Int) {
        Logger.writeLog(logTag, "getLastSessionExpertIDs with: $count")
        lastSessionExpertIds.clear()

        val lastSessionsList: List<LastSessionDataModel>? = Utils.getLastSessionData()

        Logger.writeLog(logTag, "lastSessionsList: $lastSessionsList")

        if (!lastSessionsList.isNullOrEmpty()) {
            for (item in lastSessionsList) {
                // The size is checked before adding, so at most count ids are kept in stored
                // order. For example, 5 sessions with count 3 keep the first three. A count of 0
                // or less leaves the list empty. Null psychic ids are kept as entries.
                if (lastSessionExpertIds.size >= count) {
                    break
                }
                lastSessionExpertIds.add(item.psychicId)
            }
        }
    }


override fun onInitiateVideo(model: Items) {
        psyModelCard = model
        Gson().toJson(model)
        psyModelCard = model
        // An open sheet is dismissed and its call listeners are removed before starting the video
        // flow.
        if (bottomSheetDialog != null && bottomSheetDialog!!.isShowing) {
            bottomSheetDialog?.dismiss()
            callFirebaseUtil.removeListeners()
        }
        // The model is stored before branching, so both the login path and the direct path can
        // read it.
        AppPref.putStringPref(activityInstance, "psy_module", Gson().toJson(psyModelCard))
        // A missing user goes to login with the model as an extra. Otherwise the video-call intake
        // opens directly.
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

}
