/*
 * Holds one payment gateway entry that Gson fills directly into private fields by reflection,
 * matching each JSON key named in @SerializedName. Callers read values through getter methods.
 * Only the default value has a general setter, while subscription data can only be cleared or
 * reset. These mutators change the instance itself, so any other code holding the same object sees
 * the new values.
 */
package com.valmedor.model.response

import com.google.gson.annotations.SerializedName

/**
 * Model for individual gateway preferences
 */
class GatewayPreferencesData {
    @SerializedName("default")
    private var default: String? = null

    @SerializedName("text")
    private var text: String? = null

    @SerializedName("value")
    private var value: String? = null

    @SerializedName("icon")
    private var icon: String? = null

    @SerializedName("last4Digit")
    private var last4Digit: String? = null

    /**
     * Non-null fields start at 0, false or the empty string, and keep those values when the
     * payload omits their keys.
     */
    @SerializedName("id")
    private var id = 0

    @SerializedName("gatewayId")
    private var gatewayId = 0

    @SerializedName("subscriptionId")
    private var subscriptionId: String? = null

    @SerializedName("isSubscriptionVerified")
    private var isSubscriptionVerified = false

    @SerializedName("subscriptionStatus")
    private var subscriptionStatus = 0

    @SerializedName("subLastPaymentDate")
    private var subLastPaymentDate: Long = 0

    @SerializedName("indexorder")
    private var indexorder = 0

    @SerializedName("gatewayName")
    private var gatewayName = ""

    @SerializedName("isForSubscription")
    private var isForSubscription = false

    fun getId(): Int {
        return id
    }

    fun getText(): String? {
        return text
    }

    fun getValue(): String? {
        return value
    }

    fun getGatewayId(): Int {
        return gatewayId
    }

    fun getGatewayName(): String {
        return gatewayName
    }

    fun getSubscriptionId(): String? {
        return subscriptionId
    }

    /**
     * Sets the id to an empty string, not null, so getSubscriptionId() returns "" after clearing.
     */
    fun clearSubscriptionId() {
        subscriptionId = ""
    }

    fun getSubscriptionVerified(): Boolean {
        return isSubscriptionVerified
    }

    fun resetSubscriptionVerified() {
        isSubscriptionVerified = false
    }

    fun getIsForSubscription(): Boolean {
        return isForSubscription
    }

    fun getIcon(): String? {
        return icon
    }

    fun getLast4Digit(): String? {
        return last4Digit
    }

    fun getSubLastPaymentDate(): Long {
        return subLastPaymentDate
    }

    fun getDefault(): String? {
        return default
    }

    /**
     * Replaces the value Gson parsed and accepts null.
     */
    fun setDefault(default: String?) {
        this.default = default
    }

    fun getSubscriptionStatus(): Int {
        return subscriptionStatus
    }
}
