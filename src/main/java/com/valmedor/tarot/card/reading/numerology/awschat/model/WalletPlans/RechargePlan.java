package com.valmedor.tarot.card.reading.numerology.awschat.model.WalletPlans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model using the same JSON keys as OfferedPlan but with primitive fields. A missing key or
 * JSON null leaves 0, 0.0 or false, so an absent value cannot be told apart from a real zero.
 * Amount-like keys are double and accept fractions. Int keys such as CouponId or PlanId still fail
 * the parse on a fractional number.
 */
public class RechargePlan {

    /**
     * Keys are exact and case-sensitive. Keep them identical to OfferedPlan's if both classes are
     * to read the same payload.
     */
    @SerializedName("Amount")
    @Expose
    private double amount;
    @SerializedName("badge")
    @Expose
    private int badge;
    @SerializedName("Cashback")
    @Expose
    private double cashback;
    @SerializedName("CashbackAmount")
    @Expose
    private double cashbackAmount;
    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("CouponCode")
    @Expose
    private String couponCode;
    @SerializedName("CouponId")
    @Expose
    private int couponId;
    @SerializedName("currencyISO")
    @Expose
    private String currencyISO;
    @SerializedName("CurrencyId")
    @Expose
    private int currencyId;
    @SerializedName("currency_symbole")
    @Expose
    private String currencySymbole;
    @SerializedName("customAmount")
    @Expose
    private double customAmount;
    @SerializedName("DealId")
    @Expose
    private int dealId;
    @SerializedName("Discount")
    @Expose
    private double discount;
    private int sessionMinutes;
    @SerializedName("DiscountedAmount")
    @Expose
    private double discountedAmount;
    @SerializedName("FlatCashback")
    @Expose
    private double flatCashback;
    @SerializedName("FlatCashbackAmount")
    @Expose
    private double flatCashbackAmount;
    @SerializedName("GSTVal")
    @Expose
    private double gSTVal;
    @SerializedName("Icon")
    @Expose
    private String icon;
    @SerializedName("Id")
    @Expose
    private int id;
    /**
     * primitive boolean, so it is false when the key is absent. The accessors are
     * isRange()/setRange() here, not the getIsRange()/setIsRange() used by OfferedPlan.
     */
    @SerializedName("IsRange")
    @Expose
    private boolean isRange;
    @SerializedName("IsUpto")
    @Expose
    private boolean isUpto;
    /**
     * MaxRangeAmt and MinRangeAmt are not validated against each other or against isRange. Both
     * read 0.0 when absent.
     */
    @SerializedName("MaxRangeAmt")
    @Expose
    private double maxRangeAmt;
    @SerializedName("MaxUptoAmount")
    @Expose
    private double maxUptoAmount;
    @SerializedName("MinRangeAmt")
    @Expose
    private double minRangeAmt;
    @SerializedName("Name")
    @Expose
    private String name;
    @SerializedName("OfferType")
    @Expose
    private int offerType;
    @SerializedName("PlanId")
    @Expose
    private int planId;
    @SerializedName("PlanName")
    @Expose
    private String planName;
    @SerializedName("PlanOrder")
    @Expose
    private int planOrder;
    @SerializedName("PlanType")
    @Expose
    private int planType;
    /**
     * Price and the other amounts are binary doubles. For example, 0.1 + 0.2 gives
     * 0.30000000000000004, so sums built from these fields need rounding before display or
     * equality checks.
     */
    @SerializedName("Price")
    @Expose
    private double price;
    @SerializedName("ReplacedPlanId")
    @Expose
    private int replacedPlanId;
    @SerializedName("Tax")
    @Expose
    private double tax;
    @SerializedName("Total")
    @Expose
    private double total;
    @SerializedName("UptoAmount")
    @Expose
    private double uptoAmount;



    private boolean isSelected;

    /**
     * This pair names the bean property "selected", not "isSelected".
     */
    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * 
     * @return
     *     The amount
     */
    public double getAmount() {
        return amount;
    }

    /**
     * 
     * @param amount
     *     The Amount
     */
    public void setAmount(double amount) {
        this.amount = amount;
    }

    /**
     * 
     * @return
     *     The badge
     */
    public int getBadge() {
        return badge;
    }

    /**
     * 
     * @param badge
     *     The badge
     */
    public void setBadge(int badge) {
        this.badge = badge;
    }

    /**
     * 
     * @return
     *     The cashback
     */
    public double getCashback() {
        return cashback;
    }

