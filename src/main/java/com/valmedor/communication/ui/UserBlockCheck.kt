/*
 * Decides whether a user may start a chat, call, audio call or video call with an expert, or must
 * first top up the wallet. checkBalance picks the per-minute rate from the expert's Items fields
 * by operation type, works out the balance needed for the minimum paid minutes, and compares it
 * with the app-wide wallet balance. A matching purchased deal in Config lets the session start
 * without a balance check and stores that deal's minutes. On success the listener receives the
 * rate; otherwise showInsufficientBalance opens WalletActivityNewUI with the message texts and the
 * expert as extras.
 */
package com.valmedor.communication.ui

import android.app.Activity
import android.content.Intent
import com.google.gson.Gson
import com.valmedor.AppController
import com.valmedor.activities.WalletActivityNewUI
import com.valmedor.model.enums.ChargeType
import com.valmedor.model.enums.FromNavigation
import com.valmedor.model.enums.OfferType
import com.valmedor.model.enums.OperationType
import com.valmedor.model.response.Config
import com.valmedor.model.response.Items
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.tracking.SharedPrefUtil
import com.valmedor.util.AppPref
import com.valmedor.util.Constants
import com.valmedor.util.StringUtils
import com.valmedor.util.UtilsKotlin
import kotlin.math.roundToInt

/**
 * Checks user balance and blocking status before starting chat/call/video call.
 */
class UserBlockCheck(private val mActivity: Activity, private val userBlockCheckListener: UserBlockCheckListener) {

    /**
     * Created in checkBalance on every call; doDealMapping writes through it, so doDealMapping
     * must only run after checkBalance has set this field.
     */
    private lateinit var sharedPrefUtil: SharedPrefUtil

    /**
     * Copied from the expert in checkBalance before any deal lookup; doDealMapping reads it to
     * refuse deals for emergency chats.
     */
    private var isEmergencyChat = false

