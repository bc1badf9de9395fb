/*
 * Holds a user's profile as a mutable bean that Gson maps to and from the JSON keys set by
 * @SerializedName, such as "BirthDate" and "Concerns". The birth date and time appear both as
 * strings and as separate integer parts. Each getter or setter touches only its own field, so
 * callers fill every form they need themselves. Every field except BirthPlace and BirthTime
 * carries @Expose, which matters only when Gson is built to exclude fields without it.
 */
package com.valmedor.tarot.card.reading.numerology.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class UserProfileModel {
    private String BirthPlace;
    private String BirthTime;

    @Expose
    @SerializedName("BirthDate")
    private String birthDate;

    /**
     * This is a boxed Long, so a missing key leaves it null rather than zero, and unboxing that
     * null into a long throws NullPointerException.
     */
    @Expose
    @SerializedName("BirthGeoId")
    private Long birthGeoId;
    @Expose
    @SerializedName("CallingCode")
    private String callingCode;

    /**
     * Returns the stored list itself, not a copy, so edits made by the caller change this model;
     * it is null until it is set or parsed.
     */
    public ArrayList<Integer> getConcerns() {
        return concerns;
    }

    public void setConcerns(ArrayList<Integer> concerns) {
        this.concerns = concerns;
    }

    /**
     * The field is declared after its accessors, which makes no difference because Gson ignores
     * field order and still maps the key "Concerns" here.
     */
    @Expose
    @SerializedName("Concerns")
    private ArrayList<Integer> concerns;
    @Expose
    @SerializedName("CountryId")
    private String countryId;


    @Expose
    @SerializedName("CurrentCountryCode")
    private String currentCountryCode;



    /**
     * The int date and time parts default to 0 when their keys are absent, so a parsed 0 cannot be
     * told apart from a missing value.
     */
    @Expose
    @SerializedName("Day")
    private int day;
    @Expose
    @SerializedName("Email")
    private String email;
    @Expose
    @SerializedName("Flag")
    private String flag;
    /**
     * Gender and marital status travel as plain ints, and nothing here limits which values are
     * accepted.
     */
    @Expose
    @SerializedName("Gender")
    private int gender;
    @Expose
    @SerializedName("Hour")
    private int hour;
    @Expose
    @SerializedName("MaritalStatus")
    private int maritalStatus;
    @Expose
    @SerializedName("Minute")
    private int minute;
    @Expose
    @SerializedName("Month")
    private int month;
    @Expose
    @SerializedName("Name")
    private String name;
    @Expose
    @SerializedName("PhoneNumber")
    private String phoneNumber;
    @Expose
    @SerializedName("Second")
    private int second;
    @Expose
    @SerializedName("Year")
    private int year;

    public String getBirthDate() {
        return birthDate;
    }

    public Long getBirthGeoId() {
        return birthGeoId;
    }

    public String getBirthPlace() {
        return BirthPlace;
    }

    public String getBirthTime() {
        return BirthTime;
    }

    public String getCallingCode() {
        return callingCode;
    }

    public String getCountryId() {
        return countryId;
    }

    public String getCurrentCountryCode() {
        return currentCountryCode;
    }

    public int getDay() {
        return day;
    }

    public String getEmail() {
        return email;
    }

    public String getFlag() {
        return flag;
    }

    public int getGender() {
        return gender;
    }

    public int getHour() {
        return hour;
    }

    public int getMaritalStatus() {
        return maritalStatus;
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

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public int getSecond() {
        return second;
    }

    public int getYear() {
        return year;
    }

    /**
     * Sets only the string form and does not derive day, month or year from it, so callers must
     * update both forms when they have to agree.
     */
    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public void setBirthGeoId(Long birthGeoId) {
        this.birthGeoId = birthGeoId;
    }

    public void setBirthPlace(String birthPlace) {
        BirthPlace = birthPlace;
    }

    public void setBirthTime(String birthTime) {
        BirthTime = birthTime;
    }

    public void setCallingCode(String callingCode) {
        this.callingCode = callingCode;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public void setCurrentCountryCode(String currentCountryCode) {
        this.currentCountryCode = currentCountryCode;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public void setMaritalStatus(int maritalStatus) {
        this.maritalStatus = maritalStatus;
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

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setSecond(int second) {
        this.second = second;
    }

    public void setYear(int year) {
        this.year = year;
    }
}
