/*
 * Carries wallet balance, coupon and offer fields as Gson parses them from the JSON keys named in
 * @SerializedName, with plain accessors and no logic. Most fields are boxed and stay null when
 * their key is missing. chatOfferType and showCustomPlan are primitives, so they fall back to 0
 * and false instead.
 */
package com.valmedor.tarot.card.reading.numerology.awschat.model.expertdetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WalletViewModel {

    @Expose
    @SerializedName("Balance")
    private Double balance;
    /**
     * Being an int, a missing key leaves 0, which cannot be told apart from an explicit 0 in the
     * JSON.
     */
    @Expose
    @SerializedName("ChatOfferType")
    private int chatOfferType;
    /**
     * couponDetail, customCouponOffer and lastTransactionTimestamp are typed Object, so Gson fills
     * each with whatever shape the JSON has (a map, a list, a String, a Double or a Boolean).
     * Callers must check the runtime type before casting.
     */
    @Expose
    @SerializedName("CouponDetail")
    private Object couponDetail;
    @Expose
    @SerializedName("CouponId")
    private Integer couponId;
    @Expose
    @SerializedName("CustomCouponOffer")
    private Object customCouponOffer;
    @Expose
    @SerializedName("FreeMinutes")
    private Integer freeMinutes;
    @Expose
    @SerializedName("LastTransactedAmount")
    private Double lastTransactedAmount;
    @Expose
    @SerializedName("LastTransactionTimestamp")
    private Object lastTransactionTimestamp;
    /**
     * The JSON key here is lowercase "offerType", unlike most keys in this class, and it must
     * match that spelling exactly. It is a separate value from ChatOfferType.
     */
    @Expose
    @SerializedName("offerType")
    private Integer offerType;
    @Expose
    @SerializedName("ShowCustomPlan")
    private boolean showCustomPlan;

    /**
     * An explicit no-argument constructor, which Gson can use to create the instance before it
     * assigns fields by reflection.
     */
    public WalletViewModel() {
    }

    public Double getBalance() {
        return balance;
    }

    public int getChatOfferType() {
        return chatOfferType;
    }

    public Object getCouponDetail() {
        return couponDetail;
    }

    public Integer getCouponId() {
        return couponId;
    }

    public Object getCustomCouponOffer() {
        return customCouponOffer;
    }

    public Integer getFreeMinutes() {
        return freeMinutes;
    }

    public Double getLastTransactedAmount() {
        return lastTransactedAmount;
    }

    public Object getLastTransactionTimestamp() {
        return lastTransactionTimestamp;
    }

    public Integer getOfferType() {
        return offerType;
    }

    public boolean isShowCustomPlan() {
        return showCustomPlan;
    }

    public void setBalance(Double balance) {
        this.balance = balance;
    }

    public void setChatOfferType(int chatOfferType) {
        this.chatOfferType = chatOfferType;
    }

    public void setCouponDetail(Object couponDetail) {
        this.couponDetail = couponDetail;
    }

    public void setCouponId(Integer couponId) {
        this.couponId = couponId;
    }

    public void setCustomCouponOffer(Object customCouponOffer) {
        this.customCouponOffer = customCouponOffer;
    }

    public void setFreeMinutes(Integer freeMinutes) {
        this.freeMinutes = freeMinutes;
    }

    public void setLastTransactedAmount(Double lastTransactedAmount) {
        this.lastTransactedAmount = lastTransactedAmount;
    }

    public void setLastTransactionTimestamp(Object lastTransactionTimestamp) {
        this.lastTransactionTimestamp = lastTransactionTimestamp;
    }

    public void setOfferType(Integer offerType) {
        this.offerType = offerType;
    }

    public void setShowCustomPlan(boolean showCustomPlan) {
        this.showCustomPlan = showCustomPlan;
    }
}
