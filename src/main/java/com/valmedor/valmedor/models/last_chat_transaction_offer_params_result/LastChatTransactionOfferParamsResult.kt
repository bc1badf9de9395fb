/*
 * Carries seven optional strings from a chat-transaction offer response and maps them from JSON
 * keys through Gson's @SerializedName. Instances can also travel between Android components as a
 * Parcelable. writeToParcel writes the fields in declaration order, and the parcel constructor
 * reads them back in that same order. The CREATOR companion routes platform reads through that
 * constructor.
 */
package com.valmedor.valmedor.models.last_chat_transaction_offer_params_result

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LastChatTransactionOfferParamsResult(
    @SerializedName("ChargeTime")
    val chargeTime: String? = null,
    @SerializedName("Offer_Params")
    val offerParams: String? = null,
    @SerializedName("Pxl")
    val mPxl: String? = null,
    @SerializedName("Timestamp")
    val timestamp: String? = null,
    @SerializedName("Utm_Campaign")
    val mUtmCampaign: String? = null,
    @SerializedName("Utm_Medium")
    val mUtmMedium: String? = null,
    @SerializedName("Utm_source")
    val mUtmSource: String? = null
) : Parcelable {
    /**
     * Adding, removing or reordering a read here without the same change in writeToParcel shifts
     * every later value into the wrong property.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * The labels keep m-prefixed names, so chargeTime appears as mChargeTime even though the
     * property name differs.
     */
    override fun toString(): String {
        return "LastChatTransactionOfferParamsResult(mChargeTime=$chargeTime, mOfferParams=$offerParams, " +
            "mPxl=$mPxl, mTimestamp=$timestamp, mUtmCampaign=$mUtmCampaign, mUtmMedium=$mUtmMedium, " +
            "mUtmSource=$mUtmSource)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(chargeTime)
            writeString(offerParams)
            writeString(mPxl)
            writeString(timestamp)
            writeString(mUtmCampaign)
            writeString(mUtmMedium)
            writeString(mUtmSource)
        }
    }

    /**
     * 0 declares that the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The platform finds a Parcelable's creator through a static field named CREATOR, and naming
     * the companion CREATOR provides it.
     */
    companion object CREATOR : Parcelable.Creator<LastChatTransactionOfferParamsResult> {
        override fun createFromParcel(parcel: Parcel): LastChatTransactionOfferParamsResult {
            return LastChatTransactionOfferParamsResult(parcel)
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<LastChatTransactionOfferParamsResult?> {
            return arrayOfNulls(size)
        }
    }

}
