/*
 * Five-field Gson model whose keys match the Java names; amount and mobileNumber are Strings, so
 * their formatting is whatever the caller puts in.
 */
package com.valmedor.model.request;

import com.google.gson.annotations.SerializedName;

public class PayTMTxnTokenRequest {
	@SerializedName("amount")
    private String amount;
	@SerializedName("callbackUrl")
    private String callbackUrl;
	@SerializedName("email")
    private String email;
	@SerializedName("mobileNumber")
    private String mobileNumber;
	/**
	 * Boxed Integer: null when unset and then, with Gson defaults, left out of the output rather
	 * than sent as 0.
	 */
	@SerializedName("testmode")
    private Integer testmode;
	
	/**
	 * Explicit no-argument constructor, so one still exists for Gson and callers if other
	 * constructors are added.
	 */
	public PayTMTxnTokenRequest() {
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getCallbackUrl() {
		return callbackUrl;
	}

	public void setCallbackUrl(String callbackUrl) {
		this.callbackUrl = callbackUrl;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getMobileNumber() {
		return mobileNumber;
	}

	public void setMobileNumber(String mobileNumber) {
		this.mobileNumber = mobileNumber;
	}

	public Integer getTestmode() {
		return testmode;
	}

	public void setTestmode(Integer testmode) {
		this.testmode = testmode;
	}
}
