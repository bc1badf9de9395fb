/*
 * Calls gemViewed for the stored trackId and awaits the resulting BlankApiResponse.
 */
package com.valmedor.rest.classes

internal class GemViewedLambda(
        private val calls: ApiCalls,
        private val trackId: Int
    ) {
        suspend operator fun invoke(): BlankApiResponse =
            calls.api.gemViewed(trackId).await()
    }
