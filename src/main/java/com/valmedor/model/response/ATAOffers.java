/*
 * Gson-mapped offer entry with countries, free minutes, offer id, type, a target code and sources;
 * it declares no accessors, so only reflection reads the fields.
 */
package com.valmedor.model.response;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ATAOffers {

    @SerializedName("Country")
    private ArrayList<String> Country;

    @SerializedName("FreeMin")
    private Integer FreeMin;

    @SerializedName("OfferFor")
    private Integer OfferFor;

    @SerializedName("OfferId")
    private Integer OfferId;

    @SerializedName("OfferType")
    private Integer OfferType;

    @SerializedName("Sources")
    private ArrayList<String> Sources;
}
