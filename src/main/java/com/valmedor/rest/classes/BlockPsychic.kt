/*
 * Wraps a block request as a no-argument suspend function; invoking it sends the stored
 * PsychicBlockRequest through calls.api.blockPsychic and returns the awaited BlankApiResponse.
 */
package com.valmedor.rest.classes

import com.valmedor.model.request.PsychicBlockRequest

class BlockPsychic(
    private val calls: ApiCalls,
    private val psychicBlockRequest: PsychicBlockRequest,
) : suspend () -> BlankApiResponse {
    override suspend fun invoke(): BlankApiResponse {
        return calls.api.blockPsychic(psychicBlockRequest).await()
    }
}