    /**
     * 
     * @param cashback
     *     The Cashback
     */
    public void setCashback(double cashback) {
        this.cashback = cashback;
    }

    /**
     * 
     * @return
     *     The cashbackAmount
     */
    public double getCashbackAmount() {
        return cashbackAmount;
    }

    /**
     * 
     * @param cashbackAmount
     *     The CashbackAmount
     */
    public void setCashbackAmount(double cashbackAmount) {
        this.cashbackAmount = cashbackAmount;
    }

    /**
     * 
     * @return
     *     The code
     */
    public String getCode() {
        return code;
    }

    /**
     * 
     * @param code
     *     The code
     */
    public void setCode(String code) {
        this.code = code;
    }

    /**
     * 
     * @return
     *     The couponCode
     */
    public String getCouponCode() {
        return couponCode;
    }

    /**
     * 
     * @param couponCode
     *     The CouponCode
     */
    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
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
     *     The currencyISO
     */
    public String getCurrencyISO() {
        return currencyISO;
    }

    /**
     * 
     * @param currencyISO
     *     The currencyISO
     */
    public void setCurrencyISO(String currencyISO) {
        this.currencyISO = currencyISO;
    }

    /**
     * 
     * @return
     *     The currencyId
     */
    public int getCurrencyId() {
        return currencyId;
    }

    /**
     * 
     * @param currencyId
     *     The CurrencyId
     */
    public void setCurrencyId(int currencyId) {
        this.currencyId = currencyId;
    }

    /**
     * 
     * @return
     *     The currencySymbole
     */
    public String getCurrencySymbole() {
        return currencySymbole;
    }

    /**
     * 
     * @param currencySymbole
     *     The currency_symbole
     */
    public void setCurrencySymbole(String currencySymbole) {
        this.currencySymbole = currencySymbole;
    }

    /**
     * 
     * @return
     *     The customAmount
     */
    public double getCustomAmount() {
        return customAmount;
    }

    /**
     * 
     * @param customAmount
     *     The customAmount
     */
    public void setCustomAmount(double customAmount) {
        this.customAmount = customAmount;
    }

    /**
     * 
     * @return
     *     The dealId
     */
    public int getDealId() {
        return dealId;
    }

    /**
     * 
     * @param dealId
     *     The DealId
     */
    public void setDealId(int dealId) {
        this.dealId = dealId;
    }

    /**
     * 
     * @return
     *     The discount
     */
    public double getDiscount() {
        return discount;
    }

    /**
     * 
     * @param discount
     *     The Discount
     */
    public void setDiscount(double discount) {
        this.discount = discount;
    }

    /**
     * 
     * @return
     *     The discountedAmount
     */
    public double getDiscountedAmount() {
        return discountedAmount;
    }

    /**
     * 
     * @param discountedAmount
     *     The DiscountedAmount
     */
    public void setDiscountedAmount(double discountedAmount) {
        this.discountedAmount = discountedAmount;
    }

    /**
     * 
     * @return
     *     The flatCashback
     */
    public double getFlatCashback() {
        return flatCashback;
    }

    /**
     * 
     * @param flatCashback
     *     The FlatCashback
     */
    public void setFlatCashback(double flatCashback) {
        this.flatCashback = flatCashback;
    }

    /**
     * 
     * @return
     *     The flatCashbackAmount
     */
    public double getFlatCashbackAmount() {
        return flatCashbackAmount;
    }

    /**
     * 
     * @param flatCashbackAmount
     *     The FlatCashbackAmount
     */
    public void setFlatCashbackAmount(double flatCashbackAmount) {
        this.flatCashbackAmount = flatCashbackAmount;
    }

    /**
     * 
     * @return
     *     The gSTVal
     */
    public double getgSTVal() {
        return gSTVal;
    }

    /**
     * 
     * @param gSTVal
     *     The GSTVal
     */
    public void setgSTVal(double gSTVal) {
        this.gSTVal = gSTVal;
    }

    /**
     * 
     * @return
     *     The icon
     */
    public String getIcon() {
        return icon;
    }

    /**
     * 
     * @param icon
     *     The Icon
     */
    public void setIcon(String icon) {
        this.icon = icon;
    }

    /**
     * 
     * @return
     *     The id
     */
    public int getId() {
        return id;
    }

    /**
     * 
     * @param id
     *     The Id
     */
    public void setId(int id) {
        this.id = id;
    }

    /**
     * 
     * @return
     *     The isRange
     */
    public boolean isRange() {
        return isRange;
    }

    /**
     * 
     * @param isRange
     *     The IsRange
     */
    public void setRange(boolean isRange) {
        this.isRange = isRange;
    }

