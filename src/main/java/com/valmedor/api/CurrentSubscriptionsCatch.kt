/*
 * Wraps a thrown cause in an ERROR value with code 0 for the current subscriptions flow.
 */
package com.valmedor.api

import com.valmedor.model.response.SubscriptionListModel
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ReqResponse<SubscriptionListModel?>?>.emitSubscriptionsError(
    cause: Throwable,
) {
    emit(ReqResponse.ERROR("Exception:  $cause", 0))
}
