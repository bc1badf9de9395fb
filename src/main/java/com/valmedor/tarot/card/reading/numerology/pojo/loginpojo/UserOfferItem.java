/*
 * Holds one offer record read by Gson from keys such as "Id" and "RemainingHours". Gson writes the
 * fields directly and does not call the setters. It implements Serializable without a
 * serialVersionUID, so adding or removing fields changes the computed one.
 */
package com.valmedor.tarot.card.reading.numerology.pojo.loginpojo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserOfferItem implements Serializable {

    @SerializedName("Created")
    private String created;
    @SerializedName("Id")
    private int id;
    @SerializedName("IsActive")
    private boolean isActive;
    @SerializedName("OfferId")
    private int offerId;
    /**
     * Typed Object, so callers must check what Gson built before casting, and an absent or null
     * key leaves it null.
     */
    @SerializedName("OrderId")
    private Object orderId;
    /**
     * Parsed as a double, so fractional hours such as 1.5 keep their fraction.
     */
    @SerializedName("RemainingHours")
    private double remainingHours;

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isIsActive() {
        return isActive;
    }

    public void setIsActive(boolean isActive) {
        this.isActive = isActive;
    }

    public int getOfferId() {
        return offerId;
    }

    public void setOfferId(int offerId) {
        this.offerId = offerId;
    }

    public Object getOrderId() {
        return orderId;
    }

    public void setOrderId(Object orderId) {
        this.orderId = orderId;
    }

    public double getRemainingHours() {
        return remainingHours;
    }

    public void setRemainingHours(double remainingHours) {
        this.remainingHours = remainingHours;
    }
}