    /**
     * 
     * @return
     *     The isUpto
     */
    public boolean isUpto() {
        return isUpto;
    }

    /**
     * 
     * @param isUpto
     *     The IsUpto
     */
    public void setUpto(boolean isUpto) {
        this.isUpto = isUpto;
    }

    /**
     * 
     * @return
     *     The maxRangeAmt
     */
    public double getMaxRangeAmt() {
        return maxRangeAmt;
    }

    /**
     * 
     * @param maxRangeAmt
     *     The MaxRangeAmt
     */
    public void setMaxRangeAmt(double maxRangeAmt) {
        this.maxRangeAmt = maxRangeAmt;
    }

    /**
     * 
     * @return
     *     The maxUptoAmount
     */
    public double getMaxUptoAmount() {
        return maxUptoAmount;
    }

    /**
     * 
     * @param maxUptoAmount
     *     The MaxUptoAmount
     */
    public void setMaxUptoAmount(double maxUptoAmount) {
        this.maxUptoAmount = maxUptoAmount;
    }

    /**
     * 
     * @return
     *     The minRangeAmt
     */
    public double getMinRangeAmt() {
        return minRangeAmt;
    }

    /**
     * 
     * @param minRangeAmt
     *     The MinRangeAmt
     */
    public void setMinRangeAmt(double minRangeAmt) {
        this.minRangeAmt = minRangeAmt;
    }

    /**
     * 
     * @return
     *     The name
     */
    public String getName() {
        return name;
    }

    /**
     * 
     * @param name
     *     The Name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * 
     * @return
     *     The offerType
     */
    public int getOfferType() {
        return offerType;
    }

    /**
     * 
     * @param offerType
     *     The OfferType
     */
    public void setOfferType(int offerType) {
        this.offerType = offerType;
    }

    /**
     * 
     * @return
     *     The planId
     */
    public int getPlanId() {
        return planId;
    }

    /**
     * 
     * @param planId
     *     The PlanId
     */
    public void setPlanId(int planId) {
        this.planId = planId;
    }

    /**
     * 
     * @return
     *     The planName
     */
    public String getPlanName() {
        return planName;
    }

    /**
     * 
     * @param planName
     *     The PlanName
     */
    public void setPlanName(String planName) {
        this.planName = planName;
    }

    /**
     * 
     * @return
     *     The planOrder
     */
    public int getPlanOrder() {
        return planOrder;
    }

    /**
     * 
     * @param planOrder
     *     The PlanOrder
     */
    public void setPlanOrder(int planOrder) {
        this.planOrder = planOrder;
    }

    /**
     * 
     * @return
     *     The planType
     */
    public int getPlanType() {
        return planType;
    }

    /**
     * 
     * @param planType
     *     The PlanType
     */
    public void setPlanType(int planType) {
        this.planType = planType;
    }

    /**
     * 
     * @return
     *     The price
     */
    public double getPrice() {
        return price;
    }

    /**
     * 
     * @param price
     *     The Price
     */
    public void setPrice(double price) {
        this.price = price;
    }

    /**
     * 
     * @return
     *     The replacedPlanId
     */
    public int getReplacedPlanId() {
        return replacedPlanId;
    }

    /**
     * 
     * @param replacedPlanId
     *     The ReplacedPlanId
     */
    public void setReplacedPlanId(int replacedPlanId) {
        this.replacedPlanId = replacedPlanId;
    }

    /**
     * 
     * @return
     *     The tax
     */
    public double getTax() {
        return tax;
    }

    /**
     * 
     * @param tax
     *     The Tax
     */
    public void setTax(double tax) {
        this.tax = tax;
    }

    /**
     * 
     * @return
     *     The total
     */
    public double getTotal() {
        return total;
    }

    /**
     * 
     * @param total
     *     The Total
     */
    public void setTotal(double total) {
        this.total = total;
    }

    /**
     * 
     * @return
     *     The uptoAmount
     */
    public double getUptoAmount() {
        return uptoAmount;
    }

    /**
     * 
     * @param uptoAmount
     *     The UptoAmount
     */
    public void setUptoAmount(double uptoAmount) {
        this.uptoAmount = uptoAmount;
    }

    /**
     * Get Session Minutes
     */
    public int getSessionMinutes() {
        return sessionMinutes;
    }

    /**
     * SetSession Minutes
     */
    public void setSessionMinutes(int sessionMinutes) {
        this.sessionMinutes = sessionMinutes;
    }
}
