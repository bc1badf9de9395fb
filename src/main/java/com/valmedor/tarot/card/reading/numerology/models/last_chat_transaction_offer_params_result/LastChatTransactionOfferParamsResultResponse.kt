/*
 * Parcelable wrapper that Gson fills from the JSON key LastChatTransactionOfferParamsResult; the
 * field stays null when that key is missing.
 */
package com.valmedor.tarot.card.reading.numerology.models.last_chat_transaction_offer_params_result

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class LastChatTransactionOfferParamsResultResponse(
    @SerializedName("LastChatTransactionOfferParamsResult")
    val mLastChatTransactionOfferParamsResult: LastChatTransactionOfferParamsResult? = null
) : Parcelable
