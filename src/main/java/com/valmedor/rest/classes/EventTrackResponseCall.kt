/*
 * Posts a tracking event to a caller-supplied URL and returns the raw OkHttp ResponseBody, not a
 * parsed model.
 */
package com.valmedor.rest.classes

import com.valmedor.model.request.EventTrackModel

import okhttp3.ResponseBody

class EventTrackResponseCall(private val calls: ApiCalls, private val urls: String, private val eventTrackModel: EventTrackModel) {
    suspend operator fun invoke(): ResponseBody = calls.api.trackEvent(urls,eventTrackModel).await()
}
