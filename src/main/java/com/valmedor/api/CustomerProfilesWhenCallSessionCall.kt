/*
 * Invoking this fetches session details through the API service.
 */
package com.valmedor.api

internal class CustomerProfilesWhenCallSessionCall(private val apiService: ApiService) {
    suspend operator fun invoke() =
        apiService.getSessionDetails()
}
