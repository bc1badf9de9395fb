/*
 * One location entry from the lookup list. It holds JSON-mapped text, id and double fields, plus
 * one extra name field that no key is declared for.
 */
package com.valmedor.tarot.card.reading.numerology.pojo.location;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RVItem implements Serializable{

	@SerializedName("CCD")
	private String cCD;

	@SerializedName("CO")
	private String cO;

	@SerializedName("GID")
	private int gID;

	/**
	 * The double fields default to 0.0 when their key is absent, so 0.0 cannot be told from a
	 * missing value.
	 */
	@SerializedName("LAT")
	private double lAT;

	@SerializedName("LO")
	private String lO;

	@SerializedName("LON")
	private double lON;

	@SerializedName("ST")
	private String sT;

	@SerializedName("TZH")
	private double tZH;


	String birthPlaceName;

	public String getCCD(){
		return cCD;
	}

	public String getCO(){
		return cO;
	}

	public int getGID(){
		return gID;
	}

	public double getLAT(){
		return lAT;
	}

	public String getLO(){
		return lO;
	}

	public double getLON(){
		return lON;
	}

	public String getST(){
		return sT;
	}

	/**
	 * This accessor pair uses the name SelectedPlaces but reads and writes birthPlaceName.
	 */
	public String getSelectedPlaces() {
		return birthPlaceName;
	}

	public double getTZH(){
		return tZH;
	}

	public void setCCD(String cCD) {
		this.cCD = cCD;
	}

	public void setCO(String cO) {
		this.cO = cO;
	}

	public void setGID(int gID) {
		this.gID = gID;
	}

	public void setLAT(double lAT) {
		this.lAT = lAT;
	}

	public void setLO(String lO) {
		this.lO = lO;
	}

	public void setLON(double lON) {
		this.lON = lON;
	}

	public void setST(String sT) {
		this.sT = sT;
	}

	public void setSelectedPlaces(String birthPlaceName) {
		this.birthPlaceName = birthPlaceName;
	}

	public void setTZH(double tZH) {
		this.tZH = tZH;
	}
}
