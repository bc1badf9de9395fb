/*
 * Wrapper that Gson fills from a reply whose top-level object holds a "GetTarotReportsResult"
 * member. The nested result stays null if that key is absent.
 */
package com.valmedor.tarot.card.reading.numerology.pojo.gettarotreportresponse;

import com.google.gson.annotations.SerializedName;

public class GetTarotReportResponse{

	@SerializedName("GetTarotReportsResult")
	private GetTarotReportsResult getTarotReportsResult;

	public GetTarotReportsResult getGetTarotReportsResult(){
		return getTarotReportsResult;
	}

	public void setGetTarotReportsResult(GetTarotReportsResult getTarotReportsResult) {
		this.getTarotReportsResult = getTarotReportsResult;
	}

}
