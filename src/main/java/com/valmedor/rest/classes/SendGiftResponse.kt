/*
 * Delays sending a gift until the returned lambda runs, and the response body is typed Any.
 */
package com.valmedor.rest.classes

import com.valmedor.model.request.SendGiftRequestModel

internal suspend fun ApiCalls.sendGiftResponse(
    sendGiftRequestModel: SendGiftRequestModel
): suspend () -> ApiResponse<Any> {
    return { getApi().sendGift(sendGiftRequestModel).await() }
}
