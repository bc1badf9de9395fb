package com.valmedor.fragments

import com.valmedor.AppController
import com.valmedor.activities.BaseActivity
import com.valmedor.activities.MainActivity
import com.valmedor.clevertaprelated.CleverTapRelated
import com.valmedor.di.ReferInfoAndTracking
import com.valmedor.interfaces.OnItemCardListClick
import com.valmedor.model.ExpertListGroups
import com.valmedor.model.enums.ExpertFeatureType
import com.valmedor.model.enums.OfferType
import com.valmedor.model.enums.PsyOnlineStatus
import com.valmedor.model.response.Items
import com.valmedor.ui.CallNavigationPsychicCardList
import com.valmedor.ui.CategorySelection
import com.valmedor.ui.FavouriteMarkPsychicCardList
import com.valmedor.ui.InitiateChatPsychicCardList
import com.valmedor.ui.InitiateVideoPsychicCardList
import com.valmedor.ui.OnProfileImageClicked
import com.valmedor.ui.ProfileNavigationPsychicCardList
import com.valmedor.util.AppPref
import com.valmedor.util.Constants
import com.valmedor.util.FilterInterface
import com.valmedor.util.UtilsKotlin
import java.util.ArrayList
import kotlin.random.Random

/**
 * Fragment that orders expert cards, acting as the listener for card actions, category choice and
 * filtering.
 */
