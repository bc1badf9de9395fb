/*
 * Generic Gson envelope for server replies: four status fields plus a payload of type T under the
 * RV key.
 */
package com.valmedor.tarot.card.reading.numerology.models;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class BaseResponse<T>{

	@SerializedName("AEC")
	private int aEC;

	@SerializedName("EC")
	private int eC;

	@SerializedName("EM")
	private String eM;

	@SerializedName("ISEX")
	private boolean iSEX;

	@SerializedName("RV")
	private T rV;

	public int getAEC(){
		return aEC;
	}

	public int getEC(){
		return eC;
	}

	public String getEM(){
		return eM;
	}

	public boolean isISEX(){
		return iSEX;
	}

	public T getRV() {
		return rV;
	}

	public void setAEC(int AEC) {
		aEC = AEC;
	}

	public void setEC(int EC) {
		eC = EC;
	}

	public void setEM(String EM) {
		eM = EM;
	}

	public void setISEX(boolean ISEX) {
		iSEX = ISEX;
	}

	public void setRV(T RV) {
		rV = RV;
	}
}
