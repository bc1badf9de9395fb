/*
 * Fetches one page of all sessions and returns the awaited body untyped, declared as ApiResponse
 * of Any.
 */
package com.valmedor.rest.classes

internal class SessionLambda(
    private val calls: ApiCalls,
    private val pageNumber: Int,
    private val pageSize: Int,
) {
    suspend operator fun invoke(): ApiResponse<Any> =
        calls.api.getAllSessions(pageNumber, pageSize).await()
}
