package com.valmedor.fragments

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.valmedor.AppController
import com.valmedor.activities.MainActivity
import com.valmedor.di.ReferInfoAndTracking
import com.valmedor.interfaces.OnItemCardListClick
import com.valmedor.model.ExpertListGroups
import com.valmedor.model.enums.ChargeType
import com.valmedor.model.enums.ExpertFeatureEnum
import com.valmedor.model.enums.OfferType
import com.valmedor.model.enums.OperationType
import com.valmedor.model.enums.PsyOnlineStatus
import com.valmedor.model.response.ActiveOfferModel
import com.valmedor.model.response.Config
import com.valmedor.model.response.Items
import com.valmedor.model.response.LastSessionDataModel
import com.valmedor.tracking.SharedPrefUtil
import com.valmedor.ui.CallNavigationPsychicCardList
import com.valmedor.ui.CategorySelection
import com.valmedor.ui.FavouriteMarkPsychicCardList
import com.valmedor.ui.InitiateChatPsychicCardList
import com.valmedor.ui.InitiateVideoPsychicCardList
import com.valmedor.ui.OnProfileImageClicked
import com.valmedor.ui.ProfileNavigationPsychicCardList
import com.valmedor.util.Constants
import com.valmedor.util.FilterInterface
import com.valmedor.util.UtilsKotlin
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale
import kotlin.math.roundToInt

