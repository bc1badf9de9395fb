/*
 * Address block parsed from a buy-plan response. It has no accessors, so the values sit inside the
 * object once Gson fills it. `line2` and `postalCode` are `Object` and accept any JSON type or
 * null.
 */
package com.valmedor.valmedor.models.AskQuestionIntentPay.PayIntentForStripePay;

import com.google.gson.annotations.SerializedName;

public class Address {

    @SerializedName("City")
    private String city;
    @SerializedName("Country")
    private String country;
    @SerializedName("Line1")
    private String line1;
    @SerializedName("Line2")
    private Object line2;
    @SerializedName("PostalCode")
    private Object postalCode;
    @SerializedName("State")
    private String state;
}