    /**
     * Either calls onCheckComplete with the resolved rate or opens the wallet screen; the listener
     * is not called on the insufficient path. id is matched against deal expert ids, while
     * fromNavigation and type are only passed through to the wallet screen.
     */
    fun checkBalance(
        id: Int,
        psyModel: Items,
        type: Int,
        fromNavigation: Int,
        operationType: Int,
        config: Config?
    ) {
        // Must come before any doDealMapping call below, which saves deal minutes through this
        // instance.
        sharedPrefUtil = SharedPrefUtil(mActivity)

        // Free minutes come from the field for the operation type; chat and any unlisted type use
        // fm. The value may be null, which later skips the zero-free-minutes branch.
        var freeMinutes: Int? = if (operationType == OperationType.CALL.value) {
            psyModel.clfm
        } else if (operationType == OperationType.VIDEOCALL.value) {
            psyModel.vcfm
        } else if (operationType == OperationType.AUDIOCALL.value) {
            psyModel.acfm
        } else {
            psyModel.fm
        }

        val isOfferAvailableForFeatureType = UtilsKotlin.isOperationAllowed(operationType)
        AppController.getInstance().logger.writeLog("UserBlockCheck", "isOfferAvailableForFeatureType: $isOfferAvailableForFeatureType")

        val isFree = (psyModel.ifree == 1 && isOfferAvailableForFeatureType)
        // A non-free expert counts as zero free minutes, so on the non-purchase-offer path below
        // they always get the deal and balance checks.
        if (!isFree) freeMinutes = 0
        AppController.getInstance().logger.writeLog("UserBlockCheck", "isFree: $isFree  freeMinutes: $freeMinutes")

        isEmergencyChat = psyModel.isEmergencyChat
        AppController.getInstance().logger.writeLog("UserBlockCheck", "isEmergencyChat: $isEmergencyChat")

        val rate = when {
            // A low offer price wins for chat and calls unless it is an emergency chat; a null
            // offer price gives 0, which the fallback after this block replaces.
            psyModel.isLowPriceApplied && !isEmergencyChat && operationType != OperationType.VIDEOCALL.value ->
                (psyModel.tmpOfferPrice ?: 0).toFloat()
            // Each operation type uses its personalized rate when the rate changed or its
            // next-transaction discount is positive, else its base rate; a missing personalized
            // rate falls back to crt, then 0. For example a chat with rateChanged false, chdnt 0
            // and chbrt 8 gives 8.
            operationType == OperationType.CALL.value -> {
                val discountNextTransaction = psyModel.cldnt ?: 0.0
                val regularRate = psyModel.clbrt ?: 0.0
                val personalizeRate = psyModel.clrt ?: psyModel.crt ?: 0.0
                if (psyModel.rateChanged == true || discountNextTransaction > 0.0) {
                    personalizeRate.toFloat()
                } else {
                    regularRate.toFloat()
                }
            }
            operationType == OperationType.AUDIOCALL.value -> {
                val discountNextTransaction = psyModel.acldnt ?: 0.0
                val regularRate = psyModel.aclbrt ?: 0.0
                val personalizeRate = psyModel.aclrt ?: psyModel.crt ?: 0.0
                if (psyModel.rateChanged == true || discountNextTransaction > 0.0) {
                    personalizeRate.toFloat()
                } else {
                    regularRate.toFloat()
                }
            }
            operationType == OperationType.VIDEOCALL.value -> {
                val discountNextTransaction = psyModel.vcldnt ?: 0.0
                val regularRate = psyModel.vclbrt ?: 0.0
                val personalizeRate = psyModel.vclrt ?: psyModel.crt ?: 0.0
                if (psyModel.rateChanged == true || discountNextTransaction > 0.0) {
                    personalizeRate.toFloat()
                } else {
                    regularRate.toFloat()
                }
            }
            else -> {
                val discountNextTransaction = psyModel.chdnt ?: 0.0
                val regularRate = psyModel.chbrt ?: 0.0
                val personalizeRate = psyModel.chrt ?: psyModel.crt ?: 0.0
                if (psyModel.rateChanged == true || discountNextTransaction > 0.0) {
                    personalizeRate.toFloat()
                } else {
                    regularRate.toFloat()
                }
            }
        }.let { if (it > 0.0f) it else {
            val discountNextTransaction = psyModel.dnt ?: 0.0
            val regularRate = psyModel.brt ?: 0.0
            val defaultRate = psyModel.crt ?: 0.0
            if (discountNextTransaction > 0.0) defaultRate.toFloat() else regularRate.toFloat()
        }}

        // A missing preference reads as currency 0, which takes the unrounded branch below.
        val currencyId = mActivity.getSharedPreferences("Dashaspeaks", 0).getInt("CURRENCY_ID", 0)
        val balManTim = AppPref.getIntPrefWithDefault(mActivity, "MIN_PAID_MINS")
        // Rounding happens twice. A rupee rate of 12.6 becomes 13; with factor 1.5 that gives
        // 19.5, which becomes 20; with 5 minutes the requirement is 100.
        val minBalanceRequired = if (currencyId == 1) {
            // Currency 1: the rate in whole rupees, then the emergency factor on top
            val inrRate = StringUtils.getConvertedPrice(mActivity, rate).roundToInt()
            val rateAfterFactor = if (isEmergencyChat) {
                // Factors below 1.0 are raised to 1.0, so the emergency factor never lowers the
                // rate; 0.8 is treated as 1.0.
                val factor = psyModel.emergencyChatFactor.let { if (it < 1.0) 1.0 else it }
                (inrRate * factor).toFloat().roundToInt()
            } else inrRate
            (rateAfterFactor * balManTim).toFloat()
        } else {
            // Other currencies keep fractions: rate 0.99 with factor 1.5 gives 1.485, and 5
            // minutes then need 7.425.
            val rateAfterFactor = if (isEmergencyChat) {
                val factor = psyModel.emergencyChatFactor.let { if (it < 1.0) 1.0 else it }
                (rate * factor).toFloat()
            } else rate
            rateAfterFactor * balManTim
        }
        // Read once here from the app-wide controller; showInsufficientBalance reads it again on
        // its own.
        val balance = AppController.getInstance().walletBalance

        // The branch depends on the shared Constants.previousOfferType rather than on any
        // argument, so the outcome for the same expert follows that global value at call time.
        if (Constants.previousOfferType == OfferType.PurchaseOffer.value) {
            if (isFree) {
                // Free expert: only an empty wallet blocks the session
                if (doDealMapping(id, operationType, config)) {
                    userBlockCheckListener.onCheckComplete(rate)
                } else if (balance <= 0) {
                    showInsufficientBalance(currencyId, minBalanceRequired, balManTim, psyModel, fromNavigation, operationType, type)
                } else {
                    userBlockCheckListener.onCheckComplete(rate)
                }
            } else {
                // Paid expert under a purchase offer: the balance must cover the full required
                // amount.
                if (doDealMapping(id, operationType, config)) {
                    userBlockCheckListener.onCheckComplete(rate)
                } else if (balance < minBalanceRequired) {
                    showInsufficientBalance(currencyId, minBalanceRequired, balManTim, psyModel, fromNavigation, operationType, type)
                } else {
                    userBlockCheckListener.onCheckComplete(rate)
                }
            }
        } else {
            // Zero free minutes, which includes every non-free expert, goes through the deal and
            // balance checks.
            if (freeMinutes != null && freeMinutes == 0) {
                if (doDealMapping(id, operationType, config)) {
                    userBlockCheckListener.onCheckComplete(rate)
                } else if (balance < minBalanceRequired) {
                    showInsufficientBalance(currencyId, minBalanceRequired, balManTim, psyModel, fromNavigation, operationType, type)
                } else {
                    userBlockCheckListener.onCheckComplete(rate)
                }
            } else {
                // Free minutes are positive or null here; a free expert starts at once, skipping
                // both the deal lookup and the balance test, so no deal minutes are saved.
                if (isFree) {
                    userBlockCheckListener.onCheckComplete(rate)
                } else {
                    if (doDealMapping(id, operationType, config)) {
                        userBlockCheckListener.onCheckComplete(rate)
                    } else if (balance < minBalanceRequired) {
                        showInsufficientBalance(currencyId, minBalanceRequired, balManTim, psyModel, fromNavigation, operationType, type)
                    } else {
                        userBlockCheckListener.onCheckComplete(rate)
                    }
                }
            }
        }
    }

