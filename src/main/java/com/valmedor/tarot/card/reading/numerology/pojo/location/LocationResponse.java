/*
 * Wrapper Gson fills from a geo-location reply. Its one field takes the "GetGeoLocationsResult"
 * member and stays null if that key is absent.
 */
package com.valmedor.tarot.card.reading.numerology.pojo.location;

import com.google.gson.annotations.SerializedName;

public class LocationResponse{

	@SerializedName("GetGeoLocationsResult")
	private GetGeoLocationsResult getGeoLocationsResult;

	public GetGeoLocationsResult getGetGeoLocationsResult(){
		return getGeoLocationsResult;
	}

	public void setGetGeoLocationsResult(GetGeoLocationsResult getGeoLocationsResult) {
		this.getGeoLocationsResult = getGeoLocationsResult;
	}

}
