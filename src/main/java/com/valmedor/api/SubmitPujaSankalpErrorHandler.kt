/*
 * Emits an ERROR response carrying the exception's text and status code 0 to the given collector.
 */
package com.valmedor.api

import kotlinx.coroutines.flow.FlowCollector

class SubmitPujaSankalpErrorHandler {

    suspend fun handle(flowCollector: FlowCollector<ReqResponse<Int>>, exception: Throwable){
        flowCollector.emit(ReqResponse.ERROR("Exception:  $exception",0))
    }

}
