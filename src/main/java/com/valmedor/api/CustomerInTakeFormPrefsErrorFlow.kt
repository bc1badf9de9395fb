/*
 * Wraps a throwable from the intake preferences request as one ERROR value with its string form
 * and code 0.
 */
package com.valmedor.api

import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<ReqResponse<Int?>>.customerInTakeFormPrefsErrorFlow(cause: Throwable) {
    val errorMessage = "Exception:  $cause"
    emit(ReqResponse.ERROR(errorMessage, 0))
}
