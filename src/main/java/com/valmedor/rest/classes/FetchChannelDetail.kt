/*
 * Awaits channel detail for the given expert, currency and channel ids, returning the model
 * without an ApiResponse wrapper.
 */
package com.valmedor.rest.classes

import com.valmedor.model.response.GetChannelDetailResponseModel

suspend fun ApiCalls.getChannelDetailApi(expId: Int, currency_id: Int, channel_id: Int): GetChannelDetailResponseModel {
    return getApi().getChannelDetail(expId, currency_id, channel_id).await()
}
