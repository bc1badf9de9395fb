/*
 * Holds a wallet summary that Gson reads from or writes to JSON: balance, currency, coupon data,
 * free minutes, a first-free-chat flag, last-transaction figures, the recharge amount and a
 * custom-plan flag. Gson fills the private fields directly by reflection, matching each JSON key
 * named in @SerializedName. The getters and setters serve app code only, and no call order is
 * needed. Nothing is validated or derived: each accessor reads or writes one field of this
 * instance.
 */
package com.valmedor.tarot.card.reading.numerology.awschat.model.WalletPlans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WalletViewModel {

    /**
     * Amounts are doubles, so a JSON value such as 150.5 keeps its fraction. A key missing from
     * the payload leaves the field at 0.0, which looks the same as a real zero balance.
     */
    @SerializedName("Balance")
    @Expose
    private double balance;
    @SerializedName("ChatOfferType")
    @Expose
    private int chatOfferType;
    /**
     * A nested object is parsed into its own class, but the field stays null when its key is
     * absent or null, so callers must check it before reading from it.
     */
    @SerializedName("CouponDetail")
    @Expose
    private CouponDetail couponDetail;
    @SerializedName("CouponId")
    @Expose
    private int couponId;
    /**
     * Currency and CurrencySymbol come from separate keys, and nothing here checks that they
     * agree.
     */
    @SerializedName("Currency")
    @Expose
    private String currency;
    @SerializedName("CurrencySymbol")
    @Expose
    private String currencySymbol;
    /**
     * The same null rule as couponDetail holds for this nested object.
     */
    @SerializedName("CustomCouponOffer")
    @Expose
    private CustomCouponOffer customCouponOffer;
    @SerializedName("FreeMinutes")
    @Expose
    private int freeMinutes;
    /**
     * Gson matches the JSON key to the field, not to the bean methods. Renaming isFirstFreeChat()
     * or setFirstFreeChat() therefore leaves parsing unchanged; only the annotation value matters.
     */
    @SerializedName("IsFirstFreeChat")
    @Expose
    private boolean isFirstFreeChat;
    @SerializedName("LastTransactedAmount")
    @Expose
    private double lastTransactedAmount;
    /**
     * The timestamp stays the raw string received, with no date parsing or time zone handling in
     * this class.
     */
    @SerializedName("LastTransactionTimestamp")
    @Expose
    private String lastTransactionTimestamp;
    @SerializedName("RechargeAmount")
    @Expose
    private double rechargeAmount;
    /**
     * A missing key leaves this primitive at false, so absent and explicitly false look alike.
     */
    @SerializedName("ShowCustomPlan")
    @Expose
    private boolean showCustomPlan;

    /**
     * 
     * @return
     *     The balance
     */
    public double getBalance() {
        return balance;
    }

    /**
     * 
     * @param balance
     *     The Balance
     */
    public void setBalance(double balance) {
        this.balance = balance;
    }

    /**
     * 
     * @return
     *     The chatOfferType
     */
    public int getChatOfferType() {
        return chatOfferType;
    }

    /**
     * 
     * @param chatOfferType
     *     The ChatOfferType
     */
    public void setChatOfferType(int chatOfferType) {
        this.chatOfferType = chatOfferType;
    }

    /**
     * 
     * @return
     *     The couponDetail
     */
    public CouponDetail getCouponDetail() {
        // This returns the stored reference itself, so changes made through it affect this model.
        return couponDetail;
    }

    /**
     * 
     * @param couponDetail
     *     The CouponDetail
     */
    public void setCouponDetail(CouponDetail couponDetail) {
        this.couponDetail = couponDetail;
    }

    /**
     * 
     * @return
     *     The couponId
     */
    public int getCouponId() {
        return couponId;
    }

    /**
     * 
     * @param couponId
     *     The CouponId
     */
    public void setCouponId(int couponId) {
        this.couponId = couponId;
    }

    /**
     * 
     * @return
     *     The currency
     */
    public String getCurrency() {
        return currency;
    }

    /**
     * 
     * @param currency
     *     The Currency
     */
    public void setCurrency(String currency) {
        this.currency = currency;
    }

    /**
     * 
     * @return
     *     The currencySymbol
     */
    public String getCurrencySymbol() {
        return currencySymbol;
    }

    /**
     * 
     * @param currencySymbol
     *     The CurrencySymbol
     */
    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }

    /**
     * 
     * @return
     *     The customCouponOffer
     */
    public CustomCouponOffer getCustomCouponOffer() {
        return customCouponOffer;
    }

    /**
     * 
     * @param customCouponOffer
     *     The CustomCouponOffer
     */
    public void setCustomCouponOffer(CustomCouponOffer customCouponOffer) {
        this.customCouponOffer = customCouponOffer;
    }

    /**
     * 
     * @return
     *     The freeMinutes
     */
    public int getFreeMinutes() {
        return freeMinutes;
    }

    /**
     * 
     * @param freeMinutes
     *     The FreeMinutes
     */
    public void setFreeMinutes(int freeMinutes) {
        this.freeMinutes = freeMinutes;
    }

    /**
     * 
     * @return
     *     The isFirstFreeChat
     */
    public boolean isFirstFreeChat() {
        return isFirstFreeChat;
    }

    /**
     * 
     * @param isFirstFreeChat
     *     The IsFirstFreeChat
     */
    public void setFirstFreeChat(boolean isFirstFreeChat) {
        this.isFirstFreeChat = isFirstFreeChat;
    }

    /**
     * 
     * @return
     *     The lastTransactedAmount
     */
    public double getLastTransactedAmount() {
        return lastTransactedAmount;
    }

    /**
     * 
     * @param lastTransactedAmount
     *     The LastTransactedAmount
     */
    public void setLastTransactedAmount(double lastTransactedAmount) {
        this.lastTransactedAmount = lastTransactedAmount;
    }

    /**
     * 
     * @return
     *     The lastTransactionTimestamp
     */
    public String getLastTransactionTimestamp() {
        return lastTransactionTimestamp;
    }

    /**
     * 
     * @param lastTransactionTimestamp
     *     The LastTransactionTimestamp
     */
    public void setLastTransactionTimestamp(String lastTransactionTimestamp) {
        this.lastTransactionTimestamp = lastTransactionTimestamp;
    }

    /**
     * 
     * @return
     *     The rechargeAmount
     */
    public double getRechargeAmount() {
        return rechargeAmount;
    }

    /**
     * 
     * @param rechargeAmount
     *     The RechargeAmount
     */
    public void setRechargeAmount(double rechargeAmount) {
        this.rechargeAmount = rechargeAmount;
    }

    /**
     * 
     * @return
     *     The showCustomPlan
     */
    public boolean isShowCustomPlan() {
        return showCustomPlan;
    }

    /**
     * 
     * @param showCustomPlan
     *     The ShowCustomPlan
     */
    public void setShowCustomPlan(boolean showCustomPlan) {
        this.showCustomPlan = showCustomPlan;
    }

}
