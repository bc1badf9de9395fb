package com.valmedor.fragments

import android.os.Handler
import android.view.View

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.valmedor.AppController
import com.valmedor.activities.BaseActivity
import com.valmedor.activities.MainActivity
import com.valmedor.adapter.FilterOptionAdapter
import com.valmedor.clevertaprelated.CleverTapRelated
import com.valmedor.communication.dialog.CustomLowOfferPriceStartDialog
import com.valmedor.databinding.ActivityPsyListBinding
import com.valmedor.di.ReferInfoAndTracking
import com.valmedor.interfaces.OnItemCardListClick
import com.valmedor.model.ExpertListGroups
import com.valmedor.model.enums.ExpertFeatureEnum
import com.valmedor.model.enums.ExpertFeatureType
import com.valmedor.model.enums.OfferType
import com.valmedor.model.enums.PsyOnlineStatus
import com.valmedor.model.response.Items
import com.valmedor.rest.viewModel.ApiViewModel
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.tracking.SharedPrefUtil
import com.valmedor.ui.CallNavigationPsychicCardList
import com.valmedor.ui.CategorySelection
import com.valmedor.ui.FavouriteMarkPsychicCardList
import com.valmedor.ui.InitiateChatPsychicCardList
import com.valmedor.ui.InitiateVideoPsychicCardList
import com.valmedor.ui.OnProfileImageClicked
import com.valmedor.ui.ProfileNavigationPsychicCardList
import com.valmedor.ui.PsychicCardListAdapterNew
import com.valmedor.util.Constants
import com.valmedor.util.FilterInterface
import com.valmedor.util.FilterUtils
import com.valmedor.util.StringUtils
import com.valmedor.util.Utils
import com.valmedor.util.UtilsKotlin
import com.valmedor.util.isNetworkAvailable
import dagger.hilt.android.AndroidEntryPoint
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.launch

/*
 * Psychic list screen: arranges experts by client rules, refreshes the list,
 * resets and tracks filters, and shows the low-price offer dialog and info banner.
 */
