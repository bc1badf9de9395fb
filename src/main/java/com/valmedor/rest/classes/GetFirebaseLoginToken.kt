/*
 * Fetches a login token through safeApiCall, which also receives an error message, so the result
 * is nullable.
 */
package com.valmedor.rest.classes

suspend fun ApiCalls.getFirebaseLoginToken(): String? =
    safeApiCall(
        call = {
            api.getFirebaseToken()
        },
        errorMessage = "Error while fetching list"
    )
