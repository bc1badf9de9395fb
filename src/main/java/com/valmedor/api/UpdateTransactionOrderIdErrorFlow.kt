/*
 * Turns an exception from the order-id update into one ERROR emission with code 0.
 */
package com.valmedor.api

import kotlinx.coroutines.flow.FlowCollector

class UpdateTransactionOrderIdErrorFlow {
    suspend fun collect(testingFlowCollector: FlowCollector<ReqResponse<Boolean>>, e: Throwable) {
        testingFlowCollector.emit(ReqResponse.ERROR("Exception:  $e", 0))
    }
}
