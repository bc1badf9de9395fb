/*
 * Request body with one value, serialized by Gson under the key "ZodiacDate"; the string is sent
 * as set, so the caller decides its format.
 */
package com.valmedor.tarot.card.reading.numerology.horoscope.model.weeklymodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WeeklyHoroscopeRequest {

    @SerializedName("ZodiacDate")
    @Expose
    private String zodiacDate;

    public String getZodiacDate() {
        return zodiacDate;
    }

    public void setZodiacDate(String zodiacDate) {
        this.zodiacDate = zodiacDate;
    }

}
