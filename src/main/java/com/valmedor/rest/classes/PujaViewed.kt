/*
 * Sends trackId to the pujaViewed endpoint and awaits a blank response.
 */
package com.valmedor.rest.classes

class PujaViewed(private val calls: ApiCalls, private val trackId: Int) {

    suspend operator fun invoke(): BlankApiResponse {
        return calls.api.pujaViewed(trackId).await()
    }
}
