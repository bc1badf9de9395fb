package com.valmedor.tarot.card.reading.numerology.awschat.model.WalletPlans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one plan entry. Every field is a boxed type, so a key that is absent or JSON null
 * leaves the field null rather than 0 or false. Unboxing a getter result, such as assigning
 * getAmount() to an int or testing getIsRange() in an if, then throws NullPointerException.
 * RechargePlan reads the same keys into primitives instead.
 */
public class OfferedPlan {

    @SerializedName("Amount")
    @Expose
    private Integer amount;
    @SerializedName("badge")
    @Expose
    private Integer badge;
    @SerializedName("Cashback")
    @Expose
    private Integer cashback;
    @SerializedName("CashbackAmount")
    @Expose
    private Integer cashbackAmount;
    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("CouponCode")
    @Expose
    private String couponCode;
    @SerializedName("CouponId")
    @Expose
    private Integer couponId;
    @SerializedName("currencyISO")
    @Expose
    private String currencyISO;
    @SerializedName("CurrencyId")
    @Expose
    private Integer currencyId;
    /**
     * Only the annotation string "currency_symbole" is matched against the JSON. Changing its
     * spelling would stop the value from being read, while the field and accessors may be renamed
     * freely.
     */
    @SerializedName("currency_symbole")
    @Expose
    private String currencySymbole;
    @SerializedName("customAmount")
    @Expose
    private Integer customAmount;
    @SerializedName("DealId")
    @Expose
    private Integer dealId;
    @SerializedName("Discount")
    @Expose
    private Integer discount;
    @SerializedName("DiscountedAmount")
    @Expose
    private Integer discountedAmount;
    @SerializedName("FlatCashback")
    @Expose
    private Integer flatCashback;
    @SerializedName("FlatCashbackAmount")
    @Expose
    private Integer flatCashbackAmount;
    /**
     * The accessors here are getGSTVal/setGSTVal, while RechargePlan spells them
     * getgSTVal/setgSTVal. Code moving between the two classes must use each spelling.
     */
    @SerializedName("GSTVal")
    @Expose
    private Integer gSTVal;
    @SerializedName("Icon")
    @Expose
    private String icon;
    @SerializedName("Id")
    @Expose
    private Integer id;
    /**
     * Boolean, not boolean, so there are three states. getIsRange() returns null when the key is
     * missing, so compare with Boolean.TRUE.equals(...) rather than unboxing.
     */
    @SerializedName("IsRange")
    @Expose
    private Boolean isRange;
    @SerializedName("IsUpto")
    @Expose
    private Boolean isUpto;
    /**
     * MaxRangeAmt and MinRangeAmt are stored independently. Nothing here checks that min <= max,
     * or that they are set only when IsRange is true.
     */
    @SerializedName("MaxRangeAmt")
    @Expose
    private Integer maxRangeAmt;
    /**
     * MaxUptoAmount and UptoAmount are likewise not tied to IsUpto by this class. Any of them can
     * be null whatever IsUpto holds.
     */
    @SerializedName("MaxUptoAmount")
    @Expose
    private Integer maxUptoAmount;
    @SerializedName("MinRangeAmt")
    @Expose
    private Integer minRangeAmt;
    @SerializedName("Name")
    @Expose
    private String name;
    @SerializedName("OfferType")
    @Expose
    private Integer offerType;
    @SerializedName("PlanId")
    @Expose
    private Integer planId;
    @SerializedName("PlanName")
    @Expose
    private String planName;
    @SerializedName("PlanOrder")
    @Expose
    private Integer planOrder;
    @SerializedName("PlanType")
    @Expose
    private Integer planType;
    @SerializedName("Price")
    @Expose
    private Integer price;
    @SerializedName("ReplacedPlanId")
    @Expose
    private Integer replacedPlanId;
    /**
     * Tax, GSTVal and Total are stored exactly as received and never computed here. Total is
     * therefore not checked against Price, Discount or Tax.
     */
    @SerializedName("Tax")
    @Expose
    private Integer tax;
    @SerializedName("Total")
    @Expose
    private Integer total;
    @SerializedName("UptoAmount")
    @Expose
    private Integer uptoAmount;

