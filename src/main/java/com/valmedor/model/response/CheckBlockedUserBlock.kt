package com.valmedor.model.response

import com.valmedor.rest.classes.ApiCalls

import com.valmedor.model.response.CheckBlockedUser

/**
 * Yields CheckBlockedUser directly, not wrapped in ApiResponse like the other blocks.
 */
internal fun checkBlockedUserBlock(apiCalls: ApiCalls, psychicId: Int): suspend () -> CheckBlockedUser {
    return {
        ApiCalls.getApi(apiCalls).checkBlockedUser(psychicId).await()
    }
}
