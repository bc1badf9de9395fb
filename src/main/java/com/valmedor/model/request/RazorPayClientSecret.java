/*
 * Mutable Gson model with the same 24 keys and field types as PayTmClientSecret, also a subset of
 * ClientSecretForPaymentGateway, so one JSON body fits all three classes. Since every field is
 * boxed, an unset field stays null and is dropped from Gson output under default settings, and any
 * key absent from the input leaves its field null. The accessors do no checking or conversion, so
 * what a caller sets is exactly what gets serialized, and only the @SerializedName strings decide
 * the key names.
 */
package com.valmedor.model.request;

import com.google.gson.annotations.SerializedName;

public class RazorPayClientSecret {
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
	 * The field is expertId but the key keeps the capital E; changing the string changes the wire
	 * format.
	 */
	@SerializedName("ExpertId")
    private Integer  expertId;
	@SerializedName("trxid")
    private String trxid;
	@SerializedName("others")
    private String others;
	@SerializedName("discount")
    private Integer discount;
	@SerializedName("cashbackDiscount")
    private Integer cashbackDiscount;
	@SerializedName("flatCashbackAmount")
    private Double  flatCashbackAmount;
	@SerializedName("gatewaycallbackurl")
    private String gatewaycallbackurl;
	/**
	 * The leading underscore is part of the key only, as for _IsTestUser; accessor names omit it.
	 */
	@SerializedName("_IsLiveMode")
    private Boolean isLiveMode;
	@SerializedName("_IsTestUser")
    private Boolean isTestUser;
	@SerializedName("allparams")
    private String allparams;
	@SerializedName("locale_modified")
    private Boolean locale_modified;
	/**
	 * The lower-case key opactiontype is a separate value from actionType; setting one leaves the
	 * other unchanged.
	 */
	@SerializedName("opactiontype")
    private Integer opactionType;
	@SerializedName("browsername")
    private String browsername;
	@SerializedName("ismobileview")
    private Boolean  ismobileview;
	@SerializedName("locale_code")
	private String locale_code;
	@SerializedName("ipAddress")
	private String ipAddress;
	@SerializedName("actionType")
    private Integer actionType;

	/**
	 * With no other constructor this matches Java's default, but it keeps a no-argument
	 * constructor for Gson and callers if others are added.
	 */
	public RazorPayClientSecret() {
	}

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

	/**
	 * The boxed Integer is null on a fresh instance, so unboxing the result needs a null check.
	 */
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
	 * Returns null rather than false when unset, so callers must handle the three states null,
	 * true and false.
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

	public String getLocale_code() {
		return locale_code;
	}

	public void setLocale_code(String locale_code) {
		this.locale_code = locale_code;
	}

	public String getIpAddress() {
		return ipAddress;
	}

	public void setIpAddress(String ipAddress) {
		this.ipAddress = ipAddress;
	}

	public Integer getActionType() {
		return actionType;
	}

	/**
	 * Writes only actionType; opactionType keeps its own value.
	 */
	public void setActionType(Integer actionType) {
		this.actionType = actionType;
	}
}
