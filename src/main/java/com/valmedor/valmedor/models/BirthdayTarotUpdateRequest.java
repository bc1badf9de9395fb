/*
 * Carries an id, a name and a date and time to the second for Gson serialization. Here the seconds
 * value goes out under the key Seconds, unlike the Second key of the Astro requests.
 */
package com.valmedor.valmedor.models;

import com.google.gson.annotations.SerializedName;

public class BirthdayTarotUpdateRequest {
    @SerializedName("Id")
    private int id;
    @SerializedName("Name")
    private String name;
    @SerializedName("Day")
    private int day;
    @SerializedName("Month")
    private int month;
    @SerializedName("Year")
    private int year;
    @SerializedName("Hour")
    private int hour;
    @SerializedName("Minute")
    private int minute;
    @SerializedName("Seconds")
    private int seconds;
    /**
     * Arguments map one to one onto fields in declaration order.
     */
    public BirthdayTarotUpdateRequest(int id, String name, int day, int month, int year, int hour, int minute, int seconds) {
        this.id = id;
        this.name = name;
        this.day = day;
        this.month = month;
        this.year = year;
        this.hour = hour;
        this.minute = minute;
        this.seconds = seconds;
    }

}
