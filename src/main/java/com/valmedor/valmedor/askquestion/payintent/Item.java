/*
 * One saved payment card from the saved-card list, filled by Gson from the JSON keys in the
 * annotations. The saved-card adapter builds its row label from brand and last4 and its expiry
 * text from expMonth and expYear. It passes id to the selection listener. The getters and setters
 * only read and write the matching fields.
 */
package com.valmedor.valmedor.askquestion.payintent;

import com.google.gson.annotations.SerializedName;

public class Item {

    /**
     * The card id the adapter reports when this card is selected.
     */
    @SerializedName("Id")
    private String id;
    @SerializedName("Name")
    private String name;
    @SerializedName("Funding")
    private String funding;
    @SerializedName("Brand")
    private String brand;
    /**
     * Boxed month and year. If either is absent, string concatenation shows it as "null" in the
     * expiry text.
     */
    @SerializedName("ExpMonth")
    private Integer expMonth;
    @SerializedName("ExpYear")
    private Integer expYear;
    @SerializedName("Last4")
    private String last4;
    /**
     * The JSON key is "Cvc_check" while the accessors are named getCvcCheck and setCvcCheck; only
     * the annotation decides what is read.
     */
    @SerializedName("Cvc_check")
    private String cvc_check;

    public final String getBrand() {
        return brand;
    }

    public final String getCvcCheck() {
        return cvc_check;
    }

    public final Integer getExpMonth() {
        return expMonth;
    }

    public final Integer getExpYear() {
        return expYear;
    }

    public final String getFunding() {
        return funding;
    }

    public final String getId() {
        return id;
    }

    public final String getLast4() {
        return last4;
    }

    public final String getName() {
        return name;
    }

    public final void setBrand(String brand) {
        this.brand = brand;
    }

    public final void setCvcCheck(String cvc_check) {
        this.cvc_check = cvc_check;
    }

    public final void setExpMonth(Integer expMonth) {
        this.expMonth = expMonth;
    }

    public final void setExpYear(Integer expYear) {
        this.expYear = expYear;
    }

    public final void setFunding(String funding) {
        this.funding = funding;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final void setLast4(String last4) {
        this.last4 = last4;
    }

    public final void setName(String name) {
        this.name = name;
    }
}
