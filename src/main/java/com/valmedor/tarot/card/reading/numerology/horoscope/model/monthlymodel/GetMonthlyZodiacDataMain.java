/*
 * Outer Gson wrapper for the monthly zodiac response; its single GetMonthlyZodiacDataResult key
 * holds the result object, which is null when the key is missing.
 */
package com.valmedor.tarot.card.reading.numerology.horoscope.model.monthlymodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetMonthlyZodiacDataMain
{
    @SerializedName("GetMonthlyZodiacDataResult")
    @Expose
    private GetMonthlyZodiacDataResult getMonthlyZodiacDataResult;

    public GetMonthlyZodiacDataResult getGetMonthlyZodiacDataResult()
    {
        return getMonthlyZodiacDataResult;
    }

    public void setGetMonthlyZodiacDataResult(GetMonthlyZodiacDataResult getMonthlyZodiacDataResult)
    {
        this.getMonthlyZodiacDataResult = getMonthlyZodiacDataResult;
    }

}
