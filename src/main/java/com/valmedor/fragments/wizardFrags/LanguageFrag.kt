/*
 * Drives the last wizard step, where the user picks Hindi or English and then starts a free chat
 * with the wizard's expert. getPsychicDetailsById loads the expert card, marks it free and calls
 * startChat. startChat checks the expert's next free time and stores the expert model, a
 * first-message profile and, for an account without a name, a filled-in profile, then saves the
 * customer preference through readyToHitApi. On success an optional getPsychicCardListAsync pass
 * replays the expert listing filter groups on free-ranked cards and stops the flow when enough
 * free experts exist. Otherwise the block check starts through FirebaseUtil and
 * OnlineStatusListener, and CheckBlockedUsersListener acts on its result, with shared state kept
 * in the activity-scoped EvneVikNewViewModel and in Constants.
 */
package com.valmedor.fragments.wizardFrags

import android.content.ContextWrapper
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.valmedor.AppController
import com.valmedor.activities.EvneVikNewActivity
import com.valmedor.activities.MainActivity
import com.valmedor.agora.helper.TinyDB
import com.valmedor.api.ReqResponse
import com.valmedor.clevertaprelated.CleverTapTrackingEvent
import com.valmedor.communication.activities.ChatAiActivity
import com.valmedor.communication.ui.DataListenerForBlockedUsers
import com.valmedor.communication.ui.UserBlockCheckingOptimized
import com.google.firebase.database.DataSnapshot
import com.valmedor.databinding.FragmentLanguageBinding
import com.valmedor.model.enums.ChargeType
import com.valmedor.model.enums.Culture
import com.valmedor.model.enums.DateFormatterEnum
import com.valmedor.model.enums.ExpertFeatureEnum
import com.valmedor.model.enums.ExpertFeatureType
import com.valmedor.model.enums.FromNavigation
import com.valmedor.model.enums.GenderType
import com.valmedor.model.enums.MaritalStatusType
import com.valmedor.model.enums.OfferType
import com.valmedor.model.enums.OperationType
import com.valmedor.model.enums.PsyOnlineStatus
import com.valmedor.model.enums.PsychicOrderBy
import com.valmedor.model.enums.StatusCode
import com.valmedor.model.request.CustomerPreference
import com.valmedor.model.request.CustomerPreferenceForChatFirstMsg
import com.valmedor.model.request.GetPsychicCardListAsyncRequest
import com.valmedor.model.response.AccountViewModel
import com.valmedor.model.response.GetPsychicCardListAsyncResponse
import com.valmedor.model.response.GetPsychicDetailsByIdResponse
import com.valmedor.model.response.Items
import com.valmedor.model.response.LastSessionDataModel
import com.valmedor.sessionqueuehelper.UserSessionQueueHelper
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.tracking.SharedPrefUtil
import com.valmedor.ui.LoadingDialog
import com.valmedor.util.AppPref
import com.valmedor.util.Constants
import com.valmedor.util.FirebaseUtil
import com.valmedor.util.StringUtils
import com.valmedor.util.UtilsChatHelper
import com.valmedor.util.UtilsKotlin
import com.valmedor.util.Utils
import com.valmedor.util.getYearsSince
import com.valmedor.util.isNetworkAvailable
import com.valmedor.util.showErrorDialog
import com.valmedor.util.showMessageDialog
import com.valmedor.util.showTitledMessageDialog
import com.valmedor.viewmodel.EvneVikNewViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject
import kotlin.math.roundToInt

@AndroidEntryPoint
class LanguageFrag : Hilt_LanguageFrag() {

    /**
     * Bound in onViewCreated; reading it earlier throws the lateinit exception.
     */
    lateinit var binding: FragmentLanguageBinding


    val logTag = "LanguageFrag"
    /**
     * Read lazily from the host activity, which must be an EvneVikNewActivity or the cast throws;
     * the value itself may be null.
     */
    val accountViewModel : AccountViewModel? by lazy {
        (requireActivity() as EvneVikNewActivity).getUserInfo()
    }
    /**
     * Shared with the activity, so the customer preference, expert model and wizard flags set on
     * earlier steps are visible here and to the listeners that hold this fragment.
     */
    val evneVikViewModel : EvneVikNewViewModel by activityViewModels()
    /**
     * Created on first use, which needs an attached activity; the same dialog is shown and
     * dismissed by this fragment and by CheckBlockedUsersListener.
     */
    val loadingDialog : LoadingDialog by lazy { LoadingDialog(requireActivity()) }
    val cleverTapTrackingEvent : CleverTapTrackingEvent by lazy {
        CleverTapTrackingEvent(requireContext())
    }
    val userSessionQueueHelper : UserSessionQueueHelper by lazy {
        UserSessionQueueHelper.getInstance(requireContext())
    }
    /**
     * One instance reused across startChat calls; each call overwrites its fields before storing
     * it as JSON.
     */
    val chatFirstMsgPreference : CustomerPreferenceForChatFirstMsg = CustomerPreferenceForChatFirstMsg()
    /**
     * Injected by Hilt when the fragment attaches; startChat stores the first-message data in it.
     */
    @Inject
    lateinit var tinyDB: TinyDB



