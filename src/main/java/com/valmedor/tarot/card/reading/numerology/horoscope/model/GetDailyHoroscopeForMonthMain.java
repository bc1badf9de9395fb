/*
 * Outer Gson wrapper for a monthly daily-horoscope response; its only key,
 * GetDailyHoroscopeForMonthResult, holds the result object.
 */
package com.valmedor.tarot.card.reading.numerology.horoscope.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetDailyHoroscopeForMonthMain
{
    /**
     * Stays null when the key is absent from the JSON.
     */
    @SerializedName("GetDailyHoroscopeForMonthResult")
    @Expose
    private GetDailyHoroscopeForMonthResult getDailyHoroscopeForMonthResult;

    public GetDailyHoroscopeForMonthResult getGetDailyHoroscopeForMonthResult()
    {
        return getDailyHoroscopeForMonthResult;
    }

    public void setGetDailyHoroscopeForMonthResult(GetDailyHoroscopeForMonthResult getDailyHoroscopeForMonthResult)
    {
        this.getDailyHoroscopeForMonthResult = getDailyHoroscopeForMonthResult;
    }
}
