/*
 * Gson model for a user update. It holds id, gender, marital status and birth geo id as ints,
 * country id and birth date as strings, and a list of integer concerns.
 */
package com.valmedor.tarot.card.reading.numerology.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class UpdateUserModel {


    /**
     * Primitive ints serialize as 0 when never set. A payload always carries Id, Gender,
     * MaritalStatus and BirthGeoId even if the caller left them unset.
     */
    @SerializedName("Id")
    @Expose
    private int id;

    @SerializedName("Gender")
    @Expose
    private int gender;

    /**
     * Gson leaves null String fields such as this one out of its output unless the instance is
     * built with serializeNulls.
     */
    @SerializedName("CountryId")
    @Expose
    private String countryId;

    @SerializedName("BirthDate")
    @Expose
    private String birthDate;

    @SerializedName("MaritalStatus")
    @Expose
    private int maritalStatus;

    @SerializedName("BirthGeoId")
    @Expose
    private int birthGeoId;


    /**
     * The getter and setter pass the same ArrayList instance through, so later changes a caller
     * makes to that list show up in this model.
     */
    @SerializedName("Concerns")
    @Expose
    private ArrayList<Integer> concerns;

    public String getBirthDate() {
        return birthDate;
    }

    public int getBirthGeoId() {
        return birthGeoId;
    }

    public ArrayList<Integer> getConcerns() {
        return concerns;
    }

    public String getCountryId() {
        return countryId;
    }

    public int getGender() {
        return gender;
    }

    public int getId() {
        return id;
    }

    public int getMaritalStatus() {
        return maritalStatus;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public void setBirthGeoId(int birthGeoId) {
        this.birthGeoId = birthGeoId;
    }

    public void setConcerns(ArrayList<Integer> concerns) {
        this.concerns = concerns;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMaritalStatus(int maritalStatus) {
        this.maritalStatus = maritalStatus;
    }
}