    /**
     * Collects the save-preference flow: loading shows the loader, an error hides it and records
     * the status code, and success runs the rest of the chat start.
     */
    private suspend fun readyToHitApi(customerPreference: CustomerPreference) {
        evneVikViewModel.networkRepository.saveCustomerPreference(customerPreference).collect { reqResponse ->
            when (reqResponse) {
                is ReqResponse.ERROR -> {
                    loadingDialog.dismiss()
                    // The error's status code only reaches tracking in handleStatusCode; no
                    // message is shown on this path.
                    handleStatusCode(reqResponse.statusCode)
                }
                is ReqResponse.LOADING -> {
                    loadingDialog.show()
                }
                is ReqResponse.SUCCESS -> {
                    // The returned id is put on the preference before the local save, so the local
                    // copy carries the server's id.
                    customerPreference.prefId = reqResponse.response
                    evneVikViewModel.saveCustomerPrefsLocally(customerPreference)

                    // Kept as a lambda so it can run right away or after the free expert count
                    // check. It shows the last transaction amount, then gives the block check a
                    // CheckBlockedUsersListener with a ChatAiActivity intent that holds the expert
                    // JSON as of that moment and the wizard flag. Finally it reads the expert's
                    // node once, so that OnlineStatusListener can start the room check with the
                    // chat charge type.
                    val onComplete = {
                        showLastTransactionAmount()
                        // The chat starts through the block check: an AI expert's chat opens, another expert's queue is joined.
                        val expert = evneVikViewModel.psyModelItems
                        val blockCheck = UserBlockCheckingOptimized(requireActivity(), object : DataListenerForBlockedUsers {
                            // Both data callbacks do nothing here; the result is handled through
                            // the userBlockCheckListener assigned next.
                            override fun onDataAvailabilityForTimerCheck(rooms: DataSnapshot?, psychicId: Int, checkCalledFrom: Int, opfrom: Int, oprType: Int, blExistingRoom: Boolean) {}
                            override fun onDataAvailability(rooms: DataSnapshot?, isDataAvailable: Boolean, psychicId: Int, checkCalledFrom: Int, opfrom: Int, oprType: Int, blExistingRoom: Boolean) {}
                        })
                        blockCheck.userBlockCheckListener = CheckBlockedUsersListener(this@LanguageFrag, OperationType.CHAT.value,
                            Intent(requireContext(), ChatAiActivity::class.java).putExtra("psy_model", Gson().toJson(expert))
                                .putExtra("is_wizard_expert", true), expert.eid)
                        FirebaseUtil(OnlineStatusListener(this@LanguageFrag, expert.eid, blockCheck, expert, ChargeType.Chat.value,
                            FromNavigation.FromBlockCheckChat.value.toInt())).listenToExpertLSNodeSingleTime(expert.eid)
                    }


                    // Example: with MAX_AGE_FOR_AI 30, a customer aged 35 under the wizard AI free
                    // offer with the wizard submitted goes through the free expert list check;
                    // aged 25, or under any other offer, the block check starts directly.
                    val age = getYearsSince(evneVikViewModel.customerPreference.dob)
                    val isAgeGreaterThanOrEqualToMax =
                        age >= evneVikViewModel.sharedPrefUtil.getGenericLong("MAX_AGE_FOR_AI")
                    if ((Constants.previousOfferType == OfferType.FreeExpertWithWizardAIOffer.value
                                && evneVikViewModel.isWizardSubmitted && isAgeGreaterThanOrEqualToMax)
                    ) {
                        lifecycleScope.launch {
                            // Launched in the fragment's lifecycle scope, so the card request is
                            // cancelled when the fragment is destroyed.
                            getPsychicCardListAsync(age, onComplete)
                        }
                    } else {
                        onComplete.invoke()
                    }
                }
            }
        }
    }

