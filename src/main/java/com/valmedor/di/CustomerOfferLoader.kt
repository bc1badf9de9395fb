/*
 * Fetches the customer offer from the network repository and copies it into static fields on
 * Constants, shared preferences, TinyDB and a dynamic launcher shortcut. getCustomerOfferData
 * reads the traffic source and country code, then collects the repository flow in a coroutine on
 * the main dispatcher. A usable offer is applied field by field. An ineligible or null offer, a
 * non-rate-limit error or a disabled fetch flag ends in clearOfferConfig. updateEligibleOfferIds
 * rebuilds Constants.ELIGIBLE_FOR_OFFER_ID_ARRAY before isEligibleForListingOffer and the
 * session-end check read it. Both the apply path and clearOfferConfig finish with
 * updateOfferShortcut, so the shortcut follows the Constants.previousOfferType just written.
 */
package com.valmedor.di

import android.content.Context
import android.content.pm.ShortcutManager
import android.os.Build
import android.text.TextUtils
import com.valmedor.AppController
import com.valmedor.agora.helper.TinyDB
import com.valmedor.api.NetworkRepository
import com.valmedor.api.ReqResponse
import com.valmedor.model.enums.ExpertFeatureType
import com.valmedor.model.enums.OfferEligibleForID
import com.valmedor.model.enums.OfferType
import com.valmedor.model.enums.StatusCode
import com.valmedor.model.response.ActiveOfferModel
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.tracking.SharedPrefUtil
import com.valmedor.util.AppPref
import com.valmedor.util.ConfigFilesUpdateHelper
import com.valmedor.util.Constants
import com.valmedor.util.Logger
import com.valmedor.util.StringUtils
import com.valmedor.util.Utils
import com.valmedor.util.UtilsKotlin
import com.valmedor.util.addOfferShortcut
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Loader for customer offers.
 */
