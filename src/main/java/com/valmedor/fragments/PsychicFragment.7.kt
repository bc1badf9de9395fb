package com.valmedor.fragments

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.valmedor.AppController
import com.valmedor.activities.BaseActivity
import com.valmedor.activities.MainActivity
import com.valmedor.databinding.ActivityPsyListBinding
import com.valmedor.di.ReferInfoAndTracking
import com.valmedor.interfaces.OnItemCardListClick
import com.valmedor.model.enums.ExpertFeatureEnum
import com.valmedor.model.enums.ExpertFeatureType
import com.valmedor.model.enums.OfferType
import com.valmedor.model.response.Config
import com.valmedor.model.response.GetPsychicCardListAsyncResponse
import com.valmedor.model.response.Items
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.valmedor.tarotutil.TarotUtils
import com.valmedor.tracking.SharedPrefUtil
import com.valmedor.ui.CallNavigationPsychicCardList
import com.valmedor.ui.CategorySelection
import com.valmedor.ui.FavouriteMarkPsychicCardList
import com.valmedor.ui.InitiateChatPsychicCardList
import com.valmedor.ui.InitiateVideoPsychicCardList
import com.valmedor.ui.OnProfileImageClicked
import com.valmedor.ui.ProfileNavigationPsychicCardList
import com.valmedor.ui.PsychicFirebaseDatabaseUtil
import com.valmedor.ui.RecommendedPsychicAdapter
import com.valmedor.util.AppPref
import com.valmedor.util.Constants
import com.valmedor.util.FilterInterface
import com.valmedor.util.UtilsKotlin
import com.valmedor.util.filterActiveItems
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.runBlocking
import kotlin.math.roundToInt

