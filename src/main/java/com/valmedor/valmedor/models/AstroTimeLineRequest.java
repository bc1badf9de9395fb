/*
 * Serializes through Gson a name, email, country, language number, time-period string, location id
 * and a date and time to the second. Values are set only by the constructor, since no accessors
 * exist.
 */
package com.valmedor.valmedor.models;

import com.google.gson.annotations.SerializedName;

public class AstroTimeLineRequest {
    @SerializedName("Email")
    private String email;
    @SerializedName("Minute")
    private int minute;
    @SerializedName("TimePeriod")
    private String timePeriod;
    @SerializedName("Day")
    private int day;
    @SerializedName("Year")
    private int year;
    @SerializedName("Second")
    private int second;
    @SerializedName("GeoId")
    private int geoId;
    @SerializedName("Country")
    private String country;
    @SerializedName("Language")
    private int language;
    @SerializedName("Name")
    private String name;
    @SerializedName("Month")
    private int month;
    @SerializedName("Hour")
    private int hour;

    /**
     * The order is month, email, year, minute, second, geoId, language, hour, timePeriod, country,
     * day, name. Eight int parameters sit interleaved, so mixing up day and month compiles
     * silently.
     */
    public AstroTimeLineRequest(int month,
                                String email,
                                int year,
                                int minute,
                                int second,
                                int geoId,
                                int language,
                                int hour,
                                String timePeriod,
                                String country,
                                int day,
                                String name
    ) {
        this.month = month;
        this.email = email;
        this.year = year;
        this.minute = minute;
        this.second = second;
        this.geoId = geoId;
        this.language = language;
        this.hour = hour;
        this.timePeriod = timePeriod;
        this.country = country;
        this.day = day;
        this.name = name;
    }
}
