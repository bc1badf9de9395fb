/*
 * Holds one person's birth date, time and place id as plain values that Gson nests inside a
 * compatibility request. Day, month and year stay separate ints rather than a date object.
 */
package com.valmedor.tarot.card.reading.numerology.models;

import com.google.gson.annotations.SerializedName;

public class MaleBirthDetails {
    @SerializedName("Month")
    private int month;

    @SerializedName("Year")
    private int year;

    @SerializedName("GeoId")
    private int geoId;

    /**
     * This is the only non-integer field; it is stored and sent as a double with no rounding or
     * range check here.
     */
    @SerializedName("TimeOfBirth")
    private double timeOfBirth;

    @SerializedName("Day")
    private int day;

    @SerializedName("Name")
    private String name;

    /**
     * Parameters come in the order month, year, geoId, timeOfBirth, day, name, so day is fifth and
     * not beside month. No range checks run, so day 31 in month 2 is stored as given.
     */
    public MaleBirthDetails(int month, int year, int geoId, double timeOfBirth, int day, String name) {
        this.month = month;
        this.year = year;
        this.geoId = geoId;
        this.timeOfBirth = timeOfBirth;
        this.day = day;
        this.name = name;
    }

    public int getDay()
    {
        return day;
    }

    public int getGeoId()
    {
        return geoId;
    }

    public int getMonth()
    {
        return month;
    }

    public String getName()
    {
        return name;
    }

    public double getTimeOfBirth()
    {
        return timeOfBirth;
    }

    public int getYear()
    {
        return year;
    }

    public void setDay(int day)
    {
        this.day = day;
    }

    public void setGeoId(int geoId)
    {
        this.geoId = geoId;
    }

    public void setMonth(int month)
    {
        this.month = month;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public void setTimeOfBirth(double timeOfBirth)
    {
        this.timeOfBirth = timeOfBirth;
    }

    public void setYear(int year)
    {
        this.year = year;
    }
}
