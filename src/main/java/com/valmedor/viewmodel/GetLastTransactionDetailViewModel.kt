/*
 * When the user is logged in, reads the last chat transaction from the repository and saves two
 * values to shared preferences: the later of its two times as the last purchase time, and its
 * offer params. After each successful read it calls applyStoredParams on referInfoAndTracking. The
 * read runs in GlobalScope on the IO dispatcher, so it is not tied to this ViewModel's lifecycle.
 * Error results are only logged, and LOADING is ignored.
 */
package com.valmedor.viewmodel

import android.util.Log
import androidx.lifecycle.ViewModel
import com.valmedor.di.ReferInfoAndTracking
import com.valmedor.tarot.card.reading.numerology.refer_and_tracking.ReqResponse
import com.valmedor.valmedor.models.BaseResponse
import com.valmedor.valmedor.models.last_chat_transaction_offer_params_result.LastChatTransactionOfferParamsResult
import com.valmedor.valmedor.repo.NetworkRepository
import com.valmedor.valmedor.repo.readLastTransaction
import com.valmedor.tracking.SharedPrefUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class GetLastTransactionDetailViewModel(
    val repo: NetworkRepository,
    val sharedPrefUtil: SharedPrefUtil,
    val referInfoAndTracking: ReferInfoAndTracking
) :
    ViewModel() {

    val tag = GetLastTransactionDetailViewModel::class.simpleName

    fun getLastTransactionDetails() {
        // Comparing with true treats a null isLoggedIn the same as false, so nothing is fetched.
        if (sharedPrefUtil.isLoggedIn == true) {
            GlobalScope.launch(Dispatchers.IO) {
                repo.readLastTransaction()
                    .flowOn(Dispatchers.IO)
                    .collect { result ->
                        when (result) {
                            is ReqResponse.SUCCESS<*> -> {
                                (result.response as BaseResponse<*>?)?.rv?.let { lastTransactionDetail ->
                                    lastTransactionDetail as LastChatTransactionOfferParamsResult?

                                    if (lastTransactionDetail != null) {
                                        // Both times are cut at the first dot before parsing, so
                                        // "123.45" becomes 123. A null time fails the !! check,
                                        // and text that is not a number makes toLong throw.
                                        val chargeTime = lastTransactionDetail.chargeTime!!.substringBefore(".").toLong()
                                        val timestamp = lastTransactionDetail.timestamp!!.substringBefore(".").toLong()

                                        // The later of the two times counts as the last purchase
                                        val recentTime = maxOf(chargeTime, timestamp).toString()
                                        // For example, with chargeTime 120 and timestamp 95, the
                                        // value saved is "120".
                                        sharedPrefUtil.saveGenericString(
                                            "LAST_PURCHASE_TIME",
                                            recentTime
                                        )

                                        // Offer params are written only when present, so an
                                        // earlier saved value stays when the server sends none.
                                        lastTransactionDetail.offerParams?.let { offerParams ->
                                            sharedPrefUtil.saveGenericString(
                                                "LAST_PURCHASE_RESPONSE_OFFER_PARAMS",
                                                offerParams
                                            )
                                        }
                                    }

                                }
                                // This call runs on every success, even when rv or the detail is
                                // null. It comes after the preference writes, so any values saved
                                // above are already stored.
                                referInfoAndTracking.applyStoredParams(false)
                            }
                            is ReqResponse.ERROR -> {
                                // On error the saved preferences are left untouched.
                                Log.e(
                                    tag,
                                    "getLastTransactionDetails: error ${result.error}"
                                )
                            }
                            ReqResponse.LOADING -> {}
                        }
                    }
            }
        }
    }

}
