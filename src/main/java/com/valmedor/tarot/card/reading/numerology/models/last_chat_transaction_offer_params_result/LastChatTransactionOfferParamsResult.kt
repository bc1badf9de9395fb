/*
 * Parcelable model that Gson fills from the JSON keys EC, ISEX, AEC and RV; each field stays at
 * its default when its key is absent, which is 0 for AEC and null for the rest.
 */
package com.valmedor.tarot.card.reading.numerology.models.last_chat_transaction_offer_params_result

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class LastChatTransactionOfferParamsResult(
    @SerializedName("EC")
    val mEC: Int? = null,
    @SerializedName("ISEX")
    val mISEX: Boolean? = null,
    @SerializedName("AEC")
    val mAEC: Int? = 0,
    @SerializedName("RV")
    val mRV: RV? = null
) : Parcelable
