/*
 * Suspends until the API returns the order purchase list for langId.
 */
package com.valmedor.rest.classes

internal suspend fun pujaHistoryResponse( apiCalls: ApiCalls,
        langId: Int)= apiCalls.getApi().getOrderPurchaseList(langId).await()
