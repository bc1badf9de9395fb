/*
 * Wraps the top-level JSON object, whose only key, GetSubscriptionSettingsResult, holds the result
 * block; callers unwrap it through the getter before reading the list.
 */
package com.valmedor.tarot.card.reading.numerology.pojo.subscriptionsetting;

import com.google.gson.annotations.SerializedName;

public class SubscriptionSettingResponse {

    /**
     * Null when the reply lacks that key.
     */
    @SerializedName("GetSubscriptionSettingsResult")
    private GetSubscriptionSettingsResult mSubscriptionSettingsResult;

    public GetSubscriptionSettingsResult getSubscriptionSettingsResult() {
        return mSubscriptionSettingsResult;
    }

    public void setSubscriptionSettingsResult(GetSubscriptionSettingsResult mSubscriptionSettingsResult) {
        this.mSubscriptionSettingsResult = mSubscriptionSettingsResult;
    }
}
