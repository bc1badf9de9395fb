/*
 * Gson-mapped record of one offer for a user, with a nested IdData; every field is private,
 * nullable and left null when its JSON key is absent.
 */
package com.valmedor.model.response

import com.google.gson.annotations.SerializedName

data class CustomerOfferResponseModel(

    @SerializedName("uid")
    private var uid: Int? = null,
    @SerializedName("offerId")
    private var offerId: Int? = null,
    @SerializedName("times")
    private var times: Int? = null,
    @SerializedName("sessions")
    private var sessions: Int? = null,
    @SerializedName("offerDate")
    private var offerDate: String? = null,
    @SerializedName("id")
    private var id: IdData? = null,
    @SerializedName("createdAt")
    private var createdAt: String? = null

)
