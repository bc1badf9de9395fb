/*
 * Carries one person's birth details as a JSON object whose keys match the field names; the
 * constructor sets every field, and the class has no getters.
 */
package com.valmedor.valmedor.astrology.astrotalk.model;

import com.google.gson.annotations.SerializedName;

public class FemaleBirthDetails {

    @SerializedName("Month")
    private int Month;

    @SerializedName("Year")
    private int Year;

    @SerializedName("GeoId")
    private int GeoId;

    @SerializedName("TimeOfBirth")
    private double TimeOfBirth;

    @SerializedName("Day")
    private int Day;

    @SerializedName("Name")
    private String Name;


    /**
     * Arguments run month, year, geoId, timeOfBirth, day, name, so day comes after the time and a
     * call must keep that order; the int and double values cannot be null.
     */
    public FemaleBirthDetails(int month, int year, int geoId, double timeOfBirth, int day, String name) {
        Month = month;
        Year = year;
        GeoId = geoId;
        TimeOfBirth = timeOfBirth;
        Day = day;
        Name = name;
    }

}
