/*
 * Request body for a timeline call, built from a date and time of birth, a geo id, a language
 * code, a time period string, a country, a name and an email. Gson serializes the fields under the
 * PascalCase keys in @SerializedName. The constructor sets every field and the setters change
 * single values afterwards.
 */
package com.valmedor.tarot.card.reading.numerology.models;

import com.google.gson.annotations.SerializedName;

public class AstroTimeLineRequest {

    @SerializedName("Month")
    private int month;
    @SerializedName("Email")
    private String email;
    @SerializedName("Year")
    private int year;
    @SerializedName("Minute")
    private int minute;
    @SerializedName("Second")
    private int second;
    @SerializedName("GeoId")
    private int geoId;
    /**
     * Language is sent as a plain int; no mapping to a language happens in this class.
     */
    @SerializedName("Language")
    private int language;
    @SerializedName("Hour")
    private int hour;
    /**
     * TimePeriod and Country are Strings sent as given; a default Gson leaves either one out of
     * the JSON when it is null.
     */
    @SerializedName("TimePeriod")
    private String timePeriod;
    @SerializedName("Country")
    private String country;
    @SerializedName("Day")
    private int day;
    @SerializedName("Name")
    private String name;

    /**
     * Arguments follow the field order: month, email, year, minute, second, geoId, language, hour,
     * timePeriod, country, day, name. Several neighbouring ints, such as hour and minute, can be
     * swapped with no compile error.
     */
    public AstroTimeLineRequest(int month, String email, int year, int minute, int second, int geoId, int language, int hour, String timePeriod, String country, int day, String name) {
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

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public int getGeoId() {
        return geoId;
    }

    public void setGeoId(int geoId) {
        this.geoId = geoId;
    }

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public int getLanguage() {
        return language;
    }

    public void setLanguage(int language) {
        this.language = language;
    }

    public int getMinute() {
        return minute;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSecond() {
        return second;
    }

    public void setSecond(int second) {
        this.second = second;
    }

    public String getTimePeriod() {
        return timePeriod;
    }

    public void setTimePeriod(String timePeriod) {
        this.timePeriod = timePeriod;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }
}
