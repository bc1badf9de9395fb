/*
 * Requests one page of free sessions, passing pageNumber and pageSize through unchanged, and
 * awaits the GetAllGarlaNixSessionApiResponse wrapped in ApiResponse.
 */
package com.valmedor.rest.classes

import com.valmedor.garlanix.model.GetAllGarlaNixSessionApiResponse

internal class FreeQuestionSessionLambda(
    private val calls: ApiCalls,
    private val pageNumber: Int,
    private val pageSize: Int
) {
    suspend operator fun invoke(): ApiResponse<GetAllGarlaNixSessionApiResponse> =
        calls.api.getAllFreeSessions(pageNumber, pageSize).await()
}
