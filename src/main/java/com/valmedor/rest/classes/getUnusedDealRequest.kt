/*
 * Awaits one page of unused deals, forwarding culture, pageNo and pageSize unchanged.
 */
package com.valmedor.rest.classes

import com.valmedor.model.PurchasedDealResult

suspend fun ApiCalls.getUnusedDealRequest(culture: Int, pageNo: Int, pageSize: Int): ApiResponse<PurchasedDealResult> =
    api.getUnusedDeals(culture, pageNo, pageSize).await()
