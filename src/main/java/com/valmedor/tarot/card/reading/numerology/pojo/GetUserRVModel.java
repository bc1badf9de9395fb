/*
 * Gson model for a user record: name, email, phone, a birth date string, separate day, month,
 * year, hour, minute and second ints, gender, marital status, country and geo ids, and a flag.
 * Four more fields, BirthPlace, BirthTime, age and isShowPartnerDetails, have no annotations and
 * are set only through setters. Every field is independent, and nothing here keeps the numeric
 * date parts consistent with the birthDate string.
 */
package com.valmedor.tarot.card.reading.numerology.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetUserRVModel {


    @SerializedName("BirthDate")
    @Expose
    private String birthDate;

    /**
     * Primitive int fields like this one read 0 when their key is missing from the JSON, so a
     * missing value cannot be told apart from an explicit 0.
     */
    @SerializedName("BirthGeoId")
    @Expose
    private int birthGeoId;

    /**
     * CountryId is kept as a String even though BirthGeoId is an int, so the payload must send it
     * in a form Gson accepts as a string.
     */
    @SerializedName("CountryId")
    @Expose

    private String countryId;

    @SerializedName("Gender")
    @Expose

    private int gender;

    /**
     * Month, Day, Year, Hour, Minute and Second are stored as given with no range check. A month
     * of 13 or an hour of 25 is kept unchanged.
     */
    @SerializedName("Month")
    @Expose

    private int month;

    @SerializedName("Hour")
    @Expose
    private int hour;

    @SerializedName("Minute")
    @Expose
    private int minute;

    @SerializedName("Second")
    @Expose
    private int second;

    @SerializedName("Name")
    @Expose
    private String name;

    @SerializedName("Day")
    @Expose
    private int day;

    @SerializedName("Year")
    @Expose

    private int year;

    @SerializedName("MaritalStatus")
    @Expose
    private int maritalStatus;

    @SerializedName("Email")
    @Expose
    private String email;

    @SerializedName("Flag")
    @Expose
    private String flag;

    @SerializedName("PhoneNumber")
    @Expose
    private String phoneNumber;

    /**
     * Id is a primitive int, so a record parsed without an "Id" key reports id 0.
     */
    @SerializedName("Id")
    @Expose
    private int id;


    private String BirthPlace,BirthTime,age;

    /**
     * Defaults to false and, like the strings above, has no annotation, so a default Gson uses the
     * key "isShowPartnerDetails".
     */
    private boolean isShowPartnerDetails;

    public String getAge() {
        return age;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public int getBirthGeoId() {
        return birthGeoId;
    }

    public String getBirthPlace() {
        return BirthPlace;
    }

    public String getBirthTime() {
        return BirthTime;
    }

    public String getCountryId() {
        return countryId;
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

    public int getId() {
        return id;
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

    /**
     * Returns the primitive field, so unlike the String getters it never returns null.
     */
    public boolean getShowPartnerDetails() {
        return isShowPartnerDetails;
    }

    public int getYear() {
        return year;
    }

    /**
     * Setters store values as given with no validation or formatting. For example, setAge("abc")
     * keeps "abc".
     */
    public void setAge(String age) {
        this.age = age;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public void setBirthGeoId(int birthGeoId) {
        this.birthGeoId = birthGeoId;
    }

    public void setBirthPlace(String birthPlace) {
        BirthPlace = birthPlace;
    }

    public void setBirthTime(String birthTime) {
        BirthTime = birthTime;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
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

    public void setId(int id) {
        this.id = id;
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

    public void setShowPartnerDetails(boolean showPartnerDetails) {
        isShowPartnerDetails = showPartnerDetails;
    }

    public void setYear(int year) {
        this.year = year;
    }
}
