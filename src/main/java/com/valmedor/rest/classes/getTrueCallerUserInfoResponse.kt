/*
 * Awaits the user info as a bare model, with no ApiResponse wrapper.
 */
package com.valmedor.rest.classes

import com.valmedor.model.response.TrueCallerUserInfoResponse

suspend fun ApiCalls.getTrueCallerUserInfoResponse(): TrueCallerUserInfoResponse = api.getTrueCallerUserInfo().await()
