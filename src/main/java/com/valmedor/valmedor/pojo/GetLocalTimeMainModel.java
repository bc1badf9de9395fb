/*
 * Wraps the single object Gson reads from the "GetLocalTimeStampResult" key. @Keep tells the
 * Android shrinker to retain this class so reflection-based mapping still finds it.
 */
package com.valmedor.valmedor.pojo;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class GetLocalTimeMainModel {
    @SerializedName("GetLocalTimeStampResult")
    private GetLocalTimeStampResult getLocalTimeStampResult;

    public GetLocalTimeStampResult getGetLocalTimeStampResult() {
        return this.getLocalTimeStampResult;
    }

    public void setGetLocalTimeStampResult(GetLocalTimeStampResult getLocalTimeStampResult) {
        this.getLocalTimeStampResult = getLocalTimeStampResult;
    }
}
