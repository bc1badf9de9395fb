/*
 * Turns a thrown exception into an ERROR emission with status code 0.
 */
package com.valmedor.api

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ReqResponse<*>>.handleEndChatException(e: Throwable) {
    this.emit(ReqResponse.ERROR("Exception:  $e", 0))
}
