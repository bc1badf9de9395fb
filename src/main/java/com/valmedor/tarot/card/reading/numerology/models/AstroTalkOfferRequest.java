/*
 * Holds a date (day, month, year), a clock time (hour, minute, second), coordinates, a location
 * id, a name and an email, plus four report flags, for one offer request. SerializedName binds
 * each field to a capitalized JSON key, so the wire names stay fixed even if the Java fields are
 * renamed. Callers fill it through the fifteen-argument constructor or the setters and then hand
 * it to Gson. The getters and setters only read and write the fields; nothing is checked or
 * derived.
 */
package com.valmedor.tarot.card.reading.numerology.models;

import com.google.gson.annotations.SerializedName;

public class AstroTalkOfferRequest {

    /**
     * Gson reads these fields directly by reflection, so the annotation names, not the getter or
     * setter names, decide the JSON keys; for example the field isMahaKundali is written under
     * "IsMahaKundali" whatever its accessors are called.
     */
    @SerializedName("Day")
    private int day;
    /**
     * With Gson's default settings a null email or name is left out of the JSON entirely rather
     * than written as null.
     */
    @SerializedName("Email")
    private String email;
    @SerializedName("GeoId")
    private int geoId;
    @SerializedName("Hour")
    private int hour;
    @SerializedName("IsMahaKundali")
    private boolean isMahaKundali;
    @SerializedName("Latitude")
    private double latitude;
    @SerializedName("LoveLifeReportRequied")
    private boolean loveLifeReportRequied;
    @SerializedName("Longitude")
    private double longitude;
    @SerializedName("Minute")
    private int minute;
    @SerializedName("Month")
    private int month;
    @SerializedName("Name")
    private String name;
    @SerializedName("Second")
    private int second;
    @SerializedName("StarPredictionReportRequied")
    private boolean starPredictionReportRequied;
    @SerializedName("VedicChartsReportRequied")
    private boolean vedicChartsReportRequied;
    @SerializedName("Year")
    private int year;

    /**
     * Argument order here differs from the field declaration order, and seven parameters are ints
     * (hour, month, year, minute, second, geoId, day). Swapping two of them still compiles and
     * sends the wrong value under the wrong key, so match arguments by name. Values are stored
     * exactly as given with no range checks, so a month of 13 or a latitude beyond 90 passes
     * through unchanged.
     */
    public AstroTalkOfferRequest(String email, int hour, boolean vedicChartsReportRequied, double latitude, double longitude, String name, int month, int year, int minute, int second, int geoId, boolean loveLifeReportRequied, boolean starPredictionReportRequied, boolean isMahaKundali, int day) {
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
        return this.day;
    }

    public String getEmail() {
        return this.email;
    }

    public int getGeoId() {
        return this.geoId;
    }

    public int getHour() {
        return this.hour;
    }

    public double getLatitude() {
        return this.latitude;
    }

    public double getLongitude() {
        return this.longitude;
    }

    public int getMinute() {
        return this.minute;
    }

    public int getMonth() {
        return this.month;
    }

    public String getName() {
        return this.name;
    }

    public int getSecond() {
        return this.second;
    }

    public int getYear() {
        return this.year;
    }

    /**
     * The getter name carries a doubled "is" because the field itself starts with "is"; this does
     * not affect the JSON key, which comes from the annotation.
     */
    public boolean isIsMahaKundali() {
        return this.isMahaKundali;
    }

    public boolean isLoveLifeReportRequied() {
        return this.loveLifeReportRequied;
    }

    public boolean isStarPredictionReportRequied() {
        return this.starPredictionReportRequied;
    }

    public boolean isVedicChartsReportRequied() {
        return this.vedicChartsReportRequied;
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

    public void setIsMahaKundali(boolean isMahaKundali) {
        this.isMahaKundali = isMahaKundali;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setLoveLifeReportRequied(boolean loveLifeReportRequied) {
        this.loveLifeReportRequied = loveLifeReportRequied;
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

    public void setStarPredictionReportRequied(boolean starPredictionReportRequied) {
        this.starPredictionReportRequied = starPredictionReportRequied;
    }

    public void setVedicChartsReportRequied(boolean vedicChartsReportRequied) {
        this.vedicChartsReportRequied = vedicChartsReportRequied;
    }

    public void setYear(int year) {
        this.year = year;
    }
}