class PsychicFragment : Hilt_PsychicFragment(), CategorySelection, OnItemCardListClick<Items>,
    InitiateChatPsychicCardList,
    FavouriteMarkPsychicCardList, ProfileNavigationPsychicCardList, CallNavigationPsychicCardList,
    FilterInterface, InitiateVideoPsychicCardList, OnProfileImageClicked {

    val allExperts = ArrayList<Items>()
    var expertFeatureType: Int = 0
    var listOffset: Int = 0
    val freeItems = ArrayList<Items>()
    val cachedItems = ArrayList<Items>()
    val allItems = ArrayList<Items>()
    var filterText: String? = null
    val lastSessionExpertIds = ArrayList<Int>()
    val displayItems = ArrayList<Items>()
    val cachedExperts = ArrayList<Items>()
    var categoryId = 0;
    val logTag: String = ""
    var selectedItem: Items? = null
    lateinit var activityInstance: MainActivity
    lateinit var referInfoAndTracking: ReferInfoAndTracking

    /**
     * Rebuilds the expert order from allExperts and the ExpertListGroups settings. The result is
     * displayItems: last-session experts, time-wise experts, the rest of the Online experts, then
     * Busy and Unavailable ones. It also rewrites shared state: BaseActivity.recExperts,
     * Constants.freeOfferMaxCount, cachedExperts and, for chat,
     * BaseActivity.topExpertsListForFreeService.
     */
    fun rearrangePsychicListAsPerClientRules() {

        val logMsg1 = "dataPsychicCardListAsync size is: ${allExperts.size}"
        AppController.getInstance().logger.writeLog(logTag, logMsg1)

        // Negated on purpose: true when the current offer type is not the free one. It is passed
        // unchanged to every filter call below.
        val isFreeOfferAvailed: Boolean = !UtilsKotlin.isCurrentOfferTypeFree()
        val logMsg2 = "isFreeOfferAvailed: $isFreeOfferAvailed"
        AppController.getInstance().logger.writeLog(logTag, logMsg2)

        //REMOVE HIDDEN EXPERTS
        val hiddenExperts = allExperts.filter { x -> x.isHidden == true }
        // hiddenExperts is drawn from allExperts, so this guard always holds. The removal changes
        // the allExperts field itself, not a copy.
        if (allExperts.containsAll(hiddenExperts)) {
            allExperts.removeAll(hiddenExperts)
        }

        var groupRemainder: ArrayList<Items> = ArrayList()
        val expertsListAfterPriorityFilters: ArrayList<Items> = ArrayList()
        val tmpAllFreeServiceExpertsList: ArrayList<Items> = ArrayList()
        val tmpTimeWiseExperts: ArrayList<Items> = ArrayList()
        // One shuffle up front makes the order inside each status bucket random per call. Every
        // later stable step keeps that order for ties.
        val tmpAllChatExperts: ArrayList<Items> = allExperts.shuffled() as ArrayList<Items>
        filterText = referInfoAndTracking.utmSource.lowercase()

        freeItems.clear()
        cachedItems.clear()
        allItems.clear()
        // Buckets by ost: Online goes to freeItems, Unavailable to cachedItems, Busy to allItems.
        // Experts with any other ost value are dropped. Only Online experts go through the group,
        // priority and inject rules; Busy and Unavailable are appended later.
        this.freeItems.addAll(tmpAllChatExperts.filter { x -> x.ost == PsyOnlineStatus.Online.value })
        cachedItems.addAll(tmpAllChatExperts.filter { x -> x.ost == PsyOnlineStatus.Unavailable.value })
        allItems.addAll(tmpAllChatExperts.filter { x -> x.ost == PsyOnlineStatus.Busy.value })

        val tmpRecOnlineExperts: ArrayList<Items> = ArrayList()

        tmpRecOnlineExperts.addAll(freeItems)

        val adapterData: ExpertListGroups = AppController.getInstance().expertListGroups

        // recExperts is emptied or created here, so recommended groups never stack on a previous
        // call's result.
        BaseActivity.recExperts?.let {
            if (it.isNotEmpty()) {
                BaseActivity.recExperts!!.clear()
            }
        } ?: kotlin.run {
            BaseActivity.recExperts = ArrayList()
        }

        // Each recommended group filters only the Online experts that no earlier group took.
        // Matched experts are removed from tmpRecOnlineExperts, so earlier groups win.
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

                BaseActivity.recExperts?.addAll(filteredExperts)
                AppController.getInstance().logger.writeLog(
                    logTag, "BaseActivity.recExperts size: ${BaseActivity.recExperts!!.size}"
                )
                if (tmpRecOnlineExperts.containsAll(filteredExperts)) {
                    tmpRecOnlineExperts.removeAll(filteredExperts)
                }
            }

            // Global side effect: freeOfferMaxCount follows the recommended list's total.
            Constants.freeOfferMaxCount = adapterData.recommendedAstrologerList!!.total
            // A shuffle flag of 1 shuffles only the grouped experts. The unmatched Online experts
            // are appended after it, unshuffled.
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
        // The offset is reset on every rebuild.
        listOffset = 0

        val adapterData1: ExpertListGroups = AppController.getInstance().expertListGroups

        val isLoggedIn = AppPref.getBooleanPref(
            context, "is_logged_in"
        )
        // Price floor: randomrate minus rntmpricevariance, capped at rntmpricethreshold. Example:
        // randomrate 5.0, variance 1.0, threshold 3.0 gives 4.0, capped to 3.0. With randomrate
        // 3.5 the floor is 2.5. A value of -1.0 means no floor, and later checks test "> -1". The
        // do/while(false) body runs exactly once.
        adapterData1.settings?.let { settings ->
            if (settings.blrntmpricefilter == 1 && isLoggedIn && Constants.randomrate > 0.0) {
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

        // Groups consume freeItems in order: whatever a group matches is removed, so later groups
        // see only unmatched experts. totalTopExpertsCountToBeApplied sums every group's tot.
        // numberOfFilteredExperts counts a group's size only when its first expert is not ifree 1
        // and has isLowPriceApplied false. The gap between the two becomes the deficit.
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
                val singleExpert = expertsListBeforeFilters[0]
                if (singleExpert == null || singleExpert.ifree != 1) {
                    // A null first expert makes this comparison false, so such a group is not
                    // counted.
                    if (singleExpert?.isLowPriceApplied == false) {
                        numberOfFilteredExperts += expertsListBeforeFilters.size
                    }
                }
            }

            //WE ARE SHUFFLING EXPERTS OF GROUPS INSIDE THE CONFIGURED INDEX RANGES
            totalTopExpertsCountToBeApplied += group.tot

            var isShuffledListApplied = false

            // Each gshfl entry is "start-end", an inclusive range of group indexes. Entries
            // without a dash are ignored, and non-numeric parts make toInt throw. Without gshfl,
            // indexStartGSort..indexEndGSort is used. Without settings, no group is shuffled.
            if (adapterData1.settings?.gshfl != null && adapterData1.settings!!.gshfl!!.isNotEmpty()) {
                adapterData1.settings!!.gshfl!!.forEach { range ->

                    val parts = range.split("-")
                    if (parts.size > 1) {
                        val startLimit = parts[0].toInt()
                        val endLimit = parts[1].toInt()
                        if (i in startLimit..endLimit) {
                            isShuffledListApplied = collectShuffledGroups(
                                index = i,
                                startLimit = startLimit,
                                endLimit = endLimit,
                                filters = expertsListBeforeFilters,
                                expertsListAfterPriorityFilters = expertsListAfterPriorityFilters,
                                groupRemainder = groupRemainder
                            )
                        }
                    }
                }

            } else if (adapterData1.settings != null) {
                isShuffledListApplied = collectShuffledGroups(
                    index = i,
                    startLimit = adapterData1.settings!!.indexStartGSort,
                    endLimit = adapterData1.settings!!.indexEndGSort,
                    filters = expertsListBeforeFilters,
                    expertsListAfterPriorityFilters = expertsListAfterPriorityFilters,
                    groupRemainder = groupRemainder
                )
            }
            // Groups not taken by collectShuffledGroups keep their group order in groupRemainder.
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
        // shf ranges are positions in groupRemainder, not group indexes. Gaps before a range are
        // copied in order, the range itself is shuffled, and the tail follows. Example: 10 experts
        // and "2-4" give 0..1 in order, 2..4 shuffled, then 5..9. minLimit only tracks the
        // previous end, so ranges must be ascending and must not overlap. settings must be
        // non-null here or !! throws.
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
        if (finalShuffledExpertsList.size < groupRemainder.size && groupRemainder.size != 0) {
            finalShuffledExpertsList.addAll(groupRemainder.subList(minLimit, groupRemainder.size))
        }
        // groupRemainder is replaced only when a reordered list was built.
        if (finalShuffledExpertsList.size != 0) {
            groupRemainder = finalShuffledExpertsList
        }

        val expertsListBeforePriorityFilters: ArrayList<Items> = ArrayList()

        // Pool for the priority rules: grouped Online experts first, then Online experts no group
        // matched.
        expertsListBeforePriorityFilters.addAll(groupRemainder)
        expertsListBeforePriorityFilters.addAll(this.freeItems)

        //FILTER TOP EXPERTS NOW
        val expertsPriorityList: ArrayList<Items> = ArrayList()

        if (adapterData1.priority != null) {
            adapterData1.priority!!.forEach { priority ->

                if (priority.shf == 1) {
                    // This writes the shuffled ids back into the shared priority config, so the
                    // next call starts from this order.
                    priority.eids = priority.eids.shuffled() as ArrayList<Int>
                }
                var tmpExpertsList: ArrayList<Items> = ArrayList()
                val tmpFilteredExpertsList: ArrayList<Items> = ArrayList()
                priority.eids.forEach { eid ->
                    tmpFilteredExpertsList.addAll(expertsListBeforePriorityFilters.filter { x -> x.eid == eid })
                }
                // With a floor, a null crt counts as 0.0 and is excluded whenever the floor is
                // above zero.
                if (minimumRateForPriceRangeList > -1) {
                    tmpExpertsList.addAll(tmpFilteredExpertsList.filter { x ->
                        (x.crt ?: 0.0) >= minimumRateForPriceRangeList
                    })
                } else {
                    tmpExpertsList.addAll(tmpFilteredExpertsList)
                }

                if (tmpExpertsList.size > priority.tot) {
                    tmpExpertsList = ArrayList(tmpExpertsList.subList(0, priority.tot))
                }
                // fac > 1 pads this entry from the head of the pool. tot is first lowered to the
                // found count, and that change persists in the config. Example: tot 4, two found,
                // fac 1.5: tot becomes 2, optimum 3, diff 1, so pool[0] is added.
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

                if (tmpExpertsList.size > 0) {
                    // Taken experts leave the pool, so later priority entries cannot pick them
                    // again.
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
                // When an expert is in both lists, the group placement wins.
                expertsPriorityList.removeAll(groupRemainder)
            }
        }

        val deficitFilteredExpertsList: ArrayList<Items> = ArrayList()

        // Example: group tot values summing to 10 with 6 counted give a deficit of 4.
        val deficitFilteredExpertsExpected: Int =
            totalTopExpertsCountToBeApplied - numberOfFilteredExperts

        AppController.getInstance().logger.writeLog(
            logTag, "deficitFilteredExpertsExpected  is: $deficitFilteredExpertsExpected"
        )

        if (deficitFilteredExpertsExpected > 0) {

            // Only with a price floor: pool experts at or above the floor are sorted by crt
            // ascending. Example: floor 3.0 and crt values 3, 5, 4, 6 with a deficit of 2 give 3,
            // 4, 5, 6. tmpList is a subList view, so sorting it descending reorders the first two
            // in place, giving 4, 3, 5, 6.
            if (minimumRateForPriceRangeList > -1) {
                //FILTER OUT FROM EXPERTS LIST
                val tmpExpertsListBeforePriorityFilters = expertsListBeforePriorityFilters.filter { x ->
                    (x?.crt ?: 0.0) >= minimumRateForPriceRangeList
                } as ArrayList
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

            AppController.getInstance().logger.writeLog(
                logTag, "expertsListBeforePriorityFilters.size  is: ${expertsListBeforePriorityFilters.size}"
            )

            //REMOVE DEFICIT EXPERTS FROM EXPERTSLISTBEFOREPRIORITYFILTERS

            expertsListBeforePriorityFilters.removeAll(deficitFilteredExpertsList)


        }

        tmpAllChatExperts.clear()

        //WE NEED TO MAKE SURE WE DO NOT REPEAT DEFICITFILTEREDEXPERTLIST EXPERTS IN LIST

        var final_shuffled_priority = 0
        // With blshufflepriority 1, priority and group experts are shuffled together instead of
        // priority first.
        if (adapterData1.settings != null) {
            if (adapterData1.settings!!.blshufflepriority == 1) {
                final_shuffled_priority = 1
            }
        }

        // These removals make the four lists disjoint before they are concatenated: priority,
        // groups, deficit, then the rest of the pool.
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

        // Each configured eid's first match moves to a random index. Random.nextInt excludes
        // upperBound, so indexStartInject 2 and indexEndInject 5 on a list of 20 give index 2, 3
        // or 4. Bounds are clamped to size - 1, and nothing moves when the lower bound is not
        // below the upper. Removal happens before insertion, so the index applies to the shortened
        // list.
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

        // Snapshot of the Online order only; Busy and Unavailable are appended to
        // tmpAllChatExperts after this.
        tmpAllFreeServiceExpertsList.addAll(tmpAllChatExperts)

        val hasRecExperts: Boolean
        if (BaseActivity.recExperts != null) {
            hasRecExperts = BaseActivity.recExperts!!.isNotEmpty()
        } else {
            BaseActivity.recExperts = ArrayList()
            hasRecExperts = false
        }

        // recExperts falls back to this full order only when the recommended groups produced
        // nothing.
        if (!hasRecExperts) {
            BaseActivity.recExperts!!.addAll(tmpAllFreeServiceExpertsList)
        }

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
                AppController.getInstance().logger.writeLog(logTag, "time wise filteredExperts  is: ${filteredExperts}")
                // Each time-wise group is shuffled and placed in group order. Matched experts
                // leave the snapshot, so one expert lands in one group.
                tmpTimeWiseExperts.addAll(filteredExperts.shuffled())
                if (tmpAllFreeServiceExpertsList.containsAll(filteredExperts)) {
                    tmpAllFreeServiceExpertsList.removeAll(filteredExperts)
                }
            }
        }
        tmpTimeWiseExperts.addAll(tmpAllFreeServiceExpertsList)
        // tmpTimeWiseExperts now holds every Online expert, so removing them leaves
        // tmpAllChatExperts with only Busy and Unavailable experts.
        if (tmpAllChatExperts.containsAll(tmpTimeWiseExperts)) {
            tmpAllChatExperts.removeAll(tmpTimeWiseExperts)
        }

        //LAST SESSION EXPERT IDS


        val tmpLastSessionExpertsList: ArrayList<Items> = ArrayList()

        // Matches are collected in lastSessionExpertIds order, from Online experts only.
        if (lastSessionExpertIds.isNotEmpty()) {
            lastSessionExpertIds.forEach { eid ->
                val tmpExpertsList: ArrayList<Items> =
                    tmpTimeWiseExperts.filter { x -> eid == x?.eid } as ArrayList
                tmpLastSessionExpertsList.addAll(tmpExpertsList)
            }
        }

        AppController.getInstance().logger.writeLog(logTag, "lastSessionExpertsList: ${tmpLastSessionExpertsList}")

        // Under LowPriceOffer, last-session experts are not lifted and keep their time-wise
        // position.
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
        // tuck_free_exp 1 lifts experts to the top, keeping their relative order. Under
        // LowPriceOffer the test is isLowPriceApplied, otherwise ifree 1. The count is reported in
        // the analytics event and stays 0 when this is off. settings must be non-null or !!
        // throws.
        if (adapterData1.settings!!.tuck_free_exp == 1) {
            if (Constants.previousOfferType == OfferType.LowPriceOffer.value) {
                val tmpLowPriceApplied: ArrayList<Items> = ArrayList()
                tmpLowPriceApplied.addAll(displayItems.filter { x -> x.isLowPriceApplied })
                if (displayItems.containsAll(tmpLowPriceApplied)) {
                    displayItems.removeAll(tmpLowPriceApplied)
                }
                displayItems.addAll(0, tmpLowPriceApplied)
                freeEligibleExpertCount = tmpLowPriceApplied.size
            } else {
                val tmpAllFreeExperts: ArrayList<Items> = ArrayList()
                tmpAllFreeExperts.addAll(displayItems.filter { x -> x.ifree == 1 })
                if (displayItems.containsAll(tmpAllFreeExperts)) {
                    displayItems.removeAll(tmpAllFreeExperts)
                }
                displayItems.addAll(0, tmpAllFreeExperts)
                freeEligibleExpertCount = tmpAllFreeExperts.size
            }

        }

        //REFRESH WAIT TIME AND MINUTES PASSED SINCE THE WAIT TIMESTAMP
        for (item in displayItems) {
            val waitTime = item?.wt ?: 0
            val waitingTimeStamp = item?.wtstmp ?: 0L
            item?.wt = UtilsKotlin.adjustWaitTime(waitTime, waitingTimeStamp)

            // Minutes since wtstmp on the server clock. Example: now + serverTimeDifference -
            // wtstmp = 180000 ms gives 3. A missing or zero stamp gives 0.
            item?.startChatTime = if (waitingTimeStamp > 0) ((System.currentTimeMillis() + Constants.serverTimeDifference - waitingTimeStamp) / 60000).toInt() else 0
        }

        // Busy, non-free experts are passed to each busy group, and with a floor only those whose
        // crt meets it.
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
        // cachedExperts is a snapshot of the final order.
        cachedExperts.addAll(displayItems)

        // The shared free-service list is replaced only for chat with no category selected.
        if (expertFeatureType == ExpertFeatureType.CHAT.value && categoryId == 0) {
            BaseActivity.topExpertsListForFreeService = ArrayList()
            BaseActivity.topExpertsListForFreeService!!.addAll(displayItems)
        }

        if (activityInstance.cleverTapTrackingEvent != null) {
            // Analytics failures are swallowed, so tracking cannot break the list build.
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
}
