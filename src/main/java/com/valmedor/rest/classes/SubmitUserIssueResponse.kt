/*
 * Wraps the user-issue submission in a suspend lambda, and each call of that lambda sends one
 * request and awaits its result.
 */
package com.valmedor.rest.classes

import com.valmedor.model.request.SubmitUserIssueRequestModel
import com.valmedor.model.response.SubmitUserIssueResponseModel

internal suspend fun ApiCalls.submitUserIssueResponse(
    submitUserIssueRequestModel: SubmitUserIssueRequestModel
): suspend () -> ApiResponse<SubmitUserIssueResponseModel> {
    return { getApi().submitUserIssue(
        submitUserIssueRequestModel) .await() }
}
