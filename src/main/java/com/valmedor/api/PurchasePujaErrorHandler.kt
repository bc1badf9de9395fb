/*
 * Emits any caught throwable as an ERROR carrying status code 0.
 */
package com.valmedor.api

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ReqResponse<out Any>>.emitPurchasePujaError(e: Throwable) {
    emit(ReqResponse.ERROR("Exception:  $e", 0))
}
