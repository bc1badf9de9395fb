/*
 * Submits a customer preference as session details; the result wraps a nullable Int inside
 * ApiResponse.
 */
package com.valmedor.rest.classes

import com.valmedor.model.request.CustomerPreference

class CustomerInTakeFormPrefsResponseCall(private val calls: ApiCalls, private val customerPreference: CustomerPreference) {
    suspend operator fun invoke(): ApiResponse<Int?> = calls.api.addSessionDetails(customerPreference).await()
}
