/*
 * Top-level Gson wrapper whose only field holds the object under the "GetLocalTimeStampResult"
 * key. That object is null when the key is missing.
 */
package com.valmedor.tarot.card.reading.numerology.pojo;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class GetLocalTimeMainModel {
    @SerializedName("GetLocalTimeStampResult")
    @Expose
    private GetLocalTimeStampResult getLocalTimeStampResult;

    public GetLocalTimeStampResult getGetLocalTimeStampResult() {
        return getLocalTimeStampResult;
    }

    public void setGetLocalTimeStampResult(GetLocalTimeStampResult getLocalTimeStampResult) {
        this.getLocalTimeStampResult = getLocalTimeStampResult;
    }
}
