/*
 * Holds one charge record as Gson reads it from JSON: amounts, minute counts, identifiers,
 * currency details, an agent name and two forms of the charge time, each under its own capitalized
 * key. Every numeric field is a primitive, so a key missing from the response reads as 0 or 0.0
 * and cannot be told apart from a real zero. The String fields are null when absent.
 */
package com.valmedor.tarot.card.reading.numerology.awschat.model.transactionhistory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Item {
    /**
     * Read as double, so an integer JSON value such as 12 is stored as 12.0. A decimal such as
     * 4.99 keeps binary rounding, which matters when comparing amounts for equality.
     */
    @SerializedName("Balance")
    @Expose
    private double balance;
    @SerializedName("ChargedCurrency")
    @Expose
    private String chargedCurrency;
    @SerializedName("CashbackAmount")
    @Expose
    private double cashbackAmount;
    /**
     * Gson reads int fields strictly. A JSON value with a fraction, such as 7.5, or one beyond int
     * range makes parsing fail with JsonSyntaxException instead of being truncated.
     */
    @SerializedName("ChatId")
    @Expose
    private int chatId;
    @SerializedName("FlatCashbackAmount")
    @Expose
    private double flatCashbackAmount;
    @SerializedName("Tax")
    @Expose
    private double tax;
    @SerializedName("Id")
    @Expose
    private int id;
    /**
     * A bare int code with no enum mapping here, so any value the server sends is accepted as is.
     */
    @SerializedName("Type")
    @Expose
    private int type;
    /**
     * Kept as the raw string, since Gson does no date parsing on a String field. Nothing here
     * keeps it consistent with ChargeTimeUnix.
     */
    @SerializedName("ChargeTime")
    @Expose
    private String chargeTime;
    @SerializedName("PlanAmount")
    @Expose
    private double planAmount;
    /**
     * A long, so timestamps too large for an int still fit. The unit is whatever the server sends,
     * because this class does no conversion.
     */
    @SerializedName("ChargeTimeUnix")
    @Expose
    private long chargeTimeUnix;
    @SerializedName("FreeMinutes")
    @Expose
    private int freeMinutes;
    @SerializedName("Wallet")
    @Expose
    private double wallet;
    @SerializedName("DiscountAmount")
    @Expose
    private double discountAmount;
    @SerializedName("ChatOfferType")
    @Expose
    private int chatOfferType;
    @SerializedName("CountryCode")
    @Expose
    private String countryCode;
    @SerializedName("AgentName")
    @Expose
    private String agentName;
    @SerializedName("OrderId")
    @Expose
    private String orderId;
    @SerializedName("PaidMinutes")
    @Expose
    private int paidMinutes;
    /**
     * Plain text held separately from ChargedCurrency; no check ties the symbol to the currency.
     */
    @SerializedName("CurrencySymbol")
    @Expose
    private String currencySymbol;
    @SerializedName("ChargeAmount")
    @Expose
    private double chargeAmount;

    public String getAgentName() {
        return agentName;
    }

    public double getBalance() {
        return balance;
    }

    public double getCashbackAmount() {
        return cashbackAmount;
    }

    public double getChargeAmount() {
        return chargeAmount;
    }

    public String getChargeTime() {
        return chargeTime;
    }

    public long getChargeTimeUnix() {
        return chargeTimeUnix;
    }

    public String getChargedCurrency() {
        return chargedCurrency;
    }

    public int getChatId() {
        return chatId;
    }

    public int getChatOfferType() {
        return chatOfferType;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public double getDiscountAmount() {
        return discountAmount;
    }

    public double getFlatCashbackAmount() {
        return flatCashbackAmount;
    }

    public int getFreeMinutes() {
        return freeMinutes;
    }

    public int getId() {
        return id;
    }

    public String getOrderId() {
        return orderId;
    }

    public int getPaidMinutes() {
        return paidMinutes;
    }

    public double getPlanAmount() {
        return planAmount;
    }

    public double getTax() {
        return tax;
    }

    public int getType() {
        return type;
    }

    public double getWallet() {
        return wallet;
    }

    /**
     * Each setter changes one field only and nothing recalculates related values, so
     * setChargeAmount leaves Balance, Tax, Wallet and the discount and cashback amounts as they
     * were.
     */
    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public void setCashbackAmount(double cashbackAmount) {
        this.cashbackAmount = cashbackAmount;
    }

    public void setChargeAmount(double chargeAmount) {
        this.chargeAmount = chargeAmount;
    }

    public void setChargeTime(String chargeTime) {
        this.chargeTime = chargeTime;
    }

    public void setChargeTimeUnix(long chargeTimeUnix) {
        this.chargeTimeUnix = chargeTimeUnix;
    }

    public void setChargedCurrency(String chargedCurrency) {
        this.chargedCurrency = chargedCurrency;
    }

    public void setChatId(int chatId) {
        this.chatId = chatId;
    }

    public void setChatOfferType(int chatOfferType) {
        this.chatOfferType = chatOfferType;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }

    public void setDiscountAmount(double discountAmount) {
        this.discountAmount = discountAmount;
    }

    public void setFlatCashbackAmount(double flatCashbackAmount) {
        this.flatCashbackAmount = flatCashbackAmount;
    }

    public void setFreeMinutes(int freeMinutes) {
        this.freeMinutes = freeMinutes;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPaidMinutes(int paidMinutes) {
        this.paidMinutes = paidMinutes;
    }

    public void setPlanAmount(double planAmount) {
        this.planAmount = planAmount;
    }

    public void setTax(double tax) {
        this.tax = tax;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setWallet(double wallet) {
        this.wallet = wallet;
    }

}
