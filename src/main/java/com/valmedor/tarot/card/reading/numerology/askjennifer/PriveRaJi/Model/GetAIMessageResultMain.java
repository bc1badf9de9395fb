/*
 * Outer object Gson fills from JSON whose "GetAIMessageResult" key holds the nested result; the
 * getter returns null when that key is absent.
 */
package com.valmedor.tarot.card.reading.numerology.askjennifer.PriveRaJi.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetAIMessageResultMain {
    @SerializedName("GetAIMessageResult")
    @Expose
    private GetAIMessageResult getAIMessageResult;

    public GetAIMessageResult getGetAIMessageResult() {
        return this.getAIMessageResult;
    }

    public void setGetAIMessageResult(GetAIMessageResult getAIMessageResult) {
        this.getAIMessageResult = getAIMessageResult;
    }
}
