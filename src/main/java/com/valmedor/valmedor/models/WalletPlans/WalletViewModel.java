/*
 * Holds a wallet summary read from JSON: balance and currency, first-chat and free-minute data,
 * the last transaction, and two nested coupon objects that Gson builds as CouponDetail and
 * CustomCouponOffer. Only the balance and the currency symbol have getters.
 */
package com.valmedor.valmedor.models.WalletPlans;

import com.google.gson.annotations.SerializedName;

public class WalletViewModel {

    @SerializedName("Balance")
    private double balance;

    @SerializedName("Currency")
    private String currency;

    @SerializedName("CurrencySymbol")
    private String currencySymbol;

    @SerializedName("CouponId")
    private int couponId;

    @SerializedName("IsFirstFreeChat")
    private boolean isFirstFreeChat;

    @SerializedName("FreeMinutes")
    private int freeMinutes;

    /**
     * A nested object stays null when its key is absent or set to JSON null, so readers must check
     * before use.
     */
    @SerializedName("CouponDetail")
    private CouponDetail couponDetail;

    @SerializedName("LastTransactionTimestamp")
    private String lastTransactionTimestamp;

    @SerializedName("LastTransactedAmount")
    private double lastTransactedAmount;

    @SerializedName("ShowCustomPlan")
    private boolean showCustomPlan;

    @SerializedName("CustomCouponOffer")
    private CustomCouponOffer customCouponOffer;

    @SerializedName("RechargeAmount")
    private double rechargeAmount;

    @SerializedName("ChatOfferType")
    private int chatOfferType;

    public final String getCurrencySymbol() {
        return currencySymbol;
    }

    public final double getBalance() {
        return balance;
    }

}
