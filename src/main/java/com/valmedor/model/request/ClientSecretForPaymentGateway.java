/*
 * Mutable JSON model whose fields are mapped by Gson @SerializedName keys, and Gson reads and
 * writes the fields themselves rather than the accessors. Renaming a field or accessor leaves the
 * wire format unchanged, but editing a key string changes it. Most fields are boxed, so an unset
 * one stays null and, under Gson's default settings, is left out of the output. The two primitive
 * fields, paymentGatewayId and IsAutoChargeEnabled, are always written, as 0 or false if never
 * set. Reading JSON that lacks a key leaves that field at its default.
 */
package com.valmedor.model.request;

import com.google.gson.annotations.SerializedName;

public class ClientSecretForPaymentGateway {
	/**
	 * Gson matches keys exactly and case-sensitively, so the mixed casing of these strings (userid
	 * here, ExpertId and PujaFor below) has to be kept as written.
	 */
	@SerializedName("userid")
    private Integer userid;
	@SerializedName("redirecturl")
    private String redirecturl;
	@SerializedName("platform")
    private Integer platform;
	@SerializedName("cccode")
    private String cccode;
	@SerializedName("planid")
    private Integer  planid;
	@SerializedName("couponCode")
    private String couponCode;
	@SerializedName("couponId")
    private Integer couponId;
	/**
	 * The JSON key keeps a capital E while the field is expertId; only the key decides what is
	 * sent.
	 */
	@SerializedName("ExpertId")
    private Integer  expertId;
	@SerializedName("trxid")
    private String trxid;
	@SerializedName("others")
    private String others;
	@SerializedName("cname")
    private String cname;
	@SerializedName("cemail")
    private String cemail;
	@SerializedName("tag")
    private String tag;
	@SerializedName("locale_code")
    private String locale_code;
	@SerializedName("payment_method")
    private String payment_method;
	@SerializedName("actionType")
    private Integer actionType;
	/**
	 * Primitive int, unlike the boxed fields around it: it cannot be null, reads 0 until set, and
	 * is always present in the output.
	 */
	@SerializedName("paymentGatewayId")
    private int paymentGatewayId;
	@SerializedName("currencyId")
    private Integer currencyId;
	@SerializedName("customAmount")
    private Double customAmount;
	@SerializedName("dealId")
    private Integer  dealId;
	@SerializedName("discount")
    private Integer discount;
	@SerializedName("cashbackDiscount")
    private Integer cashbackDiscount;
	@SerializedName("ipAddress")
    private String ipAddress;
	@SerializedName("flatCashbackAmount")
    private Double  flatCashbackAmount;
	@SerializedName("gatewaycallbackurl")
    private String gatewaycallbackurl;
	/**
	 * The leading underscore exists only in the key; the field and its accessors drop it, as with
	 * _IsTestUser below.
	 */
	@SerializedName("_IsLiveMode")
    private Boolean isLiveMode;
	@SerializedName("_IsTestUser")
    private Boolean isTestUser;
	@SerializedName("allparams")
    private String allparams;
	/**
	 * Boxed Integer whose accessors use primitive int; see getPujaFor for the null case.
	 */
	@SerializedName("PujaFor")
    private Integer PujaFor;
	@SerializedName("locale_modified")
    private Boolean locale_modified;
	/**
	 * The key is all lower case while the field is opactionType; it is separate from actionType,
	 * and setting one does not touch the other.
	 */
	@SerializedName("opactiontype")
    private Integer opactionType;
	@SerializedName("browsername")
    private String browsername;
	@SerializedName("ismobileview")
    private Boolean  ismobileview;
	/**
	 * These two fields start with capitals to match their keys, so their setters assign them
	 * without this. because the parameter names differ in case.
	 */
	@SerializedName("WalletAdjAmount")
    private Double WalletAdjAmount;
	@SerializedName("IsSubscriptionVerified")
    private Boolean IsSubscriptionVerified;
    @SerializedName("subscriptionId")
    private String subscriptionId;
	/**
	 * Stored as overRidePrice but written under the key op, so searching the JSON for the field
	 * name finds nothing.
	 */
	@SerializedName("op")
	private Double overRidePrice;

    /**
     * Primitive boolean: false unless set, and written on every serialization.
     */
    @SerializedName("IsAutoChargeEnabled")
    private boolean IsAutoChargeEnabled;

	public Integer getUserid() {
		return userid;
	}

	public void setUserid(Integer userid) {
		this.userid = userid;
	}

	public String getRedirecturl() {
		return redirecturl;
	}

	public void setRedirecturl(String redirecturl) {
		this.redirecturl = redirecturl;
	}

	public Integer getPlatform() {
		return platform;
	}

	public void setPlatform(Integer platform) {
		this.platform = platform;
	}

	public String getCccode() {
		return cccode;
	}

	public void setCccode(String cccode) {
		this.cccode = cccode;
	}

	public Integer getPlanid() {
		return planid;
	}

	public void setPlanid(Integer planid) {
		this.planid = planid;
	}

	public String getCouponCode() {
		return couponCode;
	}

	public void setCouponCode(String couponCode) {
		this.couponCode = couponCode;
	}

	public Integer getCouponId() {
		return couponId;
	}

	public void setCouponId(Integer couponId) {
		this.couponId = couponId;
	}

	public Integer getExpertId() {
		return expertId;
	}

	public void setExpertId(Integer expertId) {
		this.expertId = expertId;
	}

	public String getTrxid() {
		return trxid;
	}

	public void setTrxid(String trxid) {
		this.trxid = trxid;
	}

