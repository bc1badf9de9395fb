/*
 * Invoking this fetches session details from the API service.
 */
package com.valmedor.api

internal class CustomerProfilesSessionCall(private val apiService: ApiService) {
    suspend operator fun invoke() =
        apiService.getSessionDetails()
}
