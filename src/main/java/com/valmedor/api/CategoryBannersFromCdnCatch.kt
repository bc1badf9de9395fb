/*
 * Wraps a thrown cause in an ERROR value with code 0 for the CDN category banner flow.
 */
package com.valmedor.api

import com.valmedor.model.response.CdnCategoryBannerModel
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ReqResponse<CdnCategoryBannerModel>>.emitOtherApiError(
    cause: Throwable,
) {
    emit(ReqResponse.ERROR("Exception From Other APIs: $cause", 0))
}
