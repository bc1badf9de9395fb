/*
 * Wraps the object under the key "CreateFriendLoverTransactionResult", the outer level Gson parses
 * before it reaches the nested fields.
 */
package com.valmedor.tarot.card.reading.numerology.pojo.lovecompatibilityreport;

import com.google.gson.annotations.SerializedName;

public class LoveCompatibityResponse {
    /**
     * Null when the key is absent or null in the response, so check it before use.
     */
    @SerializedName("CreateFriendLoverTransactionResult")
    private CreateFriendLoverTransactionResult createFriendLoverTransactionResult;

    public CreateFriendLoverTransactionResult getCreateFriendLoverTransactionResult ()
    {
        return createFriendLoverTransactionResult;
    }

    public void setCreateFriendLoverTransactionResult (CreateFriendLoverTransactionResult createFriendLoverTransactionResult)
    {
        this.createFriendLoverTransactionResult = createFriendLoverTransactionResult;
    }
}
