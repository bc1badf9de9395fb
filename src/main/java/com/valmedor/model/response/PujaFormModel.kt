/*
 * Holds one form record with participant details, birth data, addresses and a nested delivery
 * address, mapped to JSON keys for Gson and also marked for kotlinx and Java serialization. Every
 * field except userId defaults to null, so constructing one needs only userId; in the nested
 * address only firstName lacks a default. The one mutable field is complete, which markComplete
 * changes in place.
 */
package com.valmedor.model.response

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * Because data class equality and hashCode include complete, marking an instance complete changes
 * how it compares to other instances.
 */
@Serializable
data class PujaFormModel(
    @SerializedName("addressGeoId")
    val addressGeoId: Int? = null,
    @SerializedName("cartId")
    private val cartId: Int? = null,
    @SerializedName("currentAddress")
    val currentAddress: String? = null,
    @SerializedName("deliveryAddress")
    val deliveryAddress: DeliveryAddress? = null,
    @SerializedName("dob")
    val dob: Long? = null,
    @SerializedName("gotra")
    val gotra: String? = null,
    @SerializedName("parentName")
    val parentName: String? = null,
    @SerializedName("participantName")
    val participantName: String? = null,
    @SerializedName("pob")
    val pob: String? = null,
    @SerializedName("pobGeoId")
    val pobGeoId: Int? = null,
    @SerializedName("purpose")
    private val purpose: String? = null,
    @SerializedName("tob")
    val tob: String? = null,
    @SerializedName("email")
    val email: String? = null,
    @SerializedName("userId")
    val userId:Int,
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("complete")
    var complete: Boolean? = null
) : java.io.Serializable {
    /**
     * Sets the flag to true whatever it held before, so repeated calls change nothing further; no
     * method here sets it back to false.
     */
    fun markComplete() {
        complete = true
    }
    // nested model for deliveryAddress
    @Serializable
    data class DeliveryAddress(
        @SerializedName("address1")
        val address1: String? = null,
        @SerializedName("city")
        val city: String? = null,
        @SerializedName("country")
        val country: String? = null,
        @SerializedName("firstName")
        val firstName: String,
        @SerializedName("geoId")
        val geoId: Int? = null,
        @SerializedName("landmark")
        val landmark: String? = null,
        @SerializedName("lastName")
        val lastName: String? = null,
        @SerializedName("mobile")
        private val mobile: String? = null,
        @SerializedName("pincode")
        val pincode: String? = null,
        @SerializedName("state")
        val state: String? = null,
    ) : java.io.Serializable
}
