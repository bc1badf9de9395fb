/*
 * One entry of the RV list in GetSavedCardListResult, mapping the Brand, Cvc_check, ExpMonth,
 * ExpYear, Funding, Id, Last4 and Name keys onto plain fields with getters and setters. Every
 * field is a String or Integer, so any key missing from a list entry leaves that field null.
 */
package com.valmedor.tarot.card.reading.numerology.awschat.model.payintent;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Item  {

  /*region  Field*/
    @SerializedName("Brand")
    @Expose
    private String brand;
    /**
     * Cvc_check keeps its underscore in both the JSON key and the Java name, so the accessors are
     * getCvc_check and setCvc_check.
     */
    @SerializedName("Cvc_check")
    @Expose
    private String cvc_check;
    /**
     * ExpMonth and ExpYear are boxed Integers; unboxing either one when its key was absent throws
     * NullPointerException.
     */
    @SerializedName("ExpMonth")
    @Expose
    private Integer expMonth;
    @SerializedName("ExpYear")
    @Expose
    private Integer expYear;
    @SerializedName("Funding")
    @Expose
    private String funding;
    @SerializedName("Id")
    @Expose
    private String id;
    /**
     * Held as a String, so leading zeros such as "0042" are kept, where an Integer would read 42.
     */
    @SerializedName("Last4")
    @Expose
    private String last4;
    @SerializedName("Name")
    @Expose
    private String name;
    /*endregion*/

    /*region  Getter*/
    public String getBrand() {
        return brand;
    }

    public String getCvc_check() {
        return cvc_check;
    }

    public Integer getExpMonth() {
        return expMonth;
    }

    public Integer getExpYear() {
        return expYear;
    }

    public String getFunding() {
        return funding;
    }

    public String getId() {
        return id;
    }

    public String getLast4() {
        return last4;
    }

    public String getName() {
        return name;
    }
    /*endregion*/

    /*region  Setter*/
    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setCvc_check(String cvc_check) {
        this.cvc_check = cvc_check;
    }

    public void setExpMonth(Integer expMonth) {
        this.expMonth = expMonth;
    }

    public void setExpYear(Integer expYear) {
        this.expYear = expYear;
    }

    public void setFunding(String funding) {
        this.funding = funding;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLast4(String last4) {
        this.last4 = last4;
    }

    public void setName(String name) {
        this.name = name;
    }
    /*endregion*/
}
