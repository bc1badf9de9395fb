/*
 * Turns a thrown exception into an ERROR emission carrying its text and status code 0.
 */
package com.valmedor.api

import com.valmedor.model.request.UpdateShippingAddressRequestModel
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<ReqResponse<List<UpdateShippingAddressRequestModel>>>.getMyAddressErrorHandler(it: Throwable) {
    emit(ReqResponse.ERROR("Exception:  $it", 0))
}
