package com.valmedor.fragments

import android.content.Intent
import android.os.Handler
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.valmedor.AppController
import com.valmedor.activities.MainActivity
import com.valmedor.activities.PsyDetailActivity
import com.valmedor.agora.helper.TinyDB
import com.valmedor.databinding.ActivityPsyListBinding
import com.valmedor.di.ReferInfoAndTracking
import com.valmedor.interfaces.OnItemCardListClick
import com.valmedor.model.enums.Culture
import com.valmedor.model.enums.OfferType
import com.valmedor.model.enums.PsyOnlineStatus
import com.valmedor.model.response.CdnCategoryBannerModel
import com.valmedor.model.response.Items
import com.valmedor.tracking.SharedPrefUtil
import com.valmedor.ui.CallNavigationPsychicCardList
import com.valmedor.ui.CategoryBannerPagerAdapter
import com.valmedor.ui.CategorySelection
import com.valmedor.ui.FavouriteMarkPsychicCardList
import com.valmedor.ui.InitiateChatPsychicCardList
import com.valmedor.ui.InitiateVideoPsychicCardList
import com.valmedor.ui.OnProfileImageClicked
import com.valmedor.ui.ProfileNavigationPsychicCardList
import com.valmedor.ui.PsychicCardListAdapterNew
import com.valmedor.util.AppPref
import com.valmedor.util.Constants
import com.valmedor.util.FilterInterface
import com.valmedor.util.UtilsKotlin
import com.valmedor.util.getYearsSince
import com.valmedor.util.isNetworkAvailable
import com.valmedor.viewmodel.PsychicFragmentViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import kotlin.random.Random