@AndroidEntryPoint
class PsychicFragment : Fragment(), CategorySelection, OnItemCardListClick<Items>, InitiateChatPsychicCardList, FavouriteMarkPsychicCardList,
    ProfileNavigationPsychicCardList, CallNavigationPsychicCardList, FilterInterface, InitiateVideoPsychicCardList,
    OnProfileImageClicked {

    var sharedPrefUtil: SharedPrefUtil? = null
    lateinit var config: Config
    private val TAG = ""
    lateinit var activityInstance: MainActivity
    var categoryId = 0
    var expertFeatureType = 0
    var appUtmSource: String? = null

    lateinit var referInfoAndTracking: ReferInfoAndTracking

    private val allExperts = arrayListOf<Items>()



    /**
     * This filters a copy of allExperts in a fixed order and returns an empty list as soon as a
     * gating check fails. The Items objects are shared with the caller. ifree, lowPriceApplied,
     * rateChanged and tmpOfferPrice are changed on them, along with expertGroupFilters.top and
     * Constants.walletBalanceAmount.
     */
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

        // Free-experts groups are hidden in the recommended list while a free offer is current.
        if (UtilsKotlin.isCurrentOfferTypeFree() && expertGroupFilters.sfe == 1 && isRecomm) {
            mExpertList.clear()
            return mExpertList as ArrayList<Items?>
        }

        if(Constants.previousOfferType == OfferType.GarlaNixOffer.value && expertGroupFilters.sfe == 1) {
            mExpertList.clear()
            return mExpertList as ArrayList<Items?>
        }

        //filter by app source
        if (!expertGroupFilters.arrSrc.isNullOrEmpty()) {
            AppController.getInstance().logger.writeLog(logTag, "filter source array size: " + expertGroupFilters.arrSrc.size)
            AppController.getInstance().logger.writeLog(logTag, "appUtmSource: $appUtmSource")
            // A null appUtmSource matches only if the source list holds null.
            if (!expertGroupFilters.arrSrc.contains(appUtmSource)) {
                mExpertList.clear()
                return mExpertList as ArrayList<Items?>
            }
        } else if (isPreviousOfferGarlaNixOffer) {
            // A missing preference reads as 0, which empties the list.
            if ((sharedPrefUtil?.getGenericInt("free_min_offer_for") ?: 0) != 1) {
                mExpertList.clear()
                return mExpertList as ArrayList<Items?>
            }
        }

        //filter arrTmr Time
        if (expertGroupFilters.arrTmr.isNotEmpty()) {
            AppController.getInstance().logger.writeLog(logTag, "arrTmr array size: " + expertGroupFilters.arrTmr.size)
            //checks whether the current hour falls within the first valid time slot of arrTmr
            var isTimeMeet = false
            loop@for (currentTimeSlot in expertGroupFilters.arrTmr) {
                if(currentTimeSlot == null){
                    continue
                }
                // Only the first slot that splits into at least two parts is checked, because the
                // loop breaks after it whether or not the hour matches. Null slots are skipped. If
                // no slot parses, the list comes back empty. A part that is not a number makes
                // toInt throw NumberFormatException.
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
                    // Constants.lastSyncTime is added as an offset before the hour is formatted,
                    // so the check uses the adjusted clock. "HH" is read in the device's default
                    // time zone.
                    timeInMillis += Constants.lastSyncTime
                    AppController.getInstance().logger.writeLog(logTag, "checkMeetsTime: timeInMillis=$timeInMillis after adding difference")
                    // get current Hour as SimpleDateFormat value HH
                    val dateFormat = SimpleDateFormat("HH", Locale.ENGLISH)
                    // get the date from epoch time
                    // and put it in dateFormat to get hourOfDay
                    val currentTimeInHour: String = dateFormat.format(timeInMillis)
                    var currentTimeHour = currentTimeInHour.toInt()
                    // The hour is shifted by one before the inclusive check. For example, a synced
                    // time of 13:40 gives "13", then 14, which matches the slot "14-18" but not
                    // "10-13".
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
                return mExpertList as ArrayList<Items?>
            }else{
                AppController.getInstance().logger.writeLog(logTag, "checkMeetsTime: true")
                //if arrSrc contains value and current arrTmr time slot is true then return empty recommlist result
                if(expertGroupFilters.arrSrc.isNotEmpty() && expertGroupFilters.sfe == 1 && isRecomm){
                    mExpertList.clear()
                    return mExpertList as ArrayList<Items?>
                }
            }
        }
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
                // A null entry throws here, unlike the null-tolerant filter in the no-category
                // branch.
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
            // The list is replaced with only the experts whose lprc equals hlp. The last consulted
            // expert is searched in this narrowed list.
            val mHlpList = arrayListOf(*(mExpertList.filter { it?.lprc == expertGroupFilters.hlp }.toTypedArray()))
            val lastSessions = UtilsKotlin.getLastSessionDataList()
            var lastSession: LastSessionDataModel? = null
            var isLastExpertOnline = false
            if (lastSessions.size > 0) {
                for (item in mHlpList) {
                    lastSession = lastSessions.find { it.expertId == item?.eid }
                    if (lastSession != null) {
                        isLastExpertOnline = item?.onlineStatus == PsyOnlineStatus.Online.value
                        break
                    }
                }
            }
            if (lastSession != null && isLastExpertOnline) {
                // The index is always found, because lastSession was matched from an item in
                // mHlpList. The online last-consulted expert swaps places with the head of the
                // list.
                val index = mHlpList.indexOfFirst { it?.eid == lastSession?.expertId }
                val temp = mHlpList[index]
                mHlpList[index] = mHlpList[0]
                mHlpList[0] = temp
            }
            mExpertList = mHlpList
        }

        //filter inHouseExperts
        if (expertGroupFilters.inh != -1) {
            mExpertList = arrayListOf(*(mExpertList.filter { it!!.isInh == (expertGroupFilters.inh == 1) }
                .toTypedArray()))
        }
        //filter on HappyHour
        if (expertGroupFilters.hhe != -1 && expertGroupFilters.hhe == 1) {
            mExpertList = arrayListOf(*(mExpertList.filter { it?.isInHappyHour == true }.toTypedArray()))
        }
        //filter on showTopExperts
        if (expertGroupFilters.top != -1) {
            if(expertGroupFilters.top == 1){
                // This rewrites the caller's filter object. A top value of 1 is stored as 2, so
                // this and later calls compare gno against 2.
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
            // roundToInt rounds ties up, so a crt of 2.5 counts as 3 and passes a minimum of 3.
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

        if (expertGroupFilters.sfe == 1 && expertGroupFilters.fme == 1 && !isRecomm) {

            //show cashback list only when it has experts and free ranking is on
            if (mExpertList.size > 0 && (expertGroupFilters.frnk == 1)) {
                showCashBack = true
                // Kotlin's sortBy puts null frnk values first and keeps ties in their prior order.
                mExpertList.sortBy { it?.frnk }
            }
        }
        else if (expertGroupFilters.sfe == 1 && expertGroupFilters.fme == 1 && Constants.previousOfferType == OfferType.LowPriceOffer.value) {

            //show recharge list only when it has experts and low price ranking is on
            if (mExpertList.size > 0 && expertGroupFilters.lprnk != -1 && (expertGroupFilters.lprnk == 1)) {
                showRecharge = true
                mExpertList.sortBy { it?.lprnk }
            }
        }
        else if (expertGroupFilters.rnk != -1 && expertGroupFilters.rnk == 1) {
            mExpertList.sortBy { it?.rnk }
        }


        //filter by price high to low
        if (expertGroupFilters.pri != -1 && expertGroupFilters.pri == 1) {
            // The descending price order replaces any rank order, except among experts with the
            // same crt.
            if (mExpertList.size > 1) mExpertList.sortByDescending { it!!.crt }
        }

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
                // An expert whose next free time, nfdt, is still ahead of the synced now loses
                // ifree. A missing nfdt counts as 0, so ifree is kept.
                if(checkFreeTimeIsBefore(item?.nfdt ?: 0L)) {
                    if(item != null) {
                        item?.ifree = 0
                    }
                    AppController.getInstance().logger.writeLog(logTag,
                        "Free Time check item?.eid made 0: " + item?.eid?.toString() ?: "null")
                }
            }
        }


        // This drops the experts whose ifree was cleared above, so only currently free experts
        // remain.
        if(!isRecomm && expertGroupFilters.sfe == 1 && expertGroupFilters.fme == 1){
            //keep only free experts
            mExpertList = arrayListOf(*(mExpertList.filter { it!!.ifree == 1 }
                .toTypedArray()))
        }


        // The list is cut to the first mMinCashBackOfferSize by frnk order, then shuffled. For
        // example, 10 experts with a size of 4 keeps the top 4 in random order. A size of 0 or
        // less leaves the list whole and unshuffled.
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
            mExpertList.sortByDescending { it?.isAiExp }
        }

        // The count is capped at the list size, so tot 5 with 3 experts keeps 3. tot 0 leaves the
        // list untouched.
        if (expertGroupFilters.tot != -1) {
            var total =
                if (expertGroupFilters.tot > mExpertList.size) mExpertList.size else expertGroupFilters.tot
            if (total > 0) {
                val mTmpList = arrayListOf<Items?>()
                // The list is re-sorted by pos only when no category is selected.
                if (categoryId == Constants.noExpertId) mExpertList.sortBy { it?.pos }
                mTmpList.addAll(mExpertList.subList(0, total))

                if (categoryId != Constants.noExpertId) { //if low price offer experts for specific category then perform this operation here
                    if (Constants.previousOfferType == OfferType.LowPriceOffer.value) {
                        if ((expertGroupFilters.hlp == 1) &&
                            expertFeatureType != ExpertFeatureEnum.VIDEO.value
                        ) {

                            for (item in mTmpList) {
                                // requireActivity throws if the fragment is not attached when this
                                // loop runs.
                                val activity: FragmentActivity = requireActivity()
                                //if user have deal with the expert then don't apply low price offer
                                var haveDealWithExpert = false
                                run {
                                    val isDealAvail = config.purchasedDeals
                                    if (isDealAvail != null) {
                                        val psychicId = item?.eid ?: 0
                                        // If the feature type is not chat, call or audio call,
                                        // chargeType stays 0, so only deals of type 0 can match.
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
                                                // The deal minutes of the matched deal are stored,
                                                // overwriting what earlier items stored.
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
                                            "applyFiltersToExpertList: user have deal with expert so eliminate from low offer = " + item?.ename
                                        )
                                    }
                                }
                                if (item?.lprc == 1 && !haveDealWithExpert) {
                                    item.lowPriceApplied = true

                                    // A wallet balance of zero is replaced with the active offer's
                                    // low-price rate. Only the first qualifying item reads the
                                    // offer. Later items see the updated global value, unless the
                                    // offer was null and the value stayed 0.0.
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
                                    // Every low-price item gets the shared global balance, not a
                                    // per-expert value.
                                    item.tmpOfferPrice = Constants.walletBalanceAmount
                                    mLowPriceList.add(item)
                                }
                            }

                            //sort the low price list by price
                            val newList =
                                mLowPriceList.sortedBy { it?.crt }.toMutableList()
                            lowPriceListFromServer = arrayListOf<Items?>()
                            lowPriceListFromServer.addAll(newList)
                        }
                    }
                }


                mExpertList.clear()

                mExpertList.addAll(mTmpList)
            }
        }



        // Free flags are cleared for the whole result when free experts are off or this is the
        // recommended list.
        if (expertGroupFilters.sfe != 1 || isRecomm) {
            for (item in mExpertList) {
                item?.ifree = 0
            }
        }

        // The items are shared objects. Low-price experts cut out by the limit above lose ifree,
        // so they don't show as free elsewhere. contains relies on equals.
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
            // A minLowCrt of -1 or less disables this filter. It runs after the tot limit, so the
            // result can be shorter than tot.
            mExpertList = arrayListOf(*(mExpertList.filter { it!!.crt!!.roundToInt() >= minLowCrt }.toTypedArray()))
        }

        //shuffle the result when sfl is on
        return if (expertGroupFilters.sfl != -1 && expertGroupFilters.sfl == 1) mExpertList.shuffled() as ArrayList<Items?> else mExpertList
    }
}
