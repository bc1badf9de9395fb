/*
 * Gson model of the saved-card list response, with "RV" parsed into a list of Item that stays null
 * when the key is absent.
 */
package com.valmedor.valmedor.askquestion.payintent;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GetSavedCardListResult {
    @SerializedName("AEC")
    private int apiErrorCode;
    @SerializedName("ISEX")
    private Boolean isex;
    @SerializedName("RV")
    private ArrayList<Item> items = null;
    @SerializedName("EC")
    private Integer errorCode;

    /**
     * The int field is autoboxed, so this never returns null, unlike the EC code.
     */
    public final Integer getApiErrorCode() {
        return apiErrorCode;
    }

    /**
     * Returns a raw ArrayList, so callers such as an adapter expecting ArrayList<Item> need an
     * unchecked cast.
     */
    public final ArrayList getItems() {
        return items;
    }

}