@AndroidEntryPoint
class PsychicFragment : Fragment(), CategorySelection, OnItemCardListClick<Items>,
    InitiateChatPsychicCardList, FavouriteMarkPsychicCardList, ProfileNavigationPsychicCardList, CallNavigationPsychicCardList, FilterInterface, InitiateVideoPsychicCardList, OnProfileImageClicked {

    lateinit var psychicCardListAdapter: PsychicCardListAdapterNew
    lateinit var psyModelCard: Items
    private var categoryId: Int = 0
    private var filterMask: Int = 0
    private var binding: ActivityPsyListBinding? = null
    var sharedPrefUtil: SharedPrefUtil? = null
    private var expertFeatureType: Int = 0
    lateinit var activityInstance: MainActivity
    lateinit var categoryBannersPagerAdapter: CategoryBannerPagerAdapter
    lateinit var referInfoAndTracking: ReferInfoAndTracking
    val logTag: String = "PsychicFragment"
    private val allExperts: ArrayList<Items?> = ArrayList()
    private val allItems: ArrayList<Items?> = ArrayList()
    private var currentPage: Int = 0
    val dataPsychicCardListAsync: ArrayList<Items?> = ArrayList()

    val bannerQuestions: ArrayList<CdnCategoryBannerModel.Category.Question> = ArrayList()


    /**
     * Appends to dataPsychicCardListAsync in this order: free-minute online experts (only while
     * the current offer is free), then online experts with gno 2 by ort, then other online experts
     * by awi, then busy and offline experts by awi. Blocked experts never appear. Every entry of
     * allExperts must be non-null or the !! below throws.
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
            for(i in free_items.indices){
                // At most Constants.maxRetryCount free-minute experts go to the top of the list.
                if(free_experts.size == Constants.maxRetryCount){
                    break
                }
                // This sets the flag on the shared Items object, so it reaches onItemCardClick as
                // is_free_minute_eligible.
                free_items[i]!!.ifree = 1
                pureFreeItemsList.add(free_items[i])
                free_experts.add(free_items[i])
            }
            // Removing them keeps each free expert from appearing twice.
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
                    free_experts.sortByDescending {
                        it!!.fme}
            }
            dataPsychicCardListAsync.addAll(free_experts)
        }


        val task_experts: MutableList<Items?> = arrayListOf()
        finalList.forEach {
            if (it!!.gno == 2) {
                task_experts.add(it)
            }
        }
        if (task_experts.size > 1) {
            task_experts.sortByDescending { it!!.ort }
        }
        dataPsychicCardListAsync.addAll(task_experts)
        if (finalList.containsAll(task_experts)) {
            finalList.removeAll(task_experts)
        }


        // Remaining online psychics
        if (finalList.size > 1) {
            finalList.sortByDescending { it!!.awi  }
        }
        dataPsychicCardListAsync.addAll(finalList)

        // Busy and offline psychics follow the online ones
        tempPsychicList.removeAll { it!!.ost == PsyOnlineStatus.Online.value }
        if (tempPsychicList.size > 1) {
            tempPsychicList.sortByDescending { it!!.awi }
        }
        dataPsychicCardListAsync.addAll(tempPsychicList)

        AppController.getInstance().logger!!.writeLog(logTag, "After shuffle dataPsychicCardListAsync size is: ${dataPsychicCardListAsync.size}")

        // Method to inject Busy and Offline experts in between

        if(sharedPrefUtil!!.getGenericBoolean("expert_inject_in_list")) {
            // A null setting throws here; an empty one skips injection entirely.
            val expertInjectSetting = sharedPrefUtil!!.getGenericString("expert_inject_min_max_limit")!!

            if(expertInjectSetting.isNotEmpty()){
                // Setting has the form "min-max"
                val minMax = expertInjectSetting.split("-")
                // A setting without "-" or with non-numeric parts throws here or on the next line.
                val min = minMax[0].toInt()
                val max = minMax[1].toInt()
                val injectCount =  sharedPrefUtil!!.getGenericInt("expert_inject_count")
                // Busy experts fill at most half the slots, rounded down, and offline ones fill
                // the rest. With injectCount 5 and one busy expert, 1 busy and up to 4 offline are
                // picked.
                val halfCount = injectCount / 2

                val busy_experts: MutableList<Items?> = arrayListOf()
                val offline_experts: MutableList<Items?> = arrayListOf()
                // Only experts already in the built list are candidates, so blocked ones are never
                // injected.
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

                    injectExpertsList.forEachIndexed { index, model ->
                        val injectionPosition = ((index * Random.nextInt(min, max)) + max)
                        // An expert whose position falls past the end stays where the ordering put
                        // it.
                        if (injectionPosition < dataPsychicCardListAsync.size) {
                            // Removing first moves the expert instead of duplicating it, so the
                            // target index counts positions in the shortened list.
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

    override fun onItemCardClick (value: Items) {
        psyModelCard = value
        // The tapped expert is also stored as JSON under "psy_module" before the detail screen
        // starts.
        AppPref.putStringPref(activityInstance,"psy_module", Gson().toJson(psyModelCard))

        // A logging failure, including a null logger, does not stop the detail screen from
        // opening.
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
        // The detail screen reports back under request code 854.
        startActivityForResult(intent, 854)
    }

    private fun loadCategoryBanners(catId: Int, banner: String) {
        try {
            bannerQuestions.clear()

        var culture = sharedPrefUtil?.getGenericInt("CULTURE_CODE")
            val blInternetConnectivity = isNetworkAvailable(activityInstance)
            updateNetworkState(blInternetConnectivity)

        val tempQuestions: ArrayList<CdnCategoryBannerModel.Category.Question> = arrayListOf()
        // Any culture other than HI_IN falls back to EN_US, and only questions whose cut matches
        // it are shown.
        if ((culture == null) || (culture != Culture.HI_IN.value)) {
            culture = Culture.EN_US.value
        }
        // No banners result when the view model data is not loaded yet or no category matches
        // catId.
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

            categoryBannersPagerAdapter = CategoryBannerPagerAdapter(requireActivity(), categoryId, bannerQuestions, banner)
            binding?.categoryBanners?.adapter = categoryBannersPagerAdapter
            binding?.categoryBanners?.let { categoryBanners ->
                if (bannerQuestions.size > 1) {
                    binding?.tabDotIndicator?.visibility = View.VISIBLE
                } else {
                    binding?.tabDotIndicator?.visibility = View.GONE
                }
                binding?.tabDotIndicator?.setViewPager(categoryBanners)
            }
            categoryBannersPagerAdapter.bannerImage = banner
        categoryBannersPagerAdapter.notifyDataSetChanged()

            // Posted so the saved page is restored after the pager has taken the new adapter.
            Handler().post {
                binding?.categoryBanners?.currentItem = currentPage
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private val psychicFragmentViewModel: PsychicFragmentViewModel by viewModels()

    private fun updateCustomerOfferDataAndLoadPsychicList() {
        // activityInstance is used only while the fragment is attached.
        if (activity != null) {
            // This coroutine is not awaited; the checks below run alongside it.
            activityInstance.lifecycleScope.launch {
                updateCustomerOfferDataAndLoadPsychicList1()
            }

            val previousTime = Constants.lastAutoPaymentTime
            val remainingDuration = AppController.pendingCount

            val currentTime = System.currentTimeMillis()
            AppController.getInstance().logger!!.writeLog(logTag,"timeDifferenceFromUTC1: ${Constants.timeDifferenceFromUTC}")
            // Zero is taken as not yet loaded and replaced by the value persisted in TinyDB.
            if (Constants.timeDifferenceFromUTC == 0L) {
                Constants.timeDifferenceFromUTC = TinyDB(context).getLong("time_difference_from_utc")
            }
            AppController.getInstance().logger!!.writeLog(logTag,"timeDifferenceFromUTC2: ${Constants.timeDifferenceFromUTC}")
            // Device time is shifted by the stored offset before comparing with
            // lastAutoPaymentTime. A 90,000 ms gap against the 60-second default exceeds 60,000
            // ms, so the offer is reloaded.
            val timeDiffOfStatusUpdate = (currentTime + Constants.timeDifferenceFromUTC) - previousTime
            // The setting is in seconds; 60 applies only when sharedPrefUtil is null.
            val offerReloadTimeOnList = sharedPrefUtil?.getGenericInt("OFFER_RELOAD_TIME_ON_LIST") ?: 60
            val blSendRequestOnTabSwitch = timeDiffOfStatusUpdate > offerReloadTimeOnList * 1000
            AppController.getInstance().logger!!.writeLog(logTag,"blSendRequestOnTabSwitch: $blSendRequestOnTabSwitch")

            // A cached offer is reused while fresh; otherwise the cards load only after the offer
            // loader calls back. Either way the list loads only with a network connection.
            if (Constants.activeOfferModel != null && !blSendRequestOnTabSwitch) {
                AppController.getInstance().logger!!.writeLog(logTag,"offer data available already so load list")

                if (isNetworkAvailable(activityInstance)) {
                    showNoInternetState(false)
                    loadPsychicCards()
                } else {
                    showNoInternetState(true)
                }

            } else {
                psychicViewModel.customerOfferLoader.load {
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


    private fun startOfferRedeem(offerType: Int) {
        // With no preferences the offer counts as redeemed, so no offer is applied.
        val isOfferRedeemed = sharedPrefUtil?.getGenericBoolean("isofer_reedemed") ?: true
        AppController.getInstance().logger!!.writeLog(logTag,"isOfferRedeemed: $isOfferRedeemed")
        val isOfferAvailableForFeatureType = UtilsKotlin.isFeatureAllowed(expertFeatureType, Constants.expertFeatureTypeChat)
        AppController.getInstance().logger!!.writeLog(logTag, "isOfferAvailableForFeatureType: ${(isOfferAvailableForFeatureType)}")
        // Offer preferences are written only for a chat-capable feature type, an unredeemed offer
        // and a non-null activeOfferModel; every other path falls through to the call below.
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
                        psychicViewModel.recentCustomerPreferenceAge?.getYearsSince()
                    )
                    // Returning here skips writing the no-offer values.
                    return
                }
            }
        }
        // Writes the no-offer values: zero type, minutes and offer type.
        UtilsKotlin.updateOfferPrefs(
            activityInstance,
            true,
            0,
            0,
            0,
            expertFeatureType,
            psychicViewModel.recentCustomerPreferenceAge?.getYearsSince()
        )
    }
}
