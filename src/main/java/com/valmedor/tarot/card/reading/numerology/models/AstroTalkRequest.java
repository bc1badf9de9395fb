/*
 * Request body for a birth-details call: name, email, date and time of birth to the second,
 * latitude, longitude, a geo id and four boolean report flags. Gson reads the fields, not the
 * getters, so the JSON keys are the PascalCase strings in @SerializedName, including the spellings
 * ending in Requied, which must match the server exactly. Callers set everything through the
 * fifteen-argument constructor and may change single values through the setters before the object
 * is serialized.
 */
package com.valmedor.tarot.card.reading.numerology.models;

import com.google.gson.annotations.SerializedName;

public class AstroTalkRequest {

    /**
     * Email is a String and may be null; a default Gson leaves null fields out of the JSON unless
     * it was built with serializeNulls.
     */
    @SerializedName("Email")
    private String email;
    @SerializedName("Hour")
    private int hour;
    @SerializedName("VedicChartsReportRequied")
    private boolean vedicChartsReportRequied;
    /**
     * Latitude and longitude are doubles written as plain JSON numbers; nothing here checks their
     * range.
     */
    @SerializedName("Latitude")
    private double latitude;
    @SerializedName("Longitude")
    private double longitude;
    @SerializedName("Name")
    private String name;
    @SerializedName("Month")
    private int month;
    @SerializedName("Year")
    private int year;
    @SerializedName("Minute")
    private int minute;
    @SerializedName("Second")
    private int second;
    @SerializedName("GeoId")
    private int geoId;
    @SerializedName("LoveLifeReportRequied")
    private boolean loveLifeReportRequied;
    @SerializedName("StarPredictionReportRequied")
    private boolean starPredictionReportRequied;
    /**
     * The key is IsMahaKundali, while the getter is isIsMahaKundali because the field name already
     * starts with is.
     */
    @SerializedName("IsMahaKundali")
    private boolean isMahaKundali;
    @SerializedName("Day")
    private int day;

    /**
     * Parameter order differs from the field order and mixes many ints and booleans, so swapped
     * arguments compile silently. After email come hour, the vedic charts flag, latitude,
     * longitude, name, month, year, minute, second, geoId, the love life flag, the star prediction
     * flag, isMahaKundali, and day last.
     */
    public AstroTalkRequest(String email, int hour, boolean vedicChartsReportRequied, double latitude, double longitude, String name, int month, int year, int minute, int second, int geoId, boolean loveLifeReportRequied, boolean starPredictionReportRequied, boolean isMahaKundali, int day) {
        this.email = email;
        this.hour = hour;
        this.vedicChartsReportRequied = vedicChartsReportRequied;
        this.latitude = latitude;
        this.longitude = longitude;
        this.name = name;
        this.month = month;
        this.year = year;
        this.minute = minute;
        this.second = second;
        this.geoId = geoId;
        this.loveLifeReportRequied = loveLifeReportRequied;
        this.starPredictionReportRequied = starPredictionReportRequied;
        this.isMahaKundali = isMahaKundali;
        this.day = day;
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

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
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

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMinute() {
        return minute;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public int getSecond() {
        return second;
    }

    public void setSecond(int second) {
        this.second = second;
    }

    public int getGeoId() {
        return geoId;
    }

    public void setGeoId(int geoId) {
        this.geoId = geoId;
    }

    public boolean isLoveLifeReportRequied() {
        return loveLifeReportRequied;
    }

    public void setLoveLifeReportRequied(boolean loveLifeReportRequied) {
        this.loveLifeReportRequied = loveLifeReportRequied;
    }

    public boolean isStarPredictionReportRequied() {
        return starPredictionReportRequied;
    }

    public void setStarPredictionReportRequied(boolean starPredictionReportRequied) {
        this.starPredictionReportRequied = starPredictionReportRequied;
    }

    public boolean isIsMahaKundali() {
        return isMahaKundali;
    }

    public void setIsMahaKundali(boolean isMahaKundali) {
        this.isMahaKundali = isMahaKundali;
    }

    public boolean isVedicChartsReportRequied() {
        return vedicChartsReportRequied;
    }

    public void setVedicChartsReportRequied(boolean vedicChartsReportRequied) {
        this.vedicChartsReportRequied = vedicChartsReportRequied;
    }
}
