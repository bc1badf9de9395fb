/*
 * Suspending ApiCalls extension that passes a channel id and currency id to the API and awaits the
 * guest channel detail result.
 */
package com.valmedor.rest.classes

import com.valmedor.model.GuestUserScheduledChannelDetailResult

suspend fun ApiCalls.getGuestChannelDetailApi(channel_id: Int, currency_id: Int): ApiResponse<GuestUserScheduledChannelDetailResult> {
    return api.getGuestChannelDetail(channel_id, currency_id).await()
}
