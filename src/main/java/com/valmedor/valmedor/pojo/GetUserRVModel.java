/*
 * Holds a user's profile as Gson reads it from JSON: name, contact details, gender, marital status
 * and birth location id. The birth moment appears twice, as the birthDate string and as separate
 * year-to-second ints. Only birthDate can be changed after parsing, through its setter; every
 * other value is exposed through final getters or not at all.
 */
package com.valmedor.valmedor.pojo;

import com.google.gson.annotations.SerializedName;

public class GetUserRVModel {
    @SerializedName("BirthDate")
    private String birthDate;
    @SerializedName("BirthGeoId")
    private int birthGeoId;
    @SerializedName("CountryId")
    private String countryId;
    @SerializedName("Day")
    private int day;
    @SerializedName("Email")
    private String email;
    @SerializedName("Flag")
    private String flag;
    /**
     * Gender, marital status, birthGeoId and the date parts are primitive ints, so when a key is
     * missing from the JSON they keep Java's default of 0.
     */
    @SerializedName("Gender")
    private int gender;
    @SerializedName("Hour")
    private int hour;
    @SerializedName("Id")
    private int id;
    @SerializedName("MaritalStatus")
    private int maritalStatus;
    @SerializedName("Minute")
    private int minute;
    @SerializedName("Month")
    private int month;
    @SerializedName("Name")
    private String name;
    @SerializedName("PhoneNumber")
    private String phoneNumber;
    @SerializedName("Second")
    private int second;
    @SerializedName("Year")
    private int year;

    public final String getCountryId() {
        return this.countryId;
    }

    public final String getName() {
        return this.name;
    }

    public final String getPhoneNumber() {
        return this.phoneNumber;
    }

    public final String getEmail() {
        return this.email;
    }

    public final int getGender() {
        return this.gender;
    }

    public final int getMaritalStatus() {
        return this.maritalStatus;
    }

    public final int getBirthGeoId() {
        return this.birthGeoId;
    }

    public final int getYear() {
        return this.year;
    }

    public final int getMonth() {
        return this.month;
    }

    public final int getDay() {
        return this.day;
    }

    public final int getHour() {
        return this.hour;
    }

    public final int getMinute() {
        return this.minute;
    }

    /**
     * Only the string is replaced; year, month, day, hour, minute and second keep their parsed
     * values, so after a call the two forms of the birth date can disagree.
     */
    public final void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }
}
