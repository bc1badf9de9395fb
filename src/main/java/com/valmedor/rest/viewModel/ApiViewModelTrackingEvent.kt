/*
 * Sends an event-tracking request through the view model's current apiCalls and writes the
 * response to the debug log.
 */
package com.valmedor.rest.viewModel

import com.valmedor.util.SharedSteps
import com.valmedor.AppController
import com.valmedor.model.request.EventTrackModel
import com.valmedor.util.Logger
import kotlin.jvm.internal.Ref

suspend fun ApiViewModel.trackingEventCall(
    token: Ref.ObjectRef<String>, requestBody: EventTrackModel?
) {
    // Reads token.element at this point, so the caller's latest value is sent.
    val response = apiCalls.eventTracking(
        token.element, requestBody
    )
   Logger.writeDebugLog(logTag,
        SharedSteps.logLine(AppController.getInstance().logger, "trackingEvent==response====", response)
    )
}
