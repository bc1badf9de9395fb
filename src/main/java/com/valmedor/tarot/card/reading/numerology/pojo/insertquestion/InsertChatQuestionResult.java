/*
 * Result body under the insert-question wrapper, with the same AEC, EC and ISEX keys as the
 * reports result.
 */
package com.valmedor.tarot.card.reading.numerology.pojo.insertquestion;

import com.google.gson.annotations.SerializedName;

public class InsertChatQuestionResult {

	@SerializedName("AEC")
	private int aEC;

	@SerializedName("EC")
	private int eC;

	/**
	 * Here RV maps to a single object rather than a list. A JSON array under this key makes Gson
	 * throw while parsing.
	 */
	@SerializedName("RV")
	private RV rV;

	@SerializedName("ISEX")
	private boolean iSEX;

	public int getAEC(){
		return aEC;
	}

	public int getEC(){
		return eC;
	}

	public RV getRV(){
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

	public void setRV(RV rV) {
		this.rV = rV;
	}
}
