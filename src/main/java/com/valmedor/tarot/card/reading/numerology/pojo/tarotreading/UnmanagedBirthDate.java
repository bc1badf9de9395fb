/*
 * Holds a birth date as three separate ints, which Gson serializes under Day, Month and Year.
 */
package com.valmedor.tarot.card.reading.numerology.pojo.tarotreading;

import com.google.gson.annotations.SerializedName;

public class UnmanagedBirthDate {
    @SerializedName("Day")
    private int Day;
    @SerializedName("Month")
    private int Month;
    @SerializedName("Year")
    private int Year;

    /**
     * Gives 0 for all three parts until the setters run.
     */
    public UnmanagedBirthDate() {
    }

    public int getDay() {
        return Day;
    }

    public int getMonth() {
        return Month;
    }

    public int getYear() {
        return Year;
    }

    public void setDay(int day) {
        Day = day;
    }

    public void setMonth(int month) {
        Month = month;
    }

    public void setYear(int year) {
        Year = year;
    }

    /**
     * Stores the values as given, without range checks, so a month of 31 passes unchanged; the
     * argument order is day, month, year.
     */
    public UnmanagedBirthDate(int day, int month, int year) {
        Day = day;
        Month = month;
        Year = year;
    }
}
