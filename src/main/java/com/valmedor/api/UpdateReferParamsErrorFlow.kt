/*
 * Turns a caught exception into one ERROR emission with code 0 for the collector.
 */
package com.valmedor.api

import kotlinx.coroutines.flow.FlowCollector

class UpdateReferParamsErrorFlow {
    suspend fun collect(collector: FlowCollector<ReqResponse<Any>>, e: Throwable) {
        collector.emit(ReqResponse.ERROR("Exception From Other APIs: $e", 0))
    }

}
