/*
 * Wraps the single top-level JSON member "GetCurrentUserOffersForEachPsychicResult" so Gson can
 * parse the response into one object. The getter's doubled "Get" comes from the field name.
 */
package com.valmedor.tarot.card.reading.numerology.models.UserOfferRequest;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class GetCurrentUserOffersForEachPsychicResultMain {

    /**
     * Null if the response lacks this key.
     */
    @SerializedName("GetCurrentUserOffersForEachPsychicResult")
    @Expose
    private GetCurrentUserOffersForEachPsychicResult getCurrentUserOffersForEachPsychicResult;

    public GetCurrentUserOffersForEachPsychicResult getGetCurrentUserOffersForEachPsychicResult() {
        return getCurrentUserOffersForEachPsychicResult;
    }

    public void setGetCurrentUserOffersForEachPsychicResult(GetCurrentUserOffersForEachPsychicResult getCurrentUserOffersForEachPsychicResult) {
        this.getCurrentUserOffersForEachPsychicResult = getCurrentUserOffersForEachPsychicResult;
    }

}