class CustomerOfferLoader(
    private val context: Context,
    private val repositoryLazy: dagger.Lazy<NetworkRepository>,
    private val sharedPrefUtil: SharedPrefUtil,
    private val loggerLazy: dagger.Lazy<Logger>,
    private val tinyDb: TinyDB
) {
    /**
     * Both dependencies resolve through dagger.Lazy on first access, so building the loader
     * creates neither; the first use happens inside the coroutine or in clearOfferConfig.
     */
    private val cloudRepository by lazy { repositoryLazy.get() }
    private val logger by lazy { loggerLazy.get() }

    /**
     * Candidate flag values; updateEligibleOfferIds can only ever place values from this list into
     * Constants.ELIGIBLE_FOR_OFFER_ID_ARRAY.
     */
    private val eligibleOfferIds = mutableListOf<Int>()

    init {

        // Each default is a single bit (2 is bit 1, 4 is bit 2), which matters because
        // updateEligibleOfferIds tests them with a bitwise and.
        val defaultOffers = ArrayList(
            listOf(
                2,
                4
            )
        )
        eligibleOfferIds.addAll(defaultOffers)
    }

    /**
     * Refreshes the Android launcher shortcut based on the current active offer's configuration.
     */
    fun updateOfferShortcut() {
        // Errors from getString or the shortcut helpers are printed and swallowed, so a failure
        // leaves whatever shortcut was already installed.
        try {
            // The None type and the Chat, Question, Email, BulkOffer and FreeTabAIOffer types
            // remove the shortcut; every other type picks a text below or does nothing.
            if (Constants.previousOfferType != OfferType.None.value) {
                if (Constants.previousOfferType != OfferType.Chat.value &&
                    Constants.previousOfferType != OfferType.Question.value &&
                    Constants.previousOfferType != OfferType.Email.value &&
                    Constants.previousOfferType != OfferType.BulkOffer.value &&
                    Constants.previousOfferType != OfferType.FreeTabAIOffer.value
                ) {
                    // If no branch below matches the type, nothing is added and any existing
                    // shortcut stays as it was.
                    var shortcutText = ""
                    if (Constants.previousOfferType == OfferType.PurchaseOffer.value) {
                        // Reads Constants.activeOfferModel, so the caller has to assign that
                        // first, as getCustomerOfferData does before calling this method; missing
                        // or zero minutes add no shortcut.
                        val freeMin = Constants.activeOfferModel.offerMinutes ?: 0
                        if (freeMin > 0) {
                            // For example, offerMinutes 5 is passed to the string resource as "5".
                            shortcutText =
                                context.getString(R.string.first_free_min_txt_shortcut, freeMin.toString())
                            context.addOfferShortcut(shortcutText, "Free chat")
                        }
                    } else if (Constants.previousOfferType == OfferType.GarlaNixOffer.value) {
                        shortcutText = context.getString(R.string.free_consultation)
                        context.addOfferShortcut(shortcutText, "Free chat")
                    } else if (Constants.previousOfferType == OfferType.LowPriceOffer.value) {
                        // The currency id comes from the "Dashaspeaks" preferences opened with
                        // mode 0 (MODE_PRIVATE) and defaults to 0 when the key is absent.
                        val currency_id =
                            context.getSharedPreferences("Dashaspeaks", 0)
                                .getInt("CURRENCY_ID", 0)
                        // A new TinyDB over the same context is built here instead of using the
                        // injected tinyDb.
                        val tdb = TinyDB(context)
                        // The price is formatted in two steps: StringUtils formats the amount,
                        // then UtilsKotlin wraps it with the currency for currency_id.
                        shortcutText = context.getString(
                            R.string.low_price_shortcut,
                            UtilsKotlin.formatCurrency(
                                context,
                                currency_id,
                                StringUtils.formatAmount(
                                    UtilsKotlin.getLowOfferPrice(
                                        tdb
                                    )
                                )
                            )
                        )
                        // This branch passes "LPO" as the second argument, where the free-minute
                        // branches pass "Free chat".
                        context.addOfferShortcut(shortcutText, "LPO")
                    } else if (Constants.previousOfferType == OfferType.FreeExpertWithWizardAIOffer.value || Constants.previousOfferType == OfferType.FreeWizardAIOffer.value
                        || Constants.previousOfferType == OfferType.FreeChatANDConsultationOffer.value
                        || Constants.previousOfferType == OfferType.FreeChatORConsultationOffer.value
                        || Constants.previousOfferType == OfferType.SignUpOffer.value
                    ) {
                        // All five free-offer types in this condition share the same free_chat
                        // text.
                        shortcutText = context.getString(R.string.free_chat)
                        context.addOfferShortcut(shortcutText, "Free chat")
                    }
                } else {
                    // ShortcutManager exists only from API 25 (N_MR1), so older devices skip the
                    // removal; the inner catch keeps a removal failure from reaching the outer
                    // handler.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                        try {
                            context.getSystemService(ShortcutManager::class.java)
                                .removeDynamicShortcuts(listOf("offer_short_cut"))
                        } catch (ex: java.lang.Exception) {
                            ex.printStackTrace()
                        }
                    }
                }
            } else {
                // Removes the dynamic shortcut with id "offer_short_cut" when the type is None,
                // guarded by the same API-level check.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                    try {
                        context.getSystemService(ShortcutManager::class.java)
                            .removeDynamicShortcuts(listOf("offer_short_cut"))
                    } catch (ex: java.lang.Exception) {
                        ex.printStackTrace()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Loads and applies customer offer configuration based on server response.
     */
    fun getCustomerOfferData(onOfferLoaded: (Boolean) -> Any?) {

        // A null or blank SOURCE preference falls back to the fixed default source string.
        val traffic_source = sharedPrefUtil.getGenericString("SOURCE")
            .takeIf { !it.isNullOrBlank() } ?: "tldflt_an_cmp"

        // Both values are read on the caller's thread before the coroutine starts, so the request
        // uses the values present at call time.
        val country_code = sharedPrefUtil.getGenericString("COUNTRY_CODE").takeIf { !it.isNullOrBlank() }
            ?: Utils.detectCountryCode(context)


        // GlobalScope ties the coroutine to no lifecycle, and Dispatchers.Main runs the collect
        // body, every Constants write and onOfferLoaded on the main thread.
        GlobalScope.launch(Dispatchers.Main) {
            // Fetch offers only while the cloud-offer flag is enabled
            val isAllowCustomerOfferKey = sharedPrefUtil.genericDataPrefs.getBoolean("CHECK_FOR_CLOUD_OFFERS", true)

            // The flag defaults to true when never stored; when false, the offer state is cleared
            // and the callback gets false.
            if (isAllowCustomerOfferKey) {

                // Every SUCCESS or ERROR emission invokes onOfferLoaded, so a flow that emits more
                // than once calls the callback more than once.
                cloudRepository.getCustomerOfferDataFromCloud(
                    country_code, traffic_source
                )
                .collect { responseState ->
                        when (responseState) {
                            // LOADING is ignored; state changes only on SUCCESS or ERROR.
                            ReqResponse.LOADING -> {
                            }

                            is ReqResponse.SUCCESS<*> -> {
                                logger.writeLog(
                                    "CustomerOfferLoader",
                                    "updateCustomerOfferData success:" + responseState.response
                                )

                                // Unchecked cast of the response; a null body takes the else
                                // branch and clears the offer.
                                val responseCustomerOffer =
                                    responseState.response as ActiveOfferModel?
                                if (responseCustomerOffer != null) {
                                    try {
                                        val defaultCountryCode: String? = Constants.defaultCountryCode

                                        // Has to run before isEligibleForListingOffer, which reads
                                        // the array this rebuilds.
                                        updateEligibleOfferIds(responseCustomerOffer)
                                        logger.writeLog(
                                            "CustomerOfferLoader",
                                            "isEligibleForOfferOnListing " + isEligibleForListingOffer()
                                        )

                                        // An empty eligibility array counts as eligible, so only a
                                        // non-empty array without LISTING clears the offer here.
                                        if (!isEligibleForListingOffer()) {
                                            clearOfferConfig()
                                        } else {
                                            // A missing eligibleArea falls back to the CHAT
                                            // feature value.
                                            Constants.expertFeatureTypeChat = responseCustomerOffer.eligibleArea ?: ExpertFeatureType.CHAT.value
                                            logger.writeLog("CustomerOfferLoader", "EXPERT_FEATURE_TYPE_FROM_OFFER: ${Constants.expertFeatureTypeChat}")

                                            // Missing ids and types become 0, the same value
                                            // clearOfferConfig writes.
                                            Constants.masterOfferType = responseCustomerOffer.offerId ?:0
                                            sharedPrefUtil.saveGenericInt(Constants.masterOfferType, "free_min_offer_id")

                                            logger.writeLog("CustomerOfferLoader", "FREE_MIN_OFFER_ID_CONFIG: ${Constants.masterOfferType}")

                                            // updateOfferShortcut reads this value at the end of
                                            // this branch.
                                            Constants.previousOfferType = responseCustomerOffer.offerType ?:0
                                            logger.writeLog("CustomerOfferLoader", "OFFER_TYPE_FRM_API: ${Constants.previousOfferType}")

                                            // For a low-price offer the minutes move to
                                            // lowPriceOfferMinute and clearOfferMinutes runs
                                            // before offerMinutes is read again further down. For
                                            // example, 10 minutes at rate 1.99 store
                                            // low_offer_minutes 10 and low_offer_price 1.99.
                                            if (Constants.previousOfferType == OfferType.LowPriceOffer.value) {
                                                val lowPriceMinutes = responseCustomerOffer.offerMinutes ?: 0
                                                responseCustomerOffer.lowPriceOfferMinute = lowPriceMinutes
                                                responseCustomerOffer.clearOfferMinutes()
                                                Constants.LOW_OFFER_PRICE = responseCustomerOffer.lowPriceRate ?: 0.0
                                                tinyDb.putDouble(
                                                    "low_offer_price",
                                                    Constants.LOW_OFFER_PRICE
                                                )
                                                tinyDb.putInt(
                                                    "low_offer_minutes",
                                                    lowPriceMinutes
                                                )

                                                // The low-price notification listener starts only
                                                // while a payment is in progress.
                                                if(Constants.isPaymentInProgress){
                                                    ConfigFilesUpdateHelper(context).listenForIsShowLowPriceNotification()
                                                }
                                                logger.writeLog(
                                                    "CustomerOfferLoader", "Constants.LOW_OFFER_PRICE: "
                                                            + Constants.LOW_OFFER_PRICE
                                                )
                                            }
                                            // selectedOfferType and previousOfferType both end up
                                            // holding the same offerType.
                                            Constants.selectedOfferType = responseCustomerOffer.offerType ?:0
                                            sharedPrefUtil.saveGenericInt(Constants.selectedOfferType, "offer_type_config")
                                            logger.writeLog(
                                                "CustomerOfferLoader","OFFER_TYPE_CONFIG: " +Constants.selectedOfferType )

                                            // A missing offerFor is stored as 0.
                                            sharedPrefUtil.saveGenericInt(responseCustomerOffer.offerFor ?:0, "free_min_offer_for")
                                            logger.writeLog(
                                                "CustomerOfferLoader", "FREE_MIN_OFFER_FOR: ${responseCustomerOffer.offerFor ?:0}")

                                            // Null or empty sources are stored as ""; otherwise
                                            // they are comma-joined, so ["a","b"] becomes "a,b".
                                            val offerSources = responseCustomerOffer.sources
                                            var sources = ""
                                            if (offerSources != null) {
                                                if (offerSources.isNotEmpty()) {
                                                    sources = TextUtils.join(",", offerSources)

                                                }
                                            }
                                            sharedPrefUtil.saveGenericString("free_min_offer_sources_cdn", sources)
                                            logger.writeLog("CustomerOfferLoader", "offerSources: $sources")

                                            // Countries are joined the same way, and a null list
                                            // becomes "".
                                            val offerCountry = responseCustomerOffer.country?.let { countries ->
                                                TextUtils.join(",", countries)
                                            } ?: ""
                                            sharedPrefUtil.saveGenericString("free_min_offer_country", offerCountry)
                                            logger.writeLog("CustomerOfferLoader", "offerCountry: $offerCountry")


                                            // The same minute count goes to the MIN_FREE_MINS
                                            // preference and to Constants.notificationRetryCount.
                                            val offerMinutes = responseCustomerOffer.offerMinutes ?: 0
                                            AppPref.putIntPref(
                                                context,
                                                offerMinutes,
                                                "MIN_FREE_MINS"
                                            )
                                            Constants.notificationRetryCount = offerMinutes

                                            logger.writeLog(
                                                "CustomerOfferLoader", "offerFreeMinutes: ${responseCustomerOffer.offerMinutes ?: 0}"
                                            )

                                            // A missing counter defaults to 1 here, while
                                            // clearOfferConfig writes 0.
                                            val timeTakenCount = responseCustomerOffer.nextTimeCount ?: 1
                                            sharedPrefUtil.saveGenericInt(timeTakenCount, "offer_time_counter")

                                            logger.writeLog(
                                                "CustomerOfferLoader","timeTakenCount value for operation response API: $timeTakenCount"
                                            )

                                            val sessionTakenCount =responseCustomerOffer.nextSessionCounter ?: 1
                                            sharedPrefUtil.saveGenericInt(sessionTakenCount, "offer_session_counter")
                                            logger.writeLog(
                                                "CustomerOfferLoader","sessionTakenCount value for operation response API: $sessionTakenCount"
                                            )

                                            // Assigned before updateOfferShortcut below, which
                                            // reads offerMinutes from this model.
                                            Constants.activeOfferModel = responseCustomerOffer
                                            // The result is a future timestamp: with lastSyncTime
                                            // 60000 it lands 60000 ms after now. clearOfferConfig
                                            // resets it to 0.
                                            Constants.lastAutoPaymentTime =
                                                System.currentTimeMillis() + Constants.lastSyncTime

                                            // Marks the current type as redeemed-true;
                                            // clearOfferConfig calls the same helper with false.
                                            UtilsKotlin.updateOfferRedeemedPrefs(
                                                context,
                                                Constants.previousOfferType,
                                                true
                                            )
                                            // Runs last, after previousOfferType and
                                            // activeOfferModel are set, so the shortcut matches
                                            // the new offer.
                                            updateOfferShortcut()
                                        }

                                        // This check also runs when the offer was just cleared as
                                        // ineligible for listing, so isOfferActive can still
                                        // become true. An empty array again counts as eligible.
                                        if (Constants.ELIGIBLE_FOR_OFFER_ID_ARRAY.isEmpty() ||
                                            Constants.ELIGIBLE_FOR_OFFER_ID_ARRAY.contains(
                                                OfferEligibleForID.SESSION_END.value
                                            )) {
                                            logger.writeLog(
                                                "CustomerOfferLoader",
                                                "isEligibleForOfferOnSessionEnd: true"
                                            )
                                            Constants.isOfferActive = true
                                            Constants.pendingOfferType = responseCustomerOffer.offerType ?:0
                                            logger.writeLog(
                                                "CustomerOfferLoader",
                                                "OFFER_TYPE_FRM_API_FOR_END_SESSION "+ Constants.pendingOfferType
                                            )
                                        } else {
                                            // This branch logs through AppController's logger
                                            // instead of the injected one.
                                            AppController.getInstance().logger.writeLog(
                                                "CustomerOfferLoader",
                                                "isEligibleForOfferOnSessionEnd: false"
                                            )
                                            Constants.isOfferActive = false
                                            Constants.pendingOfferType = OfferType.None.value
                                        }
                                    } catch (e: java.lang.Exception) {
                                        // An exception stops the remaining writes, but fields
                                        // already written stay set, and the callback below still
                                        // reports true.
                                        e.printStackTrace()
                                    }
                                } else {
                                    clearOfferConfig()
                                }
                                // Reset the update-config flag
                                sharedPrefUtil.saveGenericString("update_config_by_sn_value","")
                                // Reports true for any SUCCESS emission, including a null body
                                // that cleared the offer.
                                onOfferLoaded(true)
                            }

                            is ReqResponse.ERROR -> {
                                // The status code and message are logged before deciding whether
                                // to clear.
                                logger.writeLog(
                                    "CustomerOfferLoader",
                                    "updateCustomerOfferData error: "
                                            + responseState.statusCode + "   "
                                            + responseState.message
                                )

                                // Rate-limited responses keep the current offer
                                if(responseState.statusCode == StatusCode.RATE_LIMIT_EXCEED.value){

                                }else{
                                    // Any status other than RATE_LIMIT_EXCEED clears the offer;
                                    // the callback gets false in both cases.
                                    clearOfferConfig()
                                }
                                onOfferLoaded(false)

                            }
                        }
                    }
            }
            else{
                // Fetching is disabled, so stored offer state is cleared instead of being left
                // stale.
                logger.writeLog("CustomerOfferLoader", "keyis false")
                clearOfferConfig()
                onOfferLoaded(false)
            }
        }
    }

    /**
     * Loads the offers for the newly signed-in user; same as getCustomerOfferData.
     */
    fun loadOffers(onOfferLoaded: (Boolean) -> Any?) = getCustomerOfferData(onOfferLoaded)

    /**
     * Drops the offer kept for the previous user before the offers are loaded again after a login.
     */
    fun reset() {
        // Only the offer fields are reset; eligibleOfferIds and
        // Constants.ELIGIBLE_FOR_OFFER_ID_ARRAY keep their values.
        clearOfferConfig()
    }

    /**
     * A missing offerEligibleForId defaults to 6. A candidate is kept when all its bits are set in
     * that value and it is even. For example, 6 keeps [2, 4], 2 keeps [2], and 1 keeps none, and
     * an empty result later counts as eligible everywhere. A value of 0 leaves the array
     * unchanged.
     */
    private fun updateEligibleOfferIds(responseCustomerOffer: ActiveOfferModel) {
        val offerEligibleForId = responseCustomerOffer.offerEligibleForId ?: 6
        if (offerEligibleForId != 0) {
            val list: ArrayList<Int> = ArrayList<Int>()
            val iter: Iterator<*> = eligibleOfferIds.iterator()
            while (iter.hasNext()) {
                val eligibleOfferForId = iter.next() as Int
                if (offerEligibleForId and eligibleOfferForId == eligibleOfferForId && eligibleOfferForId % 2 == 0) {
                    list.add(eligibleOfferForId)
                }
            }

            // Replaces the shared array that isEligibleForListingOffer and the session-end check
            // in getCustomerOfferData read.
            Constants.ELIGIBLE_FOR_OFFER_ID_ARRAY = list
        }
    }

    /**
     * In-memory Constants are reset first, because the preference writes below copy some of those
     * just-zeroed values. expertFeatureTypeChat and the eligibility array are not reset.
     */
    private fun clearOfferConfig() {
        try {
            logger.writeLog("CustomerOfferLoader", "setNoOfferFound")
            Constants.activeOfferModel = null
            Constants.masterOfferType = 0
            Constants.previousOfferType = 0
            Constants.notificationRetryCount = 0
            Constants.isOfferActive = false
            Constants.pendingOfferType = 0
            Constants.LOW_OFFER_PRICE = 0.0
            Constants.selectedOfferType = 0
            Constants.lastAutoPaymentTime = 0L

            // TinyDB low-price keys go back to 0.0 and 0, matching the keys the low-price branch
            // writes.
            tinyDb.putDouble("low_offer_price",Constants.LOW_OFFER_PRICE)
            tinyDb.putInt("low_offer_minutes",0)
            sharedPrefUtil.saveGenericInt(Constants.masterOfferType, "free_min_offer_id")
            sharedPrefUtil.saveGenericInt(Constants.selectedOfferType, "offer_type_config")
            sharedPrefUtil.saveGenericInt(0, "free_min_offer_for")
            sharedPrefUtil.saveGenericString("free_min_offer_sources_cdn", "")
            sharedPrefUtil.saveGenericString("free_min_offer_country", "")
            // Both counters are cleared to 0, below the default of 1 that the apply path uses for
            // missing values.
            sharedPrefUtil.saveGenericInt(0,"offer_time_counter")
            sharedPrefUtil.saveGenericInt(0,"offer_session_counter")
            AppPref.putIntPref(context, 0, "MIN_FREE_MINS")

            // previousOfferType is already 0 at this point, so the helper receives 0 and not the
            // type of the offer being cleared.
            UtilsKotlin.updateOfferRedeemedPrefs(context, Constants.previousOfferType, false)
            // Runs after previousOfferType is set to 0, so the shortcut is refreshed from the
            // cleared state.
            updateOfferShortcut()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        /**
         * Lives in the companion so callers without a loader instance can check it. It returns
         * true when the array is empty and otherwise only when LISTING is present.
         */
        fun isEligibleForListingOffer(): Boolean {
            return if (Constants.ELIGIBLE_FOR_OFFER_ID_ARRAY.isEmpty()) true else Constants.ELIGIBLE_FOR_OFFER_ID_ARRAY.contains(
                OfferEligibleForID.LISTING.value
            )
        }
    }

}