    /**
     * Returns true when the configured purchased deals hold one for this expert id and the
     * operation's charge type. No config, no deal list or an emergency chat give false without
     * touching preferences.
     */
    private fun doDealMapping(id: Int, operationType: Int, config: Config?): Boolean {
        if (config == null || isEmergencyChat) return false
        val purchaseDeals = config.purchasedDeals ?: return false
        // Call and audio call share the Call charge type; an unknown operation maps to 0 and so
        // matches only deals whose type is 0.
        val pref = when {
            operationType == OperationType.CHAT.value -> ChargeType.Chat.value
            operationType == OperationType.CALL.value || operationType == OperationType.AUDIOCALL.value -> ChargeType.Call.value
            operationType == OperationType.VIDEOCALL.value -> ChargeType.VIDEOCALL.value
            else -> 0
        }
        // first repeats the predicate of any, so it finds a deal whenever applied is true; with
        // duplicates the first matching deal's minutes are saved, truncated to an Int, so 10.7
        // becomes 10.
        return purchaseDeals.any { deal ->
            deal.expId == id && deal.type == pref
        }.also { applied ->
            if (applied) {
                // Remember the minutes of the matching deal
                val min: Number = purchaseDeals.first { deal ->
                    deal.expId == id && deal.type == pref
                }.min!!
                sharedPrefUtil.saveGenericInt(min.toInt(), "deal_minutes")
            }
        }
    }

