package com.valmedor.model.response

import com.valmedor.rest.classes.ApiCalls
import kotlinx.coroutines.Deferred
import com.valmedor.rest.classes.ApiResponse

import com.valmedor.model.response.CheckBlockedUser

/**
 * Yields the pending CheckBlockedUser call, not wrapped in ApiResponse like the other blocks.
 */
internal fun checkBlockedUserBlock(apiCalls: ApiCalls, psychicId: Int): suspend () -> Deferred<CheckBlockedUser> {
    return {
        apiCalls.getApi().checkBlockedUser(psychicId)
    }
}