    /**
     * Starts the chat once the expert model is in place; it ends in an early return, a no-network
     * message or an asynchronous preference save.
     */
    fun startChat() {
        // Check if free time has passed for this expert
        if (evneVikViewModel.psyModelItems.ifree == 1) {
            // Local time plus Constants.lastSyncTime is compared with the expert's nfdt, and a
            // null nfdt counts as 0, so it never blocks. Example: an nfdt 5000 ms after that sum
            // shows the message and returns before the loader appears.
            val currentTime = System.currentTimeMillis() + Constants.lastSyncTime
            AppController.getInstance().logger.writeLog(
                logTag,
                "Free Time check currentTime: $currentTime"
            )
            val nfdt = evneVikViewModel.psyModelItems.nfdt
            if ((nfdt ?: 0L) > currentTime) {
                AppController.getInstance().logger.writeLog(
                    logTag,
                    "Expert found in elct list so user will not start chat with this expert at this time"
                )

                showMessageDialog(
                    requireContext(),
                    resources.getString(
                        R.string.user_block_call,
                        evneVikViewModel.psyModelItems.edn
                    )
                )
                return
            }
        }

        // The guard skips a second show on an open dialog, and skips showing while the fragment is
        // detached or being removed.
        if (!loadingDialog.isShowing && isAdded && !isRemoving) {
            loadingDialog.show()
        }
        // Chat state is reset and the low price payment dialog flag cleared before the new chat
        // starts.
        UtilsChatHelper().resetChatState(requireContext())
        AppPref.putBooleanPref(
            context,
            "show_low_price_payment_dialog",
            false
        )
        // The current expert model is written as JSON before any network call, so it is stored
        // even if the save below fails.
        AppPref.putStringPref(
            context,
            "PSYCHIC_MODEL_FOR_CHAT_ACTIVITY",
            Gson().toJson(evneVikViewModel.psyModelItems)
        )


        val customerPrefs = evneVikViewModel.customerPreference

        chatFirstMsgPreference.apply {
            this@apply.firstName = customerPrefs.firstName
            this@apply.lastName = customerPrefs.lastName
            // None and any unmapped genderId both give the male string, e.g. a value outside the
            // enum yields male.
            this@apply.gender = when (evneVikViewModel.customerPreference.genderId) {
                GenderType.None.value -> resources.getString(R.string.male)
                GenderType.Female.value -> resources.getString(R.string.female)
                GenderType.Male.value -> resources.getString(R.string.male)
                GenderType.Other.value -> resources.getString(R.string.other)
                else -> resources.getString(R.string.male)
            }
            // Marital status falls back to unmarried for None and for any unmapped value.
            this@apply.maritalStatus = when (evneVikViewModel.customerPreference.maritalStatus) {
                MaritalStatusType.None.value -> getString(R.string.unmarried)
                MaritalStatusType.Married.value -> getString(R.string.married)
                MaritalStatusType.Unmarried.value -> getString(R.string.unmarried)
                else -> getString(R.string.unmarried)
            }
            // The birth date is reformatted with the AI date pattern rather than stored raw.
            this@apply.dob = Utils.formatDateWithPattern(
                evneVikViewModel.customerPreference.dob,
                DateFormatterEnum.DATE_FORMAT_FOR_AI.value
            )

            // When the birth time is unknown, a localized text replaces tob.
            this@apply.tob = if (evneVikViewModel.customerPreference.isDntKnowTOB) {
                getString(R.string.str_birth_time_know)
            } else {
                evneVikViewModel.customerPreference.tob
            }
            this@apply.pob = evneVikViewModel.customerPreference.pob
            this@apply.isPartnerDetail = false
            this@apply.geoId = customerPrefs.pobgeoId
        }
        // Stored as JSON under user_first_message_data only after every field above is set.
        tinyDB.putString("user_first_message_data", Gson().toJson(chatFirstMsgPreference))


        accountViewModel?.let {
            val user = it.user
            val customerDob = evneVikViewModel.customerPreference.dob

            // The account is filled from the wizard only when it has neither a first name nor a
            // display name, so an account with either keeps its data. A null wizard first name
            // leaves displayName empty.
            if (user.firstName.isNullOrBlank() && user.displayName.isBlank()) {
                user.firstName = customerPrefs.firstName
                user.displayName = customerPrefs.firstName ?: ""
                user.lastName = customerPrefs.lastName
                user.dob = customerDob
                user.pob = evneVikViewModel.customerPreference.pob
                user.tob = evneVikViewModel.customerPreference.tob
                user.gender = evneVikViewModel.customerPreference.genderId
                user.maritalStatus = evneVikViewModel.customerPreference.maritalStatus
                user.pobGeoId = evneVikViewModel.customerPreference.pobgeoId

                // The changed user is written back, serialized into login_info and the profile
                // flag set, so the stored login matches the wizard data.
                it.user = user
                val accountViewModel = Gson().toJson(accountViewModel)
                AppPref.putStringPref(context, "login_info", accountViewModel)
                SharedPrefUtil.setProfileIn(context, true)
            }
        }


        // Based on availability of network this will work
        if (requireContext().isNetworkAvailable()) {
            // Only reachability is checked here; server errors arrive through readyToHitApi's
            // error branch.
            val postData = evneVikViewModel.customerPreference
            lifecycleScope.launch {
                readyToHitApi(postData)
            }
        } else {
            // Without network, the loader is closed, a NO_INTERNET status is tracked and a titled
            // message is shown; no save is tried.
            loadingDialog.dismiss()
            handleStatusCode(StatusCode.NO_INTERNET.value)
            showTitledMessageDialog(requireContext(),
                getString(R.string.no_internet_title),
                getString(R.string.no_internet_desc)
            )
        }
    }

    /**
     * Currency comes from the account or, if there is none, from the CURRENCY_ID preference. The
     * last transacted amount is formatted to two decimals, e.g. 49.5 becomes 49.50. Both the
     * formatted pair and the raw value go to first purchase age tracking with the UTC birth date.
     */
    fun showLastTransactionAmount() {
        val currencyId = accountViewModel?.user?.currencyId?: AppPref.getIntPref(context,
            "CURRENCY_ID")
        val amt = AppPref.getFloatPref(context, "lastTransactedAmount")
        val amountPair = StringUtils.formatAmount(
            requireContext(), currencyId,
            String.format("%.2f", amt)
        )
        Utils.trackFirstPurchaseAge(context as ContextWrapper?, Utils.formatDateUtc(evneVikViewModel.customerPreference.dob), amountPair, amt, amt.toDouble())

    }

