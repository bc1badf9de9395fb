/*
 * Emits an ERROR response to the collector with code 0 and the exception text, prefixed with an
 * other-APIs label.
 */
package com.valmedor.api

import kotlinx.coroutines.flow.FlowCollector

class TrackFacebookEventErrorHandler {
    suspend fun handle(flowCollector: FlowCollector<ReqResponse<Any?>>, exception: Throwable){
        flowCollector.emit(
            ReqResponse.ERROR(
                "Exception From Other APIs: $exception",
                0
            )
        )
    }
}
