/*
 * Fetches the user's last transaction on a background thread and, when the reply reports success,
 * stores its purchase time and offer parameters in shared preferences. fetchLastTransaction makes
 * the repository call and hands the result to saveLastPurchase, which can also be called directly
 * with an RV. Offer parameters are written twice: under a local key, and under the tracking
 * object's last-sale key in that object's own preference store.
 */
package com.valmedor.tarot.card.reading.numerology.viewmodel

import android.util.Log
import androidx.lifecycle.ViewModel
import com.valmedor.tarot.card.reading.numerology.models.last_chat_transaction_offer_params_result.RV
import com.valmedor.tarot.card.reading.numerology.util.SharedPrefUtil
import data.TransactionRepository
import kotlin.math.max
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import tracking.ReferInfoAndTracking

class GetLastTransactionDetailViewModel(
    private val repository: TransactionRepository,
    private val sharedPrefUtil: SharedPrefUtil,
    private val referInfoAndTracking: ReferInfoAndTracking
) : ViewModel() {
    private val tag: String? = GetLastTransactionDetailViewModel::class.simpleName

    fun fetchLastTransaction() {
        // When the user is not logged in, nothing is fetched and only a log line is written.
        // GlobalScope ties the request to no lifecycle, so clearing this ViewModel does not cancel
        // it.
        if (sharedPrefUtil.isLoggedIn) {
            GlobalScope.launch(Dispatchers.IO) {
                val result = runCatching { repository.getLastTransactionDetails() }
                if (result.isSuccess) {
                    val offerResponse = result.getOrNull()
                    var nonNullResponseValue: RV? = null
                    // Only a reply whose status is exactly true passes its result on. A null
                    // reply, a false or null status, or a null result leaves every stored value
                    // unchanged.
                    offerResponse?.let { if (it.status == true) nonNullResponseValue = it.result }
                    nonNullResponseValue?.let { saveLastPurchase(it) }
                } else Log.e(
                    tag,
                    "getLastTransactionDetails: failed:" + result.exceptionOrNull()
                )
            }
        } else Log.e(tag, "getLastTransactionDetails: NOT logged in")
    }

    fun saveLastPurchase(nonNullResponseValue: RV) {
        // Save last purchase time (the later of charge time and timestamp, in whole units)
        val chargeTimeStr = nonNullResponseValue.mChargeTime
        val timestampStr = nonNullResponseValue.mTimestamp

        // Only the text before the first dot is parsed, so "1700.9" becomes 1700. A null value
        // throws at !!, and non-numeric text throws NumberFormatException. Neither is caught by
        // the runCatching in fetchLastTransaction, which wraps only the repository call.
        val chargeTimestamp = chargeTimeStr!!.substringBefore(".").toLong()
        val originalTimestamp = timestampStr!!.substringBefore(".").toLong()

        // For example, a charge time of 1700 and a timestamp of 1650 store "1700".
        val latestTimestamp = max(chargeTimestamp, originalTimestamp)

        sharedPrefUtil.putString("LAST_PURCHASE_TIME", latestTimestamp.toString())

        // Save offer params
        nonNullResponseValue.mOfferParams?.let {
            sharedPrefUtil.putString("LAST_PURCHASE_RESPONSE_OFFER_PARAMS", it)
            Log.e(referInfoAndTracking.tag, "saveLastSaleParam: $it")
            referInfoAndTracking.sharedPrefUtil.putString(referInfoAndTracking.lastSaleParamKey, it)
        }
    }
}
