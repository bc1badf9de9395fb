/*
 * Stores one recharge plan as received in JSON: price, currency, coupon, discount, cashback, tax
 * and total. The class computes nothing, and every amount is taken as sent. Gson fills the fields
 * through the @SerializedName keys, and final getters expose only a subset. Every numeric and
 * boolean field is primitive, so a missing key yields 0, 0.0 or false and cannot be told apart
 * from a zero that was actually sent.
 */
package com.valmedor.valmedor.models.WalletPlans;

import com.google.gson.annotations.SerializedName;

public class RechargePlan {

    @SerializedName("Id")
    private int id;

    @SerializedName("PlanOrder")
    private int planOrder;

    @SerializedName("PlanId")
    private int planId;

    @SerializedName("PlanName")
    private String planName;

    /**
     * Money values are doubles, so arithmetic on them can carry binary rounding; for example, 0.1
     * + 0.2 gives 0.30000000000000004.
     */
    @SerializedName("Price")
    private double price;

    /**
     * Keys are matched exactly and case-sensitively, so the lower-case and underscore spellings
     * here, such as currencyISO and currency_symbole, must match the payload letter for letter.
     */
    @SerializedName("currencyISO")
    private String currencyISO;

    @SerializedName("currency_symbole")
    private String currencySymbole;

    @SerializedName("DealId")
    private int dealId;

    @SerializedName("PlanType")
    private int planType;

    @SerializedName("MinRangeAmt")
    private double minRangeAmt;

    @SerializedName("MaxRangeAmt")
    private double maxRangeAmt;

    @SerializedName("IsUpto")
    private boolean isUpto;

    @SerializedName("OfferType")
    private int offerType;

    @SerializedName("Cashback")
    private double cashback;

    @SerializedName("FlatCashback")
    private double flatCashback;

    @SerializedName("Amount")
    private double amount;

    @SerializedName("DiscountedAmount")
    private double discountedAmount;

    @SerializedName("CouponId")
    private int couponId;

    @SerializedName("Discount")
    private double discount;

    @SerializedName("CashbackAmount")
    private double cashbackAmount;

    @SerializedName("FlatCashbackAmount")
    private double flatCashbackAmount;

    @SerializedName("Total")
    private double total;

    @SerializedName("Tax")
    private double tax;

    @SerializedName("GSTVal")
    private double gSTVal;

    @SerializedName("CouponCode")
    private String couponCode;

    @SerializedName("IsRange")
    private boolean isRange;

    @SerializedName("UptoAmount")
    private double uptoAmount;

    /**
     * The keys code and CouponCode are separate, and getCode returns only the first.
     */
    @SerializedName("code")
    private String code;

    @SerializedName("Name")
    private String name;

    @SerializedName("Icon")
    private String icon;

    @SerializedName("customAmount")
    private double customAmount;

    @SerializedName("MaxUptoAmount")
    private double maxUptoAmount;

    @SerializedName("badge")
    private int badge;

    @SerializedName("ReplacedPlanId")
    private int replacedPlanId;

    @SerializedName("CurrencyId")
    private int currencyId;

    public final int getPlanId() {
        return planId;
    }

    public final double getAmount() {
        return amount;
    }

    public final double getUptoAmount() {
        return uptoAmount;
    }

    /**
     * Named isUpto rather than getIsUpto. Gson maps fields, not methods, so this name has no
     * effect on deserialisation.
     */
    public final boolean isUpto() {
        return isUpto;
    }

    public final double getDiscount() {
        return discount;
    }

    public final double getTax() {
        return tax;
    }

    public final double getTotal() {
        return total;
    }

    public final String getCurrencyISO() {
        return currencyISO;
    }

    public final String getCurrencySymbole() {
        return currencySymbole;
    }

    public final double getFlatCashbackAmount() {
        return flatCashbackAmount;
    }

    public final double getPrice() {
        return price;
    }

    public final double getDiscountedAmount() {
        return discountedAmount;
    }

    public final String getCode() {
        return code;
    }

    public final double getCashbackAmount() {
        return cashbackAmount;
    }

    public final double getCashback() {
        return cashback;
    }

}
