/*
 * Result for a geo-location lookup. It maps AEC, EC and ISEX as the other results do, and maps RV
 * to a list of location entries from this package.
 */
package com.valmedor.tarot.card.reading.numerology.pojo.location;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetGeoLocationsResult{

	@SerializedName("AEC")
	private int aEC;

	@SerializedName("EC")
	private int eC;

	/**
	 * This RVItem is the location entry in the same package, not the report entry of the same
	 * name.
	 */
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
