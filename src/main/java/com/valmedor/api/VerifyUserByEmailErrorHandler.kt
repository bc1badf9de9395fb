/*
 * Reports a thrown exception to a Boolean-result collector as ERROR with code 0.
 */
package com.valmedor.api

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ReqResponse<Boolean>>.emitVerifyUserByEmailException(
    throwable: Throwable
) {
    emit(ReqResponse.ERROR("Exception:  $throwable", 0))
}