    /**
     * Only HI_IN and EN_US select a button and enable Next; any other culture clears both and
     * disables Next.
     */
    fun updateLanguageSelection() {
        val culture = Culture.forValue(evneVikViewModel.customerPreference.aliasCulture)
        when (culture) {
            Culture.HI_IN -> {
                binding.tvHindi.isSelected = true
                binding.tvEnglish.isSelected = false
                binding.tvNext.isEnabled = true
            }
            Culture.EN_US -> {
                binding.tvHindi.isSelected = false
                binding.tvEnglish.isSelected = true
                binding.tvNext.isEnabled = true
            }
            else -> {
                binding.tvHindi.isSelected = false
                binding.tvEnglish.isSelected = false
                binding.tvNext.isEnabled = false
            }
        }
    }

    /**
     * Fetches free-ranked chat experts and replays the expert listing filter groups on them to
     * count how many end up free. At or above MAX_FREE_EXPERT_COUNT_OFFER the user is sent to
     * MainActivity; otherwise onComplete runs. Errors show a dialog that finishes the activity.
     */
    suspend fun getPsychicCardListAsync(age: Int, onComplete: () -> Unit) {

        val isTestUser = AppPref.getBooleanPref(
            AppController.getInstance(),
            "IS_TEST_USER"
        )
        val userId = AppPref.getIntPref(
            AppController.getInstance(),
            "user_id"
        )
        val cultureCode = evneVikViewModel.sharedPrefUtil.getGenericInt(
            "CULTURE_CODE"
        )

        val featureId = ExpertFeatureType.CHAT.value
        val source = evneVikViewModel.referInfoAndTracking.getUtmSource()
        val isAiChatEnabled = evneVikViewModel.sharedPrefUtil.getGenericBoolean(
            "IS_AI_CHAT_ENABLED"
        )

        // The request carries the test-user flag, user id, culture code, chat feature, UTM source
        // and AI chat flag; the ordering and the free flag are set on it afterwards.
        val postData = GetPsychicCardListAsyncRequest(
            0,
            1,
            300,
            isTestUser,
            userId,
            cultureCode,
            "",
            false,
            featureId,
            source,
            isAi = isAiChatEnabled
        )

        postData.ob = PsychicOrderBy.FreeRanking.value
        postData.isfree = true


        evneVikViewModel.networkRepository.getPsychicCardListAsync(postData)
            .collect { reqData ->
                when (reqData) {
                    is ReqResponse.ERROR -> {
                        loadingDialog.dismiss()

                        context?.let {
                            showErrorDialog(
                                it,
                                message = resources.getString(R.string.something_wrong),
                                okListener = { _, _ ->
                                    requireActivity().finish()
                                })
                        }
                    }

                    is ReqResponse.LOADING -> loadingDialog.show()

                    is ReqResponse.SUCCESS -> {
                        // When the groups are not loaded, loadExpertListing is called and the
                        // groups are read again; if they are still null, onComplete runs without
                        // any count check.
                        if (AppController.getInstance().expertListGroups == null) {
                            Utils.loadExpertListing(
                                context as ContextWrapper?
                            )
                        }

                        AppController.getInstance().expertListGroups.apply {
                            if (this != null) {
                                val response = reqData.response
                                // items is the pool of cards not yet claimed by a group; newList
                                // collects each group's result in group order.
                                val items = ArrayList<Items?>()
                                val newList = ArrayList<Items?>()
                                items.addAll(response.card.items)
                                // Groups are applied in their stored order, so an earlier group
                                // gets first pick of the pool.
                                for (filters in groups) {
                                    val config = response.config
                                    val filterTag = evneVikViewModel.logTag
                                    val isCurrentOfferTypeFree = UtilsKotlin.isCurrentOfferTypeFree()
                                    val operation: Int = ExpertFeatureType.CHAT.value

                                    // Each group starts from a copy of the remaining pool, so the
                                    // filtering and sorting below never change items directly.
                                    var psychicCards: ArrayList<Items?> = ArrayList(items)
                                    val cashbackEnabledList: ArrayList<Items?> = ArrayList()
                                    var lowPriceExperts: ArrayList<Items?> = ArrayList()

                                    if (UtilsKotlin.isCurrentOfferTypeFree() && filters.sfe == 1 && !isCurrentOfferTypeFree) {
                                        continue
                                    } else if (Constants.previousOfferType == OfferType.GarlaNixOffer.value) {
                                        // Under the GarlaNix offer, groups with sfe 1 are skipped.
                                        if (filters.sfe == 1
                                        ) {
                                            continue
                                        }
                                    }
                                    // A group that lists sources applies only when the app's UTM
                                    // source is one of them.
                                    if (filters.arrSrc != null && filters.arrSrc.isNotEmpty()) {
                                        AppController.getInstance().logger.writeLog(
                                            filterTag,
                                            "filter source array size: " + filters.arrSrc.size
                                        )
                                        val appUtmSource =
                                            evneVikViewModel.referInfoAndTracking.getUtmSource()
                                        AppController.getInstance().logger.writeLog(filterTag, "appUtmSource: $appUtmSource")
                                        if (!filters.arrSrc.contains(appUtmSource)) {
                                            continue
                                        }
                                    }

                                    // Only the first valid time range is checked against the current hour
                                    if (filters.arrTmr.isNotEmpty()) {
                                        AppController.getInstance().logger.writeLog(
                                            filterTag, "arrTmr array size: "
                                                    + filters.arrTmr.size
                                        )
                                        var checkMeetsTime = false
                                        if (filters.arrTmr.isNotEmpty()) {
                                            for (item in filters.arrTmr) {
                                                if (item != null) {
                                                    val parts =
                                                        item.split("-".toRegex())
                                                            .dropLastWhile { it.isEmpty() }
                                                            .toTypedArray()
                                                    // Entries without a dash-separated pair are passed
                                                    // over; a part that is not a number makes toInt
                                                    // throw.
                                                    if (parts.size > 1) {
                                                        val start = parts[0].trim { it <= ' ' }.toInt()
                                                        val end = parts[1].trim { it <= ' ' }.toInt()
                                                        AppController.getInstance().logger.writeLog(
                                                            filterTag,
                                                            "check meets time start time: $start"
                                                        )
                                                        AppController.getInstance().logger.writeLog(
                                                            filterTag,
                                                            "check meets time end time: $end"
                                                        )
                                                        var timeInMillis = Calendar.getInstance().timeInMillis
                                                        AppController.getInstance().logger.writeLog(
                                                            filterTag,
                                                            "checkMeetsTime: timeInMillis=$timeInMillis"
                                                        )
                                                        timeInMillis += Constants.lastSyncTime
                                                        AppController.getInstance().logger.writeLog(
                                                            filterTag,
                                                            "checkMeetsTime: timeInMillis=$timeInMillis after adding difference"
                                                        )
                                                        // The hour is taken in the default time zone and
                                                        // shifted by one, so range 10-14 matches synced
                                                        // times from 09:00 to 13:59; e.g. 13:20 gives 14.
                                                        val currentTimeInHour = SimpleDateFormat(
                                                            "HH",
                                                            Locale.ENGLISH
                                                        ).format(timeInMillis).toInt() + 1
                                                        AppController.getInstance().logger.writeLog(
                                                            filterTag,
                                                            "checkMeetsTime: currentTimeInHour=$currentTimeInHour"
                                                        )
                                                        if (currentTimeInHour in start..end) {
                                                            AppController.getInstance().logger.writeLog(filterTag, "checkMeetsTime: true")
                                                            // Even inside the range, a group is rejected when it
                                                            // has sources and sfe 1 and the current offer is not
                                                            // free.
                                                            checkMeetsTime = !(filters.arrSrc.isNotEmpty()
                                                                    && filters.sfe == 1 && !isCurrentOfferTypeFree)
                                                        }
                                                        break
                                                    }
                                                }
                                            }
                                        }
                                        // If no entry parsed into a pair, or the hour fell outside
                                        // the first parsed range, the group is skipped.
                                        if (!checkMeetsTime) {
                                            AppController.getInstance().logger.writeLog(filterTag, "checkMeetsTime: false")
                                            continue
                                        }
                                    }

                                    var isCashBackEnabled = false
                                    // Under the low price offer, cards with fme 0, -1 or 1 are
                                    // kept, and those with fme 1 are marked free and collected for
                                    // cashback. Other offers with a set fme keep only cards whose
                                    // fme equals the group's, marking fme 1 cards free when sfe is
                                    // 1.
                                    if (Constants.previousOfferType == OfferType.LowPriceOffer.value) {
                                        val tempItems: ArrayList<Items?> = ArrayList()

                                        for (item in psychicCards) {
                                            val fme = item?.fme
                                            if (fme == 0 || fme == -1 || fme == 1) {
                                                tempItems.add(item)
                                            }
                                        }

                                        for (item in tempItems) {
                                            if (item!!.fme == 1) {
                                                item.ifree = 1
                                                cashbackEnabledList.add(item)
                                                isCashBackEnabled = true
                                            }
                                        }

                                        psychicCards = tempItems
                                    } else if (filters.fme != -1) {
                                        psychicCards = psychicCards.filter { item ->
                                            item!!.fme == filters.fme
                                        } as ArrayList<Items?>
                                        if (filters.sfe == 1) {
                                            for (item in psychicCards) {
                                                if (item!!.fme == 1) {
                                                    item.ifree = 1
                                                    cashbackEnabledList.add(item)
                                                    isCashBackEnabled = true
                                                }
                                            }
                                        }
                                    }

                                    // Low price offer: keep experts of the filter's low price id and
                                    // move an online last-session expert to the top
                                    if (Constants.previousOfferType == OfferType.LowPriceOffer.value
                                        && filters.hlp != -1
                                    ) {
                                        // Example: low price items [A, B, C], where C is the first
                                        // card matching a free last-session expert and is online,
                                        // become [C, B, A]. If that first match is offline, no
                                        // swap happens.
                                        val lowPriceItems = psychicCards.filter { item ->
                                            val lprc = item?.lprc
                                            lprc == filters.hlp
                                        } as ArrayList<Items?>

                                        val freeLastSessionExperts =
                                            UtilsKotlin.getFreeLastSessionExperts()
                                        var isExpertAvailableForLastSession = false
                                        var lastSessionExpert: LastSessionDataModel? = null
                                        // Only the first low price card that matches a free
                                        // last-session expert is considered, and its online status
                                        // alone decides the swap.
                                        if (freeLastSessionExperts.size > 0) {
                                            for (psychicCard in lowPriceItems) {
                                                for (lastSessionDataModel in freeLastSessionExperts) {
                                                    if (lastSessionDataModel.psychicId == psychicCard?.eid) {
                                                        lastSessionExpert = lastSessionDataModel
                                                        break
                                                    }
                                                }
                                                if (lastSessionExpert != null) {
                                                    isExpertAvailableForLastSession =
                                                        psychicCard?.ost == PsyOnlineStatus.Online.value
                                                    break
                                                }
                                            }
                                        }
                                        if (lastSessionExpert != null && isExpertAvailableForLastSession) {
                                            val lastSessionPsychicId = lastSessionExpert.psychicId
                                            val indexToUpdate = lowPriceItems.indexOfFirst { expert ->
                                                expert?.eid == lastSessionPsychicId
                                            }
                                            // The card trades places with the first one; the cards
                                            // between them keep their positions.
                                            val swapped = lowPriceItems[indexToUpdate]
                                            lowPriceItems[indexToUpdate] = lowPriceItems[0]
                                            lowPriceItems[0] = swapped
                                        }
                                        psychicCards = lowPriceItems
                                    }

                                    // For filtering with inhappy
                                    if (filters.inh != -1) {
                                        // An inh of 1 keeps cards with inh true, and any other
                                        // value except -1 keeps those with inh false.
                                        psychicCards = psychicCards.filter { item ->
                                            item!!.inh == (filters.inh == 1)
                                        } as ArrayList<Items?>
                                    }

                                    // For filtering with isInHappyHour
                                    if (filters.hhe != -1 && filters.hhe == 1) {
                                        psychicCards = psychicCards.filter { item ->
                                            item?.isInHappyHour == true
                                        } as ArrayList<Items?>
                                    }

                                    // Use specified operator for filtering gender
                                    if (filters.top != -1) {
                                        // A top of 1 is changed to 2 on the group object itself
                                        // before matching gno, so the group holds 2 for any later
                                        // pass.
                                        if (filters.top == 1) {
                                            filters.top = 2
                                        }
                                        psychicCards = psychicCards.filter { item ->
                                            item!!.gno == filters.top
                                        } as ArrayList<Items?>
                                    }

                                    //if deal filter is present
                                    if (filters.hsd != -1) {
                                        // An hsd of 1 keeps cards with a deal, and any other value
                                        // except -1 keeps those without one.
                                        psychicCards = psychicCards.filter { item ->
                                            item!!.hasDeal == (filters.hsd == 1)
                                        } as ArrayList<Items?>
                                    }

                                    // Use specified min/max amounts
                                    if (filters.mip != -1.0) {
                                        // Prices compare crt rounded to the nearest integer, e.g.
                                        // crt 9.6 rounds to 10 and passes a mip of 10.0.
                                        psychicCards = psychicCards.filter { item ->
                                            item!!.crt?.roundToInt()!! >= filters.mip
                                        } as ArrayList<Items?>
                                    }
                                    if (filters.mxp != -1.0) {
                                        psychicCards = psychicCards.filter { item ->
                                            item!!.crt?.roundToInt()!! <= filters.mxp
                                        } as ArrayList<Items?>
                                    }

                                    // Badge filter
                                    if (filters.badge != -1) {
                                        psychicCards = psychicCards.filter { item ->
                                            item!!.badge == filters.badge
                                        } as ArrayList<Items?>
                                    }

                                    // The free rank sorts by ascending eid only for a free-offer
                                    // group with sfe 1 and fme 1, a non-empty list and frnk 1;
                                    // other groups sort that way when rnk is 1.
                                    var isFreeRankApplied = false
                                    if (filters.sfe == 1 && filters.fme == 1 && isCurrentOfferTypeFree) {
                                        if (psychicCards.size > 0 && filters.frnk == 1) {
                                            psychicCards.sortBy { it!!.eid }
                                            isFreeRankApplied = true
                                        }
                                    } else {
                                        if (filters.rnk != -1 && filters.rnk == 1) {
                                            psychicCards.sortBy { it!!.eid }
                                        }
                                    }

                                    // A pri of 1 sorts by descending eid after any ascending sort
                                    // above, so it decides the final order.
                                    if (filters.pri != -1 && filters.pri == 1) {
                                        psychicCards.sortByDescending { it!!.eid }
                                    }

                                    // Experts whose next free time is still ahead lose their free flag
                                    if (isCashBackEnabled && Constants.previousOfferType != OfferType.LowPriceOffer.value) {
                                        // Uses the same synced clock as startChat's free time
                                        // check; a null nfdt counts as 0 and keeps the flag.
                                        val currentTime = System.currentTimeMillis() + Constants.lastSyncTime
                                        AppController.getInstance().logger.writeLog(
                                            filterTag,
                                            "Free Time check currentTime: $currentTime"
                                        )
                                        val cashbackExpired = psychicCards.filter { item ->
                                            (item?.nfdt ?: 0L) > currentTime
                                        }
                                        for (item in cashbackExpired) {
                                            item?.ifree = 0
                                            AppController.getInstance().logger.writeLog(
                                                filterTag,
                                                "Free Time check item?.eid made 0: " + item?.eid
                                            )
                                        }
                                    }

                                    // For a free-offer group with sfe 1 and fme 1, only cards
                                    // still marked free remain.
                                    if (isCurrentOfferTypeFree && filters.sfe == 1 && filters.fme == 1) {
                                        val freeExperts = psychicCards.filter { item ->
                                            item!!.ifree == 1
                                        } as ArrayList<Items?>
                                        psychicCards = freeExperts
                                    }
                                    //Reducing psychic count
                                    if (isFreeRankApplied) {
                                        //Getting only below cashback count
                                        if (Constants.cashbackCount > 0) {
                                            // Example: a cashbackCount of 3 with 5 ranked cards
                                            // keeps the first 3 and shuffles them; with 2 cards,
                                            // both are kept.
                                            val limit =
                                                if (Constants.cashbackCount > psychicCards.size) psychicCards.size else Constants.cashbackCount
                                            val filteredList = ArrayList(psychicCards.subList(0, limit))
                                            psychicCards.clear()
                                            psychicCards.addAll(filteredList.shuffled())
                                        }
                                    }

                                    if (filters.tot != -1) {
                                        // The group total caps the list, e.g. tot 4 with 2 cards
                                        // keeps 2; a tot of 0 or an empty list leaves the list as
                                        // it is.
                                        val total =
                                            if (filters.tot > psychicCards.size) psychicCards.size else filters.tot
                                        if (total > 0) {
                                            val filteredList = ArrayList(psychicCards.subList(0, total))

                                            //Adding expert for low price offer
                                            if (Constants.previousOfferType == OfferType.LowPriceOffer.value
                                                && filters.hlp == 1 && operation != ExpertFeatureEnum.VIDEO.value
                                            ) {
                                                var isUserHaveAnyDealWithTheExpert: Boolean

                                                // Each kept card is checked against purchased deals
                                                // for the same expert and charge type. A match
                                                // stores its minutes under deal_minutes and keeps
                                                // the card out of the low price set.
                                                for (element in filteredList) {
                                                    val expertId = element!!.eid
                                                    var isDeal = false

                                                    var chargeType = 0

                                                    // The charge type is chosen from the operation; with
                                                    // no matching branch it stays 0.
                                                    when (operation) {
                                                        ExpertFeatureEnum.CHAT.value -> {
                                                            chargeType = ChargeType.Chat.value
                                                        }

                                                        ExpertFeatureEnum.CALL.value -> {
                                                            chargeType = ChargeType.Call.value
                                                        }

                                                        OperationType.AUDIOCALL.value -> {
                                                            chargeType = ChargeType.AUDIOCALL.value
                                                        }
                                                    }

                                                    config?.purchasedDeals?.apply {
                                                        for (purchaseDeal in this) {
                                                            if (purchaseDeal.expId == expertId) {
                                                                val dealChargeType =
                                                                    purchaseDeal.type
                                                                if (dealChargeType == chargeType) {
                                                                    isDeal = true
                                                                    evneVikViewModel.sharedPrefUtil.saveGenericInt(
                                                                        purchaseDeal.min.toInt(),
                                                                        "deal_minutes"
                                                                    )
                                                                    break
                                                                }
                                                            }
                                                        }
                                                    }
                                                    isUserHaveAnyDealWithTheExpert = isDeal

                                                    if (isUserHaveAnyDealWithTheExpert) {
                                                        AppController.getInstance().logger.writeLog(
                                                            filterTag,
                                                            "applyFiltersToExpertList: " + "user have deal with expert so eliminate from low offer = " + element.edn
                                                        )
                                                    }

                                                    // Cards with a deal keep their price and free state;
                                                    // lprc 1 cards without one become low price,
                                                    // non-free and rate-changed, with the wallet balance
                                                    // as their temporary offer price.
                                                    if (element.lprc == 1 && !isUserHaveAnyDealWithTheExpert) {
                                                        element.isLowPriceApplied = true
                                                        element.ifree = 0
                                                        element.rateChanged = true
                                                        element.tmpOfferPrice =
                                                            Constants.walletBalanceAmount
                                                        cashbackEnabledList.add(element)
                                                    }
                                                }
                                                // The low price set is the cashback list, including
                                                // any fme 1 cards added earlier, sorted by eid with
                                                // nulls dropped.
                                                lowPriceExperts = cashbackEnabledList.sortedBy { it?.eid }
                                                    .filterNotNull()
                                                    .toCollection(ArrayList<Items?>())
                                            }
                                            // The trimmed list replaces the group's list only
                                            // after the low price pass.
                                            psychicCards.clear()
                                            psychicCards.addAll(filteredList)
                                        }
                                    }

                                    // Outside a free-offer group with sfe 1, every kept card loses
                                    // its free flag.
                                    if (filters.sfe != 1 || !isCurrentOfferTypeFree) {
                                        for (psychicCard in psychicCards) {
                                            psychicCard!!.ifree = 0
                                        }
                                    }

                                    // Cards collected as low price or cashback that did not make
                                    // this group's result lose ifree, so a later group drawing
                                    // them from the pool starts with ifree 0.
                                    if (lowPriceExperts.size > 0) {
                                        for (psychicCard in lowPriceExperts) {
                                            if (psychicCards.contains(psychicCard)) continue
                                            psychicCard!!.ifree = 0
                                        }
                                    } else if (cashbackEnabledList.size > 0) {
                                        for (psychicCard in cashbackEnabledList) {
                                            if (psychicCards.contains(psychicCard)) continue
                                            psychicCard!!.ifree = 0
                                        }
                                    }

                                    // An sfl of 1 shuffles the group's result before it is added.
                                    val filteredExperts = if (filters.sfl != -1 && filters.sfl == 1) {
                                        psychicCards.shuffled() as ArrayList<Items?>
                                    } else {
                                        psychicCards
                                    }

                                    // Claimed cards leave the pool, so a later group cannot list
                                    // the same expert again.
                                    items.removeAll(filteredExperts)

                                    newList.addAll(filteredExperts)
                                }

                                // Free experts are counted over all groups. The count is also
                                // passed to showFreeOfferPrefs when an active offer exists, with a
                                // missing type and id replaced by None and 0.
                                val freeExperts = newList.filter { item -> item!!.ifree == 1 }
                                val size = freeExperts.size
                                Constants.activeOfferModel?.apply {
                                    UtilsKotlin.showFreeOfferPrefs(
                                        requireActivity(),
                                        true,
                                        offerType ?: OfferType.None.value,
                                        offerId ?: 0,
                                        size,
                                        ExpertFeatureEnum.CHAT.value,
                                        age
                                    )
                                }

                                // Example: with MAX_FREE_EXPERT_COUNT_OFFER 5 and 5 free experts,
                                // a toast is shown, MainActivity started and this activity
                                // finished, so the block check never starts.
                                if (freeExperts.size >= evneVikViewModel.sharedPrefUtil.getGenericLong("MAX_FREE_EXPERT_COUNT_OFFER")) {
                                    Toast.makeText(
                                        activity,
                                        activity?.resources?.getString(R.string.please_chat_with_available_experts),
                                        Toast.LENGTH_SHORT
                                    ).show()
                                    // The loader is closed here because onComplete, and with it
                                    // the block check, is skipped.
                                    loadingDialog.dismiss()
                                    val intent = Intent(context, MainActivity::class.java)
                                    startActivity(intent)
                                    activity?.finish()
                                } else {
                                    onComplete.invoke()
                                }

                            } else {
                               onComplete.invoke()
                            }
                        }
                    }
                }
            }
    }

