/*
 * Emits any caught throwable to a String collector as a status-0 ERROR.
 */
package com.valmedor.api

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ReqResponse<out String>>.emitReadIpFileError(e: Throwable) {
    emit(ReqResponse.ERROR("Exception From Other APIs: $e", 0))
}