    /**
     * 
     * @return
     *     The amount
     */
    public Integer getAmount() {
        return amount;
    }

    /**
     * 
     * @param amount
     *     The Amount
     */
    public void setAmount(Integer amount) {
        this.amount = amount;
    }

    /**
     * 
     * @return
     *     The badge
     */
    public Integer getBadge() {
        return badge;
    }

    /**
     * 
     * @param badge
     *     The badge
     */
    public void setBadge(Integer badge) {
        this.badge = badge;
    }

    /**
     * 
     * @return
     *     The cashback
     */
    public Integer getCashback() {
        return cashback;
    }

    /**
     * 
     * @param cashback
     *     The Cashback
     */
    public void setCashback(Integer cashback) {
        this.cashback = cashback;
    }

    /**
     * 
     * @return
     *     The cashbackAmount
     */
    public Integer getCashbackAmount() {
        return cashbackAmount;
    }

    /**
     * 
     * @param cashbackAmount
     *     The CashbackAmount
     */
    public void setCashbackAmount(Integer cashbackAmount) {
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
    public Integer getCouponId() {
        return couponId;
    }

    /**
     * 
     * @param couponId
     *     The CouponId
     */
    public void setCouponId(Integer couponId) {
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
    public Integer getCurrencyId() {
        return currencyId;
    }

    /**
     * 
     * @param currencyId
     *     The CurrencyId
     */
    public void setCurrencyId(Integer currencyId) {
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
    public Integer getCustomAmount() {
        return customAmount;
    }

    /**
     * 
     * @param customAmount
     *     The customAmount
     */
    public void setCustomAmount(Integer customAmount) {
        this.customAmount = customAmount;
    }

    /**
     * 
     * @return
     *     The dealId
     */
    public Integer getDealId() {
        return dealId;
    }

    /**
     * 
     * @param dealId
     *     The DealId
     */
    public void setDealId(Integer dealId) {
        this.dealId = dealId;
    }

    /**
     * 
     * @return
     *     The discount
     */
    public Integer getDiscount() {
        return discount;
    }

    /**
     * 
     * @param discount
     *     The Discount
     */
    public void setDiscount(Integer discount) {
        this.discount = discount;
    }

    /**
     * 
     * @return
     *     The discountedAmount
     */
    public Integer getDiscountedAmount() {
        return discountedAmount;
    }

    /**
     * 
     * @param discountedAmount
     *     The DiscountedAmount
     */
    public void setDiscountedAmount(Integer discountedAmount) {
        this.discountedAmount = discountedAmount;
    }

    /**
     * 
     * @return
     *     The flatCashback
     */
    public Integer getFlatCashback() {
        return flatCashback;
    }

    /**
     * 
     * @param flatCashback
     *     The FlatCashback
     */
    public void setFlatCashback(Integer flatCashback) {
        this.flatCashback = flatCashback;
    }

    /**
     * 
     * @return
     *     The flatCashbackAmount
     */
    public Integer getFlatCashbackAmount() {
        return flatCashbackAmount;
    }

    /**
     * 
     * @param flatCashbackAmount
     *     The FlatCashbackAmount
     */
    public void setFlatCashbackAmount(Integer flatCashbackAmount) {
        this.flatCashbackAmount = flatCashbackAmount;
    }

    /**
     * 
     * @return
     *     The gSTVal
     */
    public Integer getGSTVal() {
        return gSTVal;
    }

    /**
     * 
     * @param gSTVal
     *     The GSTVal
     */
    public void setGSTVal(Integer gSTVal) {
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
    public Integer getId() {
        return id;
    }

    /**
     * 
     * @param id
     *     The Id
     */
    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * 
     * @return
     *     The isRange
     */
    public Boolean getIsRange() {
        return isRange;
    }

    /**
     * 
     * @param isRange
     *     The IsRange
     */
    public void setIsRange(Boolean isRange) {
        this.isRange = isRange;
    }

    /**
     * 
     * @return
     *     The isUpto
     */
    public Boolean getIsUpto() {
        return isUpto;
    }

    /**
     * 
     * @param isUpto
     *     The IsUpto
     */
    public void setIsUpto(Boolean isUpto) {
        this.isUpto = isUpto;
    }

    /**
     * 
     * @return
     *     The maxRangeAmt
     */
    public Integer getMaxRangeAmt() {
        return maxRangeAmt;
    }

    /**
     * 
     * @param maxRangeAmt
     *     The MaxRangeAmt
     */
    public void setMaxRangeAmt(Integer maxRangeAmt) {
        this.maxRangeAmt = maxRangeAmt;
    }

    /**
     * 
     * @return
     *     The maxUptoAmount
     */
    public Integer getMaxUptoAmount() {
        return maxUptoAmount;
    }

    /**
     * 
     * @param maxUptoAmount
     *     The MaxUptoAmount
     */
    public void setMaxUptoAmount(Integer maxUptoAmount) {
        this.maxUptoAmount = maxUptoAmount;
    }

    /**
     * 
     * @return
     *     The minRangeAmt
     */
    public Integer getMinRangeAmt() {
        return minRangeAmt;
    }

    /**
     * 
     * @param minRangeAmt
     *     The MinRangeAmt
     */
    public void setMinRangeAmt(Integer minRangeAmt) {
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
    public Integer getOfferType() {
        return offerType;
    }

    /**
     * 
     * @param offerType
     *     The OfferType
     */
    public void setOfferType(Integer offerType) {
        this.offerType = offerType;
    }

    /**
     * 
     * @return
     *     The planId
     */
    public Integer getPlanId() {
        return planId;
    }

    /**
     * 
     * @param planId
     *     The PlanId
     */
    public void setPlanId(Integer planId) {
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
    public Integer getPlanOrder() {
        return planOrder;
    }

    /**
     * 
     * @param planOrder
     *     The PlanOrder
     */
    public void setPlanOrder(Integer planOrder) {
        this.planOrder = planOrder;
    }

    /**
     * 
     * @return
     *     The planType
     */
    public Integer getPlanType() {
        return planType;
    }

    /**
     * 
     * @param planType
     *     The PlanType
     */
    public void setPlanType(Integer planType) {
        this.planType = planType;
    }

    /**
     * 
     * @return
     *     The price
     */
    public Integer getPrice() {
        return price;
    }

    /**
     * 
     * @param price
     *     The Price
     */
    public void setPrice(Integer price) {
        this.price = price;
    }

    /**
     * 
     * @return
     *     The replacedPlanId
     */
    public Integer getReplacedPlanId() {
        return replacedPlanId;
    }

    /**
     * 
     * @param replacedPlanId
     *     The ReplacedPlanId
     */
    public void setReplacedPlanId(Integer replacedPlanId) {
        this.replacedPlanId = replacedPlanId;
    }

    /**
     * 
     * @return
     *     The tax
     */
    public Integer getTax() {
        return tax;
    }

    /**
     * 
     * @param tax
     *     The Tax
     */
    public void setTax(Integer tax) {
        this.tax = tax;
    }

    /**
     * 
     * @return
     *     The total
     */
    public Integer getTotal() {
        return total;
    }

    /**
     * 
     * @param total
     *     The Total
     */
    public void setTotal(Integer total) {
        this.total = total;
    }

    /**
     * 
     * @return
     *     The uptoAmount
     */
    public Integer getUptoAmount() {
        return uptoAmount;
    }

    /**
     * 
     * @param uptoAmount
     *     The UptoAmount
     */
    public void setUptoAmount(Integer uptoAmount) {
        this.uptoAmount = uptoAmount;
    }

}
