/*
 * Wraps the "UpdateMobileSubscriptionResult" object, the outer level Gson parses before the nested
 * result.
 */
package com.valmedor.tarot.card.reading.numerology.pojo.mobailadfree;

import com.google.gson.annotations.SerializedName;

public class UpdateMobileSubscriptionResponse {

    /**
     * Null when the key is missing, so check it before reading the nested fields.
     */
    @SerializedName("UpdateMobileSubscriptionResult")
    private UpdateMobileSubscriptionResult updateMobileSubscriptionResult;

    public UpdateMobileSubscriptionResult getUpdateMobileSubscriptionResult() {
        return updateMobileSubscriptionResult;
    }

    public void setUpdateMobileSubscriptionResult(UpdateMobileSubscriptionResult updateMobileSubscriptionResult) {
        this.updateMobileSubscriptionResult = updateMobileSubscriptionResult;
    }
}
