/*
 * Requests one page of paid sessions, passing pageNumber and pageSize through unchanged, and
 * awaits the EvreNorGetAllSessionApiResponse wrapped in ApiResponse.
 */
package com.valmedor.rest.classes

import com.valmedor.evreNor.model.EvreNorGetAllSessionApiResponse

internal class PaidQuestionSessionLambda(
    private val calls: ApiCalls,
    private val pageNumber: Int,
    private val pageSize: Int
) {
    suspend operator fun invoke(): ApiResponse<EvreNorGetAllSessionApiResponse> =
        calls.api.getAllPaidSessions(pageNumber, pageSize).await()
}