@AndroidEntryPoint
class PsychicFragment : Fragment(), CategorySelection, OnItemCardListClick<Items>, InitiateChatPsychicCardList,
    FavouriteMarkPsychicCardList, ProfileNavigationPsychicCardList, CallNavigationPsychicCardList,
    FilterInterface, InitiateVideoPsychicCardList, OnProfileImageClicked {

    // to hold appconfig
    private var appConfig: Config? = null

    private lateinit var selectedItem: Items
    private lateinit var activityInstance: MainActivity
    private var bottomSheetDialog: BottomSheetDialog? = null
    private var bottomSheetBehavior: BottomSheetBehavior<ConstraintLayout>? = null

    private val logTag: String = "PSYCHIC_TAG"

    private var recommendedAdapter: RecommendedPsychicAdapter? = null

    private var filterText: String = ""
    private var filterMask = 0
    private var categoryId = 0
    private var expertFeatureType = ExpertFeatureEnum.CHAT.value
    @Inject
    lateinit var referInfoAndTracking: ReferInfoAndTracking
    var isDataLoaded = false
    private var sharedPrefUtil: SharedPrefUtil? = null
    private val allExperts = ArrayList<Items>()

    val firebaseDatabaseUtil = PsychicFirebaseDatabaseUtil(this, false, true)

    private val cachedItems = ArrayList<Items>()
    private val allItems = ArrayList<Items>()
    private val displayedItems = ArrayList<Items>()
    private val callFirebaseUtil = PsychicFirebaseDatabaseUtil(this, true, false)
    private var binding: ActivityPsyListBinding? = null
    private var currentPage = 1

    override fun onInitiateChat(value: Items) {
        // An open sheet is closed, and its call listeners are dropped, before the chat flow
        // starts.
        if (bottomSheetDialog != null && bottomSheetDialog!!.isShowing) {
            this.bottomSheetDialog?.dismiss()
            callFirebaseUtil.removeAllListeners()
        }
        Gson().toJson(value)
        this.selectedItem = value
        // The card is saved before the login check, so it is stored even when the user is sent to
        // log in.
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
    private fun setupBottomSheet() {
        // A logged-in user with a non-empty session queue gets the queue update instead of the
        // bottom sheet.
        if (activityInstance.isLoggedIn && (activityInstance.userSessionQueueHelper != null && activityInstance.userInfo != null && !activityInstance.userSessionQueueHelper!!.getSessionQueue().isEmpty())) {
            updateSessionQueue()
            return
        }
        if (binding != null && activity != null) {
            bottomSheetBehavior?.M(4)
            // The offer sheet is only shown expanded to logged in users
            val isOfferSheet = (Constants.previousOfferType == OfferType.FreeWizardAIOffer.value ||
                    (Constants.previousOfferType == OfferType.FreeExpertWithWizardAIOffer.value &&
                            !UtilsKotlin.isShowFreeExpertsInList(activityInstance) &&
                            expertFeatureType == ExpertFeatureEnum.CHAT.value)) && activityInstance.isLoggedIn
            // The offer sheet and the browse sheet are separate layouts, and the behavior is
            // attached to whichever one is chosen.
            val bottomSheetLayout: ConstraintLayout = if (isOfferSheet) {
                binding!!.layoutOfferBottomSheet.offerBottomSheet
            } else {
                binding!!.layoutPsyBottomSheet.psyBottomSheet
            }
            // The label follows the feature type. Any type other than chat or video gets the call
            // text.
            val layoutChat: AppCompatTextView = binding!!.layoutPsyBottomSheet.layoutChat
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
            binding!!.layoutOfferBottomSheet.offerButton.setOnClickListener {
                onReferPsychicClicked()
            }
            bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetLayout)
            bottomSheetBehavior!!.s0 = !canShowFreeOffer()
            bottomSheetBehavior!!.K(!canShowFreeOffer())
            if (isOfferSheet) {
                bottomSheetBehavior!!.M(3)
            }
        }
    }

    /*
    // add data from api into list here
    */
    private fun addResponseDataToPsychicListAndUpdateListAdapter(topExpertsResponse: GetPsychicCardListAsyncResponse) {
        // Listeners are removed only when items were displayed, and before those items are
        // cleared.
        if (!allExperts.isEmpty()) {
            allExperts.clear()
        }
        if (!displayedItems.isEmpty()) {
            firebaseDatabaseUtil.removeAllListeners()
            displayedItems.clear()
        }
        try {
            // An empty response returns here, so appConfig, the shared responses and the bottom
            // sheet are left as they were.
            if (topExpertsResponse.card.experts.isEmpty()) {
                showEmptyState(true, false)
                return
            }
            showEmptyState(false, false)
            for (items in topExpertsResponse.card.experts.filter { it: Items -> it.isLowPriceApplied }) {
                items.isLowPriceApplied = false
            }
            // A reused response may still carry the discount from an earlier pass. This restores
            // crt from the saved deal rate for the current feature type, so the discount below
            // does not stack on an already reduced rate.
            topExpertsResponse.card.experts.filter { it: Items -> it.isInHappyHour }
                .forEach { moreExperts: Items ->
                    if (expertFeatureType == ExpertFeatureEnum.CHAT.value) {
                        moreExperts.crt = moreExperts.happyHourChatDealChargeRate
                    } else if (expertFeatureType == ExpertFeatureEnum.CALL.value) {
                        moreExperts.crt = moreExperts.happyHourCallDealChargeRate
                    } else if (expertFeatureType == ExpertFeatureEnum.VIDEO.value) {
                        moreExperts.crt = moreExperts.happyHourVideoCallDealChargeRate
                    }
                    moreExperts.resetEndTimeStamp()
                    moreExperts.rateChanged = false
                    moreExperts.isInHappyHour = false
                }
            // Config and the shared chat response are taken from the first page only.
            if (currentPage == 1) {
                this.appConfig = topExpertsResponse.config
                if (expertFeatureType == ExpertFeatureType.CHAT.value) {
                    topExpertsResponse.also {
                        BaseActivity.topExpertsResponse = topExpertsResponse
                    }
                }
            }
            // This inner try keeps a missing ucr or usdToInr (the !! throws) from stopping the
            // list build. When ucr is missing, usd_to_inr is not written either.
            try {
                if (expertFeatureType == ExpertFeatureEnum.AUDIOCALL.value || expertFeatureType == ExpertFeatureEnum.CALL.value) {
                    // Outside "IN", call and audio call lists keep only experts whose use is true.
                    // A missing country code also counts as not "IN".
                    if (sharedPrefUtil?.getGenericString("COUNTRY_CODE") != "IN") {
                        val useExpertsList =
                            topExpertsResponse.card.experts.filter { it.use == true }
                        topExpertsResponse.card.experts = useExpertsList
                    }
                }
                // Category 0 stores the same response as both the premium and the all-experts
                // response.
                if (this.categoryId == 0) {
                    BaseActivity.premiumExpertsResponse = topExpertsResponse
                    BaseActivity.allExpertsResponse = topExpertsResponse
                }
                if (this.categoryId == Constants.noExpertId) {
                    BaseActivity.premiumDataPsychicCardListAsync = ArrayList()
                    for (premiumExpertCardDataItem in topExpertsResponse.card.experts) {
                        val clonedPsyItem = premiumExpertCardDataItem.clone()
                        BaseActivity.premiumDataPsychicCardListAsync.add(clonedPsyItem)
                    }
                }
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
            // For this category the list is rebuilt only from the items copied above, not from the
            // response.
            if (this.categoryId == Constants.noExpertId) {
                allExperts.clear()
                allExperts.addAll(BaseActivity.premiumDataPsychicCardListAsync)
            } else {
                allExperts.addAll(topExpertsResponse.card.experts)
                if (this.categoryId != 0) {
                    filterExpertsByCategory()
                }
            }
            // Every active expert gets the happy-hour discount. The undiscounted crt is first
            // saved in the deal-rate field for the feature type (call and audio call share the
            // call field), and the later revert reads it back from there.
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
                    // With currencyId 1 the discounted rate is rounded up to a whole unit; other
                    // currencies keep the fraction. Example: crt 25 with 10% off gives 22.5, which
                    // becomes 23 with currencyId 1 and stays 22.5 otherwise.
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
            // Low-price and no-offer users redeem with a count of 0 before ordering. Free offer
            // types redeem after ordering with the number of free experts shown.
            if (Constants.previousOfferType == OfferType.LowPriceOffer.value || Constants.previousOfferType == OfferType.None.value) {
                startOfferRedeem(0)
            }
            val expertListGroups = AppController.getInstance().expertListGroups
            AppController.getInstance().logger.writeLog(this.logTag, "" + Gson().toJson(expertListGroups))
            if (expertListGroups.settings != null) {
                // Last-session experts are injected only for a positive inject count, a logged-in
                // pref and isSessionTaken true. A null isSessionTaken counts as false.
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
            // Video uses vgroups, the no-expert category uses pgroups and all others use groups.
            // Any missing group set falls back to shuffling.
            if (expertFeatureType == ExpertFeatureEnum.VIDEO.value) {
                if (expertListGroups.vgroups != null) {
                    arrangeExpertsByClientRules(expertListGroups.vgroups, false)
                } else {
                    shufflePsychicList()
                }
            } else if (categoryId == Constants.noExpertId) {
                if (expertListGroups.pgroups != null) {
                    arrangeExpertsByClientRules(expertListGroups.pgroups, true)
                } else {
                    shufflePsychicList()
                }
            } else if (expertListGroups.groups != null) {
                topExpertsResponse.config.ucr!!
                AppController.getInstance().logger.writeLog(this.logTag, "GroupCheck : normalGroup")
                rearrangePsychicList()
            } else {
                shufflePsychicList()
            }
            if (UtilsKotlin.isOfferTypeFree(Constants.previousOfferType)) {
                // The free count must be taken before the loop below, which may clear ifree and
                // would make the count zero.
                startOfferRedeem(displayedItems.filter { it.ifree == 1 }.size)
            }
            if (!UtilsKotlin.isShowFreeExpertsInList(this.activityInstance)) {
                for (psychic in this.displayedItems) {
                    psychic?.ifree = 0
                }
            }
            // Free and low-price experts lose the happy-hour discount and go back to their saved
            // rate. Low-price experts keep rateChanged true. The filter builds a separate list, so
            // displayedItems is not changed structurally while iterating.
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
            setupAdapters()
            populateCardList(topExpertsResponse)
            updateAdapterSettings(topExpertsResponse)
            // This is checked again because the filters above can empty the list even when the
            // response was not empty.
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
        // A separate try keeps a bottom-sheet failure from affecting the list that has already
        // been shown.
        try {
            if (Constants.previousOfferType == OfferType.FreeExpertWithWizardAIOffer.value) {
                setupBottomSheet()
            }
        } catch (e3: Exception) {
            e3.printStackTrace()
        }
    }
}