	public String getOthers() {
		return others;
	}

	public void setOthers(String others) {
		this.others = others;
	}

	public String getCname() {
		return cname;
	}

	public void setCname(String cname) {
		this.cname = cname;
	}

	public String getCemail() {
		return cemail;
	}

	public void setCemail(String cemail) {
		this.cemail = cemail;
	}

	public String getTag() {
		return tag;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public String getLocale_code() {
		return locale_code;
	}

	public void setLocale_code(String locale_code) {
		this.locale_code = locale_code;
	}

	public String getPayment_method() {
		return payment_method;
	}

	public void setPayment_method(String payment_method) {
		this.payment_method = payment_method;
	}

	public Integer getActionType() {
		return actionType;
	}

	public void setActionType(Integer actionType) {
		this.actionType = actionType;
	}

	/**
	 * Returns 0 when nothing was set or read, since the field is primitive.
	 */
	public int getPaymentGatewayId() {
		return paymentGatewayId;
	}

	public void setPaymentGatewayId(int paymentGatewayId) {
		this.paymentGatewayId = paymentGatewayId;
	}

	public Integer getCurrencyId() {
		return currencyId;
	}

	public void setCurrencyId(Integer currencyId) {
		this.currencyId = currencyId;
	}

	public Double getCustomAmount() {
		return customAmount;
	}

	public void setCustomAmount(Double customAmount) {
		this.customAmount = customAmount;
	}

	public Integer getDealId() {
		return dealId;
	}

	public void setDealId(Integer dealId) {
		this.dealId = dealId;
	}

	public Integer getDiscount() {
		return discount;
	}

	public void setDiscount(Integer discount) {
		this.discount = discount;
	}

	public Integer getCashbackDiscount() {
		return cashbackDiscount;
	}

	public void setCashbackDiscount(Integer cashbackDiscount) {
		this.cashbackDiscount = cashbackDiscount;
	}

	public String getIpAddress() {
		return ipAddress;
	}

	public void setIpAddress(String ipAddress) {
		this.ipAddress = ipAddress;
	}

	public Double getFlatCashbackAmount() {
		return flatCashbackAmount;
	}

	public void setFlatCashbackAmount(Double flatCashbackAmount) {
		this.flatCashbackAmount = flatCashbackAmount;
	}

	public String getGatewaycallbackurl() {
		return gatewaycallbackurl;
	}

	public void setGatewaycallbackurl(String gatewaycallbackurl) {
		this.gatewaycallbackurl = gatewaycallbackurl;
	}

	/**
	 * Returns the boxed value, so null (not set) is distinct from false, and callers that unbox it
	 * need a null check first.
	 */
	public Boolean getIsLiveMode() {
		return isLiveMode;
	}

	public void setIsLiveMode(Boolean isLiveMode) {
		this.isLiveMode = isLiveMode;
	}

	public Boolean getIsTestUser() {
		return isTestUser;
	}

	public void setIsTestUser(Boolean isTestUser) {
		this.isTestUser = isTestUser;
	}

	public String getAllparams() {
		return allparams;
	}

	public void setAllparams(String allparams) {
		this.allparams = allparams;
	}

	/**
	 * Unboxes PujaFor, so calling this while the field is still null, for example on a fresh
	 * instance or after reading JSON with no PujaFor key, throws NullPointerException.
	 */
	public int getPujaFor() {
		return PujaFor;
	}

	/**
	 * Takes a primitive int, so after any call the field can no longer be null.
	 */
	public void setPujaFor(int pujaFor) {
		PujaFor = pujaFor;
	}

	public Boolean getLocale_modified() {
		return locale_modified;
	}

	public void setLocale_modified(Boolean locale_modified) {
		this.locale_modified = locale_modified;
	}

	public Integer getOpactionType() {
		return opactionType;
	}

	public void setOpactionType(Integer opactionType) {
		this.opactionType = opactionType;
	}

	public String getBrowsername() {
		return browsername;
	}

	public void setBrowsername(String browsername) {
		this.browsername = browsername;
	}

	public Boolean getIsmobileview() {
		return ismobileview;
	}

	public void setIsmobileview(Boolean ismobileview) {
		this.ismobileview = ismobileview;
	}

	public Double getWalletAdjAmount() {
		return WalletAdjAmount;
	}

	public void setWalletAdjAmount(Double walletAdjAmount) {
		WalletAdjAmount = walletAdjAmount;
	}

	/**
	 * The accessors drop the Is prefix of IsSubscriptionVerified; this returns null until a value
	 * is set or read.
	 */
	public Boolean getSubscriptionVerified() {
		return IsSubscriptionVerified;
	}

	public void setSubscriptionVerified(Boolean subscriptionVerified) {
		IsSubscriptionVerified = subscriptionVerified;
	}

	public Double getOverRidePrice() {
		return overRidePrice;
	}

	public void setOverRidePrice(Double overRidePrice) {
		this.overRidePrice = overRidePrice;
	}

    public String getSubscriptionId() {
        return subscriptionId;
    }

    public void setSubscriptionId(String subscriptionId) {
        this.subscriptionId = subscriptionId;
    }
    /**
     * Is-style getter for the primitive field, returning false on a fresh instance; the setter
     * below also drops the Is prefix.
     */
    public boolean isAutoChargeEnabled() {
        return IsAutoChargeEnabled;
    }

    public void setAutoChargeEnabled(boolean autoChargeEnabled) {
        IsAutoChargeEnabled = autoChargeEnabled;
    }
}
