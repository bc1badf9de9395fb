/*
 * Requests one expert's package list through getExpertPackageList and waits with await for the
 * ApiResponse of offers.
 */
package com.valmedor.rest.classes

import com.valmedor.model.response.OfferItemResponse

suspend fun getOfferExpertRequest(
    calls: ApiCalls,
    expertId: Int,
    currencyId: Int,
    opaction: Int,
    culture: Int,
    includeProfileData: Boolean,
    overRidePriceOfChat: String,
    overRidePriceOfCall: String,
    customerid: Int?
): ApiResponse<OfferItemResponse>{
    // The last argument is fixed at false, so callers cannot set it; a null customerid is
    // forwarded unchanged.
    return calls.getApi().getExpertPackageList(expertId,currencyId,opaction,culture,includeProfileData,overRidePriceOfChat,overRidePriceOfCall,customerid,false).await()
}
