/*
 * Defers an app update call: invoking the instance passes the stored AppUpdateRequest to
 * calls.api.appUpdate and returns the awaited BlankApiResponse.
 */
package com.valmedor.rest.classes

import com.valmedor.model.request.AppUpdateRequest

class AppUpdate(
    private val calls: ApiCalls,
    private val appUpdateRequest: AppUpdateRequest,
) : suspend () -> BlankApiResponse {
    override suspend fun invoke(): BlankApiResponse {
        return calls.api.appUpdate(appUpdateRequest).await()
    }
}
