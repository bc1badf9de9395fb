/*
 * Carries a name, email and country, a date and time split into separate integer year, month, day,
 * hour, minute and second fields, an integer GeoId, an integer Language and a TimePeriod string.
 * All are mapped to capitalized JSON keys for Gson. This is the type FreeTimeLine nests under its
 * "Request" key. Unlike FreeTimeLine, no field has @Expose, so a Gson instance built to exclude
 * unannotated fields would write none of them.
 */
package com.valmedor.tarot.card.reading.numerology.astrotalk.timelinemodel;

import com.google.gson.annotations.SerializedName;

public class Request {
    /**
     * The integer fields are primitives, so when a key is missing from parsed JSON they stay 0,
     * while the String fields stay null.
     */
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
    @SerializedName("Language")
    private int language;
    @SerializedName("Hour")
    private int hour;
    @SerializedName("TimePeriod")
    private String timePeriod;
    @SerializedName("Country")
    private String country;
    @SerializedName("Day")
    private int day;
    @SerializedName("Name")
    private String name;

    /**
     * The arguments are not in calendar order, so swapping two int arguments still compiles. For
     * example, new Request(5, e, 2020, 30, 0, g, l, 14, p, c, 9, n) gives month 5, year 2020,
     * minute 30, hour 14 and day 9. No range is checked, so a month of 13 or an hour of 25 is
     * stored as given.
     */
    public Request(int month, String email, int year, int minute, int second, int geoId, int language, int hour, String timePeriod, String country, int day, String name) {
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

    public int getDay() {
        return day;
    }

    public String getEmail() {
        return email;
    }

    public int getGeoId() {
        return geoId;
    }

    public int getHour() {
        return hour;
    }

    public int getLanguage() {
        return language;
    }

    public int getMinute() {
        return minute;
    }

    public int getMonth() {
        return month;
    }

    public String getName() {
        return name;
    }

    public int getSecond() {
        return second;
    }

    public String getTimePeriod() {
        return timePeriod;
    }

    public int getYear() {
        return year;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setGeoId(int geoId) {
        this.geoId = geoId;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public void setLanguage(int language) {
        this.language = language;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSecond(int second) {
        this.second = second;
    }

    public void setTimePeriod(String timePeriod) {
        this.timePeriod = timePeriod;
    }

    public void setYear(int year) {
        this.year = year;
    }
}
