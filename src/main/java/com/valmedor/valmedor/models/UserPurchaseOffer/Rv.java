/*
 * Holds the two purchase flags nested under RV in GetUserPurchaseResult, with a getter and a
 * setter for each. Both are primitive booleans, so a key missing from the JSON reads back as false
 * and cannot be told apart from an explicit false. @Keep preserves the class for reflective
 * mapping.
 */
package com.valmedor.valmedor.models.UserPurchaseOffer;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class Rv {
    @SerializedName("IsFirstChatPurchaseDone")
    private boolean isFirstChatPurchaseDone;

    @SerializedName("IsFirstPurchaseDone")
    private boolean isFirstPurchaseDone;

    public boolean getIsFirstChatPurchaseDone() {
        return isFirstChatPurchaseDone;
    }

    public void setIsFirstChatPurchaseDone(boolean isFirstChatPurchaseDone) {
        this.isFirstChatPurchaseDone = isFirstChatPurchaseDone;
    }

    public boolean getIsFirstPurchaseDone() {
        return isFirstPurchaseDone;
    }

    public void setIsFirstPurchaseDone(boolean isFirstPurchaseDone) {
        this.isFirstPurchaseDone = isFirstPurchaseDone;
    }
}
