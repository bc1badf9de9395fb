/*
 * Wrapper that Gson fills from a JSON object whose single CreateFriendLoverTransactionFreeResult
 * key holds the nested result. The getter returns null when that key is absent.
 */
package com.valmedor.tarot.card.reading.numerology.astrotalk.lovemodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoveCompatibilityMainResponse {
    @SerializedName("CreateFriendLoverTransactionFreeResult")
    @Expose
    private CreateFriendLoverTransactionFreeResult createFriendLoverTransactionFreeResult;

    public CreateFriendLoverTransactionFreeResult getCreateFriendLoverTransactionFreeResult() {
        return createFriendLoverTransactionFreeResult;
    }

    public void setCreateFriendLoverTransactionFreeResult(CreateFriendLoverTransactionFreeResult createFriendLoverTransactionFreeResult) {
        this.createFriendLoverTransactionFreeResult = createFriendLoverTransactionFreeResult;
    }
}
