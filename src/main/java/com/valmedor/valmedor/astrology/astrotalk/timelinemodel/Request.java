/*
 * Holds a timeline request as a JSON object: birth date and time as separate ints, a GeoId, a
 * language code, a time-period string, country, name and email.
 */
package com.valmedor.valmedor.astrology.astrotalk.timelinemodel;

import com.google.gson.annotations.SerializedName;

public class Request {
    @SerializedName("Month")
    private int Month;

    @SerializedName("Email")
    private String Email;

    @SerializedName("Year")
    private int Year;

    @SerializedName("Minute")
    private int Minute;

    @SerializedName("Second")
    private int Second;

    @SerializedName("GeoId")
    private int GeoId;

    @SerializedName("Language")
    private int Language;

    @SerializedName("Hour")
    private int Hour;

    @SerializedName("TimePeriod")
    private String TimePeriod;

    @SerializedName("Country")
    private String Country;

    @SerializedName("Day")
    private int Day;

    @SerializedName("Name")
    private String Name;

    /**
     * Arguments run month, email, year, minute, second, geoId, language, hour, timePeriod,
     * country, day, name, which is field order rather than date order; the ints cannot be null, so
     * each is always present in the JSON, unlike the Strings.
     */
    public Request(int month, String email, int year, int minute, int second, int geoId, int language, int hour, String timePeriod, String country, int day, String name) {
        Month = month;
        Email = email;
        Year = year;
        Minute = minute;
        Second = second;
        GeoId = geoId;
        Language = language;
        Hour = hour;
        TimePeriod = timePeriod;
        Country = country;
        Day = day;
        Name = name;
    }
}
