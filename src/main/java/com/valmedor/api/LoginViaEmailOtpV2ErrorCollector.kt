/*
 * Turns a thrown exception into an ERROR with status code 0, embedding the throwable's string
 * form.
 */
package com.valmedor.api

import com.valmedor.model.response.LoginViaOtpResponse
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ReqResponse<LoginViaOtpResponse>>.loginViaEmailOtpV2ErrorCollector(
    it: Throwable
) {
    emit(ReqResponse.ERROR("Exception:  $it", 0))
}