    /**
     * Builds the insufficient-balance texts and opens the wallet screen for a result; the amount
     * shown is the full minBalRequired, not the shortfall.
     */
    private fun showInsufficientBalance(
        currencyId: Int,
        minBalRequired: Float,
        balManTim: Int,
        psyModel: Items,
        fromNavigation: Int,
        operationType: Int,
        type: Int
    ) {
        // Currency 1 shows whole amounts and others two decimals, formatted in the default locale:
        // 100.0 shows as 100 and 7.5 as 7.50.
        val price = if (currencyId == 1) String.format("%.0f", minBalRequired) else String.format("%.2f", minBalRequired)
        val formattedCurrencyRate = StringUtils.withCurrency(mActivity, currencyId, price)
        val sb3: String
        val description3: String
        val descriptionUser3: String

        // Only the description resource differs by operation; the purchase-offer text uses the
        // same resource in all three branches with the expert name first, and description3 always
        // equals descriptionUser3.
        if (operationType == OperationType.VIDEOCALL.value) {
            descriptionUser3 = mActivity.resources.getString(R.string.insufficient_desc_video_call, balManTim.toString(), formattedCurrencyRate, psyModel.edn)
            sb3 = mActivity.resources.getString(R.string.to_avail_a_free_5_min_session_with_astrologer, psyModel.edn, balManTim.toString(), formattedCurrencyRate)
            description3 = descriptionUser3
        } else if (operationType == OperationType.CALL.value || operationType == OperationType.AUDIOCALL.value) {
            descriptionUser3 = mActivity.resources.getString(R.string.insufficient_desc_call, balManTim.toString(), formattedCurrencyRate, psyModel.edn)
            sb3 = mActivity.resources.getString(R.string.to_avail_a_free_5_min_session_with_astrologer, psyModel.edn, balManTim.toString(), formattedCurrencyRate)
            description3 = descriptionUser3
        } else {
            descriptionUser3 = mActivity.resources.getString(R.string.insufficient_desc_chat, balManTim.toString(), formattedCurrencyRate, psyModel.edn)
            sb3 = mActivity.resources.getString(R.string.to_avail_a_free_5_min_session_with_astrologer, psyModel.edn, balManTim.toString(), formattedCurrencyRate)
            description3 = descriptionUser3
        }

        // Re-reads the balance, so a change since checkBalance is reflected; deals are offered
        // only when it is still below the requirement and the expert has a deal, otherwise the
        // deals text stays empty.
        val walletBalance = AppController.getInstance().walletBalance
        val showDeals = walletBalance < minBalRequired && psyModel.hasDeal == true
        var dealsDescText = ""
        if (showDeals) {
            dealsDescText = mActivity.resources.getString(R.string.insufficient_desc_deals, balManTim.toString(), formattedCurrencyRate, psyModel.edn)
        }

        // WalletActivityNewUI receives these values under these exact keys; during_chat is always
        // false from this path.
        val intent = Intent(mActivity, WalletActivityNewUI::class.java)
            .putExtra("from_navigation", fromNavigation)
            .putExtra("insu_tit", mActivity.resources.getString(R.string.insufficient_title))
            .putExtra("insu_desc", description3)
            .putExtra("insu_desc_purchase_offer", sb3)
            .putExtra("during_chat", false)
            .putExtra("operation_type", operationType)
            .putExtra("type", type)
            .putExtra(Constants.showDealsKey, showDeals)
            .putExtra(Constants.dealsDescMessageKey, dealsDescText)

        // Flag the cashback offer flows; the current coupon code is always passed
        val fromCashbackOffer = fromNavigation == FromNavigation.FromRechargeCashBackOfferAddToQueue.value
                || fromNavigation == FromNavigation.FromCashBackOfferPopUp.value
        intent.putExtra(Constants.applyCashbackToRechargePlansKey, fromCashbackOffer)
        intent.putExtra("couponcode", Constants.currentRechargePlan)

        // The expert JSON is attached for every navigation source except the cashback offer
        // pop-up.
        if (fromNavigation != FromNavigation.FromCashBackOfferPopUp.value) {
            intent.putExtra("psy_model", Gson().toJson(psyModel))
        }

        // The result comes back to mActivity under request code 257; the screen name preference is
        // written after the launch call.
        mActivity.startActivityForResult(intent, 257)

        AppPref.putStringPref(mActivity, "Screen_name", "Insufficient Balance")
    }

    /**
     * Called only when the session may start; ratePerMin is the resolved rate before any emergency
     * factor or currency conversion.
     */
    interface UserBlockCheckListener {
        fun onCheckComplete(ratePerMin: Float)
    }
}
