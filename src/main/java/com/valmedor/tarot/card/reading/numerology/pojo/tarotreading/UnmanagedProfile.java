/*
 * Holds the person details sent with a reading request: a name, a nested UnmanagedBirthDate,
 * gender and marital status as ints, and place of birth and occupation as text, each written by
 * Gson under its annotated key.
 */
package com.valmedor.tarot.card.reading.numerology.pojo.tarotreading;

import com.google.gson.annotations.SerializedName;

public class UnmanagedProfile {
    @SerializedName("Name")
    private String Name;
    /**
     * A nested object serialized under UnmanagedBirthDate; when it is left null, Gson omits the
     * key by default.
     */
    @SerializedName("UnmanagedBirthDate")
    private UnmanagedBirthDate unmanagedBirthDate;
    /**
     * Gender and MaritalStatus are plain ints that stay 0 until set; this class stores any int
     * without checking it.
     */
    @SerializedName("Gender")
    private int Gender;
    @SerializedName("PlaceOfBirth")
    private String PlaceOfBirth;
    @SerializedName("MaritalStatus")
    private int MaritalStatus;
    @SerializedName("Occupation")
    private String Occupation;

    /**
     * Leaves the strings and the birth date null.
     */
    public UnmanagedProfile() {
    }

    public int getGender() {
        return Gender;
    }

    public int getMaritalStatus() {
        return MaritalStatus;
    }

    public String getName() {
        return Name;
    }

    public String getOccupation() {
        return Occupation;
    }

    public String getPlaceOfBirth() {
        return PlaceOfBirth;
    }

    public UnmanagedBirthDate getUnmanagedBirthDate() {

        return unmanagedBirthDate;
    }

    public void setGender(int gender) {
        Gender = gender;
    }

    public void setMaritalStatus(int maritalStatus) {
        MaritalStatus = maritalStatus;
    }


    public void setName(String name) {
        Name = name;
    }

    public void setOccupation(String occupation) {
        Occupation = occupation;
    }

    public void setPlaceOfBirth(String placeOfBirth) {
        PlaceOfBirth = placeOfBirth;
    }

    public void setUnmanagedBirthDate(UnmanagedBirthDate unmanagedBirthDate) {
        this.unmanagedBirthDate = unmanagedBirthDate;
    }

    /**
     * The arguments run name, birth date, gender, place of birth, marital status, occupation;
     * placeOfBirth and occupation are both Strings, so swapping them compiles without error.
     */
    public UnmanagedProfile(String name, UnmanagedBirthDate unmanagedBirthDate, int gender, String placeOfBirth, int maritalStatus, String occupation) {
        Name = name;
        this.unmanagedBirthDate = unmanagedBirthDate;
        Gender = gender;
        PlaceOfBirth = placeOfBirth;
        MaritalStatus = maritalStatus;
        Occupation = occupation;
    }
}
