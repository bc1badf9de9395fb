/*
 * Checks blocked-user status by passing otherApiCall, not safeApiCall, a block for psychicId 0 and
 * an error message.
 */
package com.valmedor.model.response

import com.valmedor.rest.classes.ApiCalls

import com.valmedor.model.response.CheckBlockedUser

internal suspend fun checkBlockedUser(apiCalls: ApiCalls): CheckBlockedUser? {
    return apiCalls.otherApiCall(checkBlockedUserBlock(apiCalls, 0), "Error check block user")
}
