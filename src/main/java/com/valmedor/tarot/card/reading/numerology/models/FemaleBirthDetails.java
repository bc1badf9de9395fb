/*
 * Groups a name with birth day, month, year, time and a place id, and Gson writes them under
 * capitalized keys such as "Month" and "GeoId". Every field is set by the constructor and can be
 * replaced by its setter. Nothing is checked, so day, month and year accept any int.
 */
package com.valmedor.tarot.card.reading.numerology.models;

import com.google.gson.annotations.SerializedName;

public class FemaleBirthDetails {

    @SerializedName("Month")
    private int month;

    @SerializedName("Year")
    private int year;

    @SerializedName("GeoId")
    private int geoId;

    @SerializedName("TimeOfBirth")
    private double timeOfBirth;

    @SerializedName("Day")
    private int day;

    @SerializedName("Name")
    private String name;

    /**
     * Parameters run month, year, geoId, timeOfBirth, day, name rather than day-month-year. Four
     * of them are int, so a swapped day and month still compiles.
     */
    public FemaleBirthDetails(int month, int year, int geoId, double timeOfBirth, int day, String name) {
        this.month = month;
        this.year = year;
        this.geoId = geoId;
        this.timeOfBirth = timeOfBirth;
        this.day = day;
        this.name = name;
    }

    public int getDay() {
        return day;
    }

    public int getGeoId() {
        return geoId;
    }

    public int getMonth() {
        return month;
    }

    public String getName() {
        return name;
    }

    public double getTimeOfBirth() {
        return timeOfBirth;
    }

    public int getYear() {
        return year;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setGeoId(int geoId) {
        this.geoId = geoId;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTimeOfBirth(double timeOfBirth) {
        this.timeOfBirth = timeOfBirth;
    }

    public void setYear(int year) {
        this.year = year;
    }
}
