/*
 * Wraps the outer JSON object, whose single key, GetMobileSubscriptionResult, holds the result
 * block, so decoding a whole reply into this class exposes that block through one getter.
 */
package com.valmedor.tarot.card.reading.numerology.pojo.subsdata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubMainResultModel {

    /**
     * Null if the key is missing.
     */
    @SerializedName("GetMobileSubscriptionResult")
    @Expose
    private GetMobileSubscriptionResult getMobileSubscriptionResult;

    public GetMobileSubscriptionResult getGetMobileSubscriptionResult() {
        return getMobileSubscriptionResult;
    }

    public void setGetMobileSubscriptionResult(GetMobileSubscriptionResult getMobileSubscriptionResult) {
        this.getMobileSubscriptionResult = getMobileSubscriptionResult;
    }
}