@AndroidEntryPoint
class PsychicFragment : Fragment(), CategorySelection,
    OnItemCardListClick<Items>, InitiateChatPsychicCardList, FavouriteMarkPsychicCardList,
    ProfileNavigationPsychicCardList, CallNavigationPsychicCardList, FilterInterface,
    InitiateVideoPsychicCardList, OnProfileImageClicked {

    @Inject
    lateinit var referInfoAndTracking: ReferInfoAndTracking

    var binding: ActivityPsyListBinding? = null
    lateinit var activityInstance: MainActivity
    val logTag: String = "PsychicFragment"
    var cdnPrefix: String = ""
    lateinit var apiViewModel: ApiViewModel
    lateinit var cardListAdapter: PsychicCardListAdapterNew
    var currentPage = 0
    var categoryId = 0
    var sharedPrefUtil: SharedPrefUtil? = null
    var isDataLoaded = false
    var filterText = ""
    var expertFeatureType = 0
    var listTitle: String = ""
    var categoryName: String = ""
    val cardPositionMap = LinkedHashMap<String, String>()
    var listOffset: Int = 0 // Counts the groups collected for shuffling
    val allExperts = ArrayList<Items?>()
    val onlineExperts = ArrayList<Items?>()
    val unavailableExperts = ArrayList<Items?>()
    val busyExperts = ArrayList<Items?>()
    val displayItems = ArrayList<Items?>()
    val cachedExperts = ArrayList<Items?>()

    fun rearrangePsychicListAsPerClientRules_Video(
        groupFilters: ArrayList<ExpertListGroups.ExpertGroupFilters>,
        isPremium: Boolean
    ) {
        AppController.getInstance().logger.writeLog(
            logTag,
            "    private fun rearrangePsychicListAsPerClientRules_Video(userCurrencyRate: Float) {\n size is: " +
                    allExperts.size + " :isPremium: " + isPremium
        )
        // Premium lists always act as if the free offer was already used, whatever the stored
        // state.
        var isFreeOfferAvailed = UtilsKotlin.isFreeOfferAvailed(activityInstance)
        if (isPremium) {
            isFreeOfferAvailed = true
        }
        AppController.getInstance().logger.writeLog(logTag, "isFreeOfferAvailed: $isFreeOfferAvailed")

        // A null entry in allExperts throws here. Excluded experts are removed from allExperts
        // itself, so later calls never see them again.
        val excludedExperts = allExperts.filter { it!!.isExcluded == true }
        if (allExperts.containsAll(excludedExperts)) {
            allExperts.removeAll(excludedExperts)
        }

        val finalExperts = ArrayList<Items?>()
        val expertsCopy = allExperts.toMutableList()

        filterText = referInfoAndTracking.getFilterValue()
        filterText = filterText.lowercase(Locale.ROOT)

        onlineExperts.clear()
        unavailableExperts.clear()
        busyExperts.clear()
        onlineExperts.addAll(expertsCopy.filter { it!!.onlineStatus == PsyOnlineStatus.Online.value })
        unavailableExperts.addAll(expertsCopy.filter { it!!.onlineStatus == PsyOnlineStatus.Unavailable.value })
        busyExperts.addAll(expertsCopy.filter { it!!.onlineStatus == PsyOnlineStatus.Busy.value })

        val remainingExperts = ArrayList<Items?>()
        // Only online and busy experts are offered to the groups. Unavailable experts never enter
        // a group and can only show up in the tail of a non-premium list.
        remainingExperts.addAll(onlineExperts)
        remainingExperts.addAll(busyExperts)
        // collectShuffledGroups counts groups through listOffset, so it must start at zero for
        // each rebuild.
        listOffset = 0

        // Each group filters only what earlier groups left behind. An expert therefore lands in at
        // most one group, and groupFilters order sets who appears first.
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

        // Premium lists show only experts that matched a group. Leftovers are dropped rather than
        // appended.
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

        // Final order is grouped experts, then online, then busy, then unavailable. Each status
        // list no longer holds anyone already placed by a group.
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
            val statusValue = items?.statusValue ?: 0
            // A null entry falls back to status 0 and time 0, but only non-null entries get
            // updated.
            val statusChangeTime = items?.statusChangeTime ?: 0L
            if (items != null) {
                items.statusText = UtilsKotlin.getStatusText(statusValue, statusChangeTime)
            }
            // With now plus the server offset 150000 ms past statusChangeTime, this gives 2; the
            // integer division drops partial minutes. A time of 0 or less yields 0.
            if (items != null) {
                // Minutes passed since the status change, using the server time offset
                items.minutesSinceStatusChange = if (statusChangeTime > 0L) {
                    ((System.currentTimeMillis() + Constants.serverTimeDifference - statusChangeTime) / 60000).toInt()
                } else {
                    0
                }
            }
        }

        // This snapshot is what resetFilters restores when a filter is cleared.
        cachedExperts.clear()
        cachedExperts.addAll(displayItems)

        if (isPremium) {
            if (activityInstance.cleverTapTrackingEvent != null) {
                // Tracking failures are swallowed so they never stop the list from being built.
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

    fun refreshPsychicList() {
        // This throws if the view binding has already been released.
        binding!!.swipeRefreshLayout.isRefreshing = true
        isDataLoaded = true

        // The match ignores case. This category takes its feature type from the stored priority
        // instead of keeping the current one.
        if (categoryName.equals(activityInstance.resources.getString(R.string.talk_with_astrologer), true)) {
            expertFeatureType = UtilsKotlin.getFeaturePriority(requireActivity())
        }

        // Passing false keeps displayItems as they are and only resets sorting and filter UI.
        resetFilters(false)

        // This category is served from the premium response held in BaseActivity with no network
        // call, so the spinner is stopped right here.
        if (categoryId == Constants.NO_EXPERT_ID) {
            if (BaseActivity.premiumExpertsResponse != null) {
                showEmptyState(
                    isVisible = false,
                    isTalkWithAstrologerCategory = false
                )
                addResponseDataToPsychicListAndUpdateListAdapter(BaseActivity.premiumExpertsResponse)
            } else {
                showEmptyState(
                    isVisible = true,
                    isTalkWithAstrologerCategory = false
                )
            }

            if (binding!!.swipeRefreshLayout.isRefreshing) {
                binding!!.swipeRefreshLayout.isRefreshing = false
            }
        } else {
            if (isNetworkAvailable(activityInstance)) {
                showPsychicInfoBanner()
                showNoInternetState(isVisible = false)

                currentPage = 1

                // The fetch is not awaited; refreshPsychicList2 runs while it is still in flight.
                lifecycleScope.launch {
                    apiViewModel.fetchCategoryData(this@PsychicFragment)
                }
                refreshPsychicList2()
            } else {
                showNoInternetState(isVisible = true)
            }
        }
    }

    fun resetFilters(isFilterApplied: Boolean) {
        //reset all sorting
        try {
            cardPositionMap.clear()
            AppController.getInstance().sortingPositionMap.clear()

            // The local and app-wide sorting maps are both reset to the same defaults, keeping
            // them in step.
            cardPositionMap.putAll(FilterUtils(requireContext()).defaultSortingMap)
            AppController.getInstance().sortingPositionMap.putAll(cardPositionMap)

        } catch (e: Exception) {
            e.printStackTrace()
            // On failure the method stops here, leaving filters and the list untouched.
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
            // -1 marks no filter option as selected. The field is shared by every
            // FilterOptionAdapter.
            FilterOptionAdapter.selectedPosition = -1

            activityInstance.setFilterDotVisible(false)

            showEmptyState(
                isVisible = false,
                isTalkWithAstrologerCategory = false
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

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

    fun hideFilterViews(isVideoFeatureType: Boolean) {
        if (isVideoFeatureType && expertFeatureType != ExpertFeatureEnum.VIDEO.value) {
            binding!!.filterLayout.visibility = View.GONE
            binding!!.sortLayout.visibility = View.GONE
        } else {
            binding!!.filterLayout.visibility = View.GONE
            binding!!.sortLayout.visibility = View.GONE
        }
    }

    /**
     * Checks whether the free offer list item should be shown or not
     */
    fun canShowFreeOffer(): Boolean {
        // Returns true only for a logged-in user, and only under one of two offers. Either the
        // offer type is FreeWizardAIOffer. Or it is FreeExpertWithWizardAIOffer in chat mode while
        // free experts are not listed.
        if (Constants.previousOfferType == OfferType.FreeWizardAIOffer.value ||

            (Constants.previousOfferType == OfferType.FreeExpertWithWizardAIOffer.value &&
            !UtilsKotlin.isShowFreeExpertsInList(activityInstance) &&
            expertFeatureType == ExpertFeatureEnum.CHAT.value))

            return activityInstance.isLoggedIn
        else return false
    }

    fun updateListOnUiThread(isFromSortingFilter: Boolean) {
        // Views may only be changed on the main thread, so the update is posted there.
        activityInstance.runOnUiThread { showNoInternetState(isFromSortingFilter) }
    }

    fun showDialogForStartLowPriceCOfferChat(items: Items, position: Int) {
        // The image path is built by plain concatenation of prefix, title and the item's image
        // part.
        val expertImage = (cdnPrefix + listTitle + items.ep)
        // A missing crt is shown as a price of 0.0.
        val expertCost = requireActivity().resources.getString(
            R.string.charges_min,
            Utils.getCurrencySymbol() + StringUtils.formatPrice(requireActivity(), items.crt ?: 0.0)
        )
        val dialog = CustomLowOfferPriceStartDialog(
            requireActivity(),
            items.edn, expertImage, expertCost, position, LowPriceOfferDialogListener(this,
                items, position)
        )
        dialog.showDialog()
    }

    fun showPsychicInfoBanner() {
        val showInfoBanner = sharedPrefUtil?.getGenericBoolean("show_psychic_list_info")
        val isUserCollapsed = sharedPrefUtil?.getGenericBoolean("is_user_collapse_psychic_info")

        // A null pref (no SharedPrefUtil) counts as false and hides the banner.
        if (showInfoBanner == true) {
            binding?.psychicInfoLayout?.visibility = View.VISIBLE
            // The banner collapses itself after one second unless the user has already collapsed
            // it.
            if (!isUserCollapsed!!) {
                Handler().postDelayed({
                    collapsePsychicInfo()
                }, 1000L)
            }
        } else {
            binding?.psychicInfoLayout?.visibility = View.GONE
        }
    }

    /**
     * Appends groups whose index falls in startIndex..endIndex to a buffer. Once endIndex -
     * startIndex + 1 groups are buffered, they are flushed into expertList together. For example,
     * with start 2 and end 4, the flush happens on the third call in range. Empty groups still
     * count. Returns whether the group was in range.
     */
    fun collectShuffledGroups(
        groupIndex: Int,
        startIndex: Int,
        endIndex: Int,
        filteredExperts: ArrayList<Items?>,
        shuffledGrpTurnWiserExperts: ArrayList<Items?>,
        expertList: ArrayList<Items?>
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
}
