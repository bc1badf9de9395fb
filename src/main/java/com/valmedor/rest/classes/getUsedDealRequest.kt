/*
 * Awaits one page of used deals, passing chargeType, pageNo and pageSize straight to
 * api.getUsedDeals.
 */
package com.valmedor.rest.classes

import com.valmedor.model.ConsumedDealResult

suspend fun ApiCalls.getUsedDealRequest(chargeType: Int, pageNo: Int, pageSize: Int): ApiResponse<ConsumedDealResult> =
    api.getUsedDeals(chargeType, pageNo, pageSize).await()
