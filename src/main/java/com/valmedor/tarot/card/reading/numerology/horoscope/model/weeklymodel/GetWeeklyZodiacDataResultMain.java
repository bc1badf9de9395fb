/*
 * Wrapper for the outer JSON object: Gson fills its one field from the "GetWeeklyZodiacDataResult"
 * key, and callers reach the inner result through the getter, which returns null when that key is
 * absent.
 */
package com.valmedor.tarot.card.reading.numerology.horoscope.model.weeklymodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetWeeklyZodiacDataResultMain {

    @SerializedName("GetWeeklyZodiacDataResult")
    @Expose
    private GetWeeklyZodiacDataResult getWeeklyZodiacDataResult;

    public GetWeeklyZodiacDataResult getGetWeeklyZodiacDataResult() {
        return getWeeklyZodiacDataResult;
    }

    public void setGetWeeklyZodiacDataResult(GetWeeklyZodiacDataResult getWeeklyZodiacDataResult) {
        this.getWeeklyZodiacDataResult = getWeeklyZodiacDataResult;
    }

}
