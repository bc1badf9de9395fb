/*
 * Result for a life-report transaction reply. Unlike the other result classes, EC, RV and ISEX use
 * boxed types, so an absent or null JSON value yields null rather than 0 or false.
 */
package com.valmedor.tarot.card.reading.numerology.pojo.lifereport;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CreateLifeReportTransactionResult{

	@SerializedName("AEC")
	private int aEC;

	@SerializedName("EC")
	@Expose
	private Integer eC;

	@SerializedName("RV")
	@Expose
	private Integer rV;

	@SerializedName("ISEX")
	@Expose
	private Boolean iSEX;

	public int getAEC(){
		return aEC;
	}

	/**
	 * Unboxing getEC, getRV or getISEX into a primitive throws NullPointerException when the value
	 * came back null.
	 */
	public Integer getEC(){
		return eC;
	}

	public Boolean getISEX(){
		return iSEX;
	}

	public Integer getRV() {
		return rV;
	}

	public void setAEC(int AEC) {
		this.aEC = AEC;
	}

	public void setEC(Integer EC) {
		this.eC = EC;
	}

	public void setISEX(Boolean ISEX) {
		this.iSEX = ISEX;
	}

	public void setRV(Integer RV) {
		this.rV = RV;
	}
}
