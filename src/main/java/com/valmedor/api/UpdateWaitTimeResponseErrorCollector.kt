/*
 * Maps any throwable to an ERROR with code 0 and its text.
 */
package com.valmedor.api

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ReqResponse<Int>>.updateWaitTimeResponseErrorCollector(it: Throwable) {
    emit(ReqResponse.ERROR("Exception:  " + it.toString(), 0))
}
