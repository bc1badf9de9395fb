/*
 * Holds the decoded result block of a settings reply: an int code, a nullable Boolean flag, and
 * the list of SubscriptionSettingModel entries found under RV.
 */
package com.valmedor.tarot.card.reading.numerology.pojo.subscriptionsetting;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class GetSubscriptionSettingsResult {

    @SerializedName("EC")
    private int mEC;

    /**
     * Boxed, so it is null when the key is absent.
     */
    @SerializedName("ISEX")
    private Boolean mISEX;

    /**
     * Starts as an empty list, so a reply without an RV key still gives an empty list, because
     * Gson keeps field initializers when it uses the no-argument constructor; an explicit JSON
     * null replaces it with null.
     */
    @SerializedName("RV")
    private List<SubscriptionSettingModel> rV = new ArrayList<>();

    public int getEC() {
        return mEC;
    }

    public Boolean getISEX() {
        return mISEX;
    }

    public List<SubscriptionSettingModel> getRV() {
        return rV;
    }

    public void setEC(int mEC) {
        this.mEC = mEC;
    }

    public void setISEX(Boolean mISEX) {
        this.mISEX = mISEX;
    }

    public void setRV(List<SubscriptionSettingModel> rV) {
        this.rV = rV;
    }
}
