/*
 * Result body under the reports wrapper, mapping the JSON keys AEC, EC, RV and ISEX onto fields.
 * Gson writes the fields directly by reflection, so the setters serve only code that builds an
 * instance by hand.
 */
package com.valmedor.tarot.card.reading.numerology.pojo.gettarotreportresponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetTarotReportsResult{

	@SerializedName("AEC")
	private int aEC;

	@SerializedName("EC")
	private int eC;

	@SerializedName("RV")
	private List<RVItem> rV;

	@SerializedName("ISEX")
	private boolean iSEX;

	public int getAEC(){
		return aEC;
	}

	public int getEC(){
		return eC;
	}

	/**
	 * Returns the stored list itself, not a copy. It is null when the RV key is missing and empty
	 * when the JSON array is empty.
	 */
	public List<RVItem> getRV(){
		return rV;
	}

	public boolean isISEX(){
		return iSEX;
	}

	public void setAEC(int aEC) {
		this.aEC = aEC;
	}

	public void setEC(int eC) {
		this.eC = eC;
	}

	public void setISEX(boolean iSEX) {
		this.iSEX = iSEX;
	}

	public void setRV(List<RVItem> rV) {
		this.rV = rV;
	}
}
