/*
 * Gson model for one zodiac sign's daily horoscope entry. It maps the capitalised JSON keys
 * Description, LanguageCode, LuckyColor, LuckyNumber and Zodiac onto plain getters and setters.
 */
package com.valmedor.tarot.card.reading.numerology.horoscope.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DailyHoroscopeZodiac
{
    @SerializedName("Description")
    @Expose
    private String description;
    /**
     * Boxed Integer, so a missing or null key leaves null rather than 0; unboxing it without a
     * check would throw.
     */
    @SerializedName("LanguageCode")
    @Expose
    private Integer languageCode;
    @SerializedName("LuckyColor")
    @Expose
    private String luckyColor;
    /**
     * LuckyNumber is held as a string, not a number.
     */
    @SerializedName("LuckyNumber")
    @Expose
    private String luckyNumber;
    @SerializedName("Zodiac")
    @Expose
    private Integer zodiac;

    public String getDescription()
    {
        return description;
    }

    public void setDescription(String description)
    {
        this.description = description;
    }

    public Integer getLanguageCode()
    {
        return languageCode;
    }

    public void setLanguageCode(Integer languageCode)
    {
        this.languageCode = languageCode;
    }

    public String getLuckyColor()
    {
        return luckyColor;
    }

    public void setLuckyColor(String luckyColor)
    {
        this.luckyColor = luckyColor;
    }

    public String getLuckyNumber()
    {
        return luckyNumber;
    }

    public void setLuckyNumber(String luckyNumber)
    {
        this.luckyNumber = luckyNumber;
    }

    public Integer getZodiac()
    {
        return zodiac;
    }

    public void setZodiac(Integer zodiac)
    {
        this.zodiac = zodiac;
    }

}