    /**
     * An alias culture other than EN_US or HI_IN is set to HI_IN before the first render, so Next
     * starts enabled.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = FragmentLanguageBinding.bind(view)

        if (evneVikViewModel.customerPreference.aliasCulture != Culture.EN_US.value && evneVikViewModel.customerPreference.aliasCulture != Culture.HI_IN.value) {
            evneVikViewModel.customerPreference.aliasCulture = Culture.HI_IN.value
        }

        updateLanguageSelection()

        // Each button writes its culture into the shared preference and refreshes the selection
        // state.
        binding.tvHindi.setOnClickListener {
            evneVikViewModel.customerPreference.aliasCulture = Culture.HI_IN.value
            updateLanguageSelection()
        }

        binding.tvEnglish.setOnClickListener {
            evneVikViewModel.customerPreference.aliasCulture = Culture.EN_US.value
            updateLanguageSelection()
        }
        // Submit: records the event, marks the wizard submitted, then fetches the expert and starts the chat.
        binding.tvNext.setOnClickListener(WizardSubmitClickListener(this))

    }

    /**
     * Loads the card for the user_id stored in preferences. On success the card is marked free,
     * gets its fm from MIN_FREE_MINS, is stored under psy_module and becomes the current expert.
     * Errors show a dialog whose OK finishes the activity.
     */
    fun getPsychicDetailsById() {
        lifecycleScope.launch {
            evneVikViewModel.getPsychicDetailsById(
                AppPref.getIntPref(
                    context,
                    "user_id"
                )
            ).collect { reqData ->
                when (reqData) {
                    is ReqResponse.ERROR -> {
                        loadingDialog.dismiss()
                        context?.let {
                            showErrorDialog(
                                it,
                                message = resources.getString(R.string.something_wrong),
                                okListener = { _, _ ->
                                    requireActivity().finish()
                                })
                        }

                    }

                    is ReqResponse.LOADING -> loadingDialog.show()

                    is ReqResponse.SUCCESS -> {
                        reqData.response.psychicCard.also {
                            it.ifree = 1
                            it.fm = AppPref.getIntPref(context, "MIN_FREE_MINS")
                            AppPref.putStringPref(
                                context,
                                "psy_module",
                                Gson().toJson(it)
                            )
                            evneVikViewModel.psyModelItems = it
                        }
                        // startChat runs only after the new model is set, because it reads
                        // psyModelItems for the free time check, storage and the block check.
                        startChat()
                    }
                }
            }
        }
    }

    /**
     * Records a free chat wizard error against the view model's expertId for busy, unavailable and
     * no-internet codes; any other code does nothing. Example: the busy status value records
     * Expert Busy.
     */
    fun handleStatusCode(statusCode: Int) {
        when (statusCode) {
            PsyOnlineStatus.Busy.value -> {
                cleverTapTrackingEvent.trackFreeChatWizardError(
                    evneVikViewModel.expertId.toString(),
                    "Expert Busy"
                )
            }

            PsyOnlineStatus.Unavailable.value -> {
                cleverTapTrackingEvent.trackFreeChatWizardError(
                    evneVikViewModel.expertId.toString(),
                    "Expert Unavailable"
                )
            }

            StatusCode.NO_INTERNET.value -> {
                cleverTapTrackingEvent.trackFreeChatWizardError(
                    evneVikViewModel.expertId.toString(),
                    "No Internet"
                )
            }
        }
    }
}
