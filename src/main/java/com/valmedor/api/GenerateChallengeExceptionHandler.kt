package com.valmedor.api

import kotlinx.coroutines.flow.FlowCollector

/**
 * Reports a thrown exception's text as an ERROR with status code 0.
 */
internal suspend fun FlowCollector<ReqResponse<*>>.handleGenerateChallengeException(e: Throwable) {
    this.emit(ReqResponse.ERROR("Exception:  $e", 0))
}
