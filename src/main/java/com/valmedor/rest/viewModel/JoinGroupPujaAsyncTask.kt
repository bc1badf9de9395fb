/*
 * Sends the join-group-puja request body, which may be null, through the view model's current
 * apiCalls and posts the reply to joinGroupPujaResult.
 */
package com.valmedor.rest.viewModel

import com.valmedor.model.request.JoinGroupPujaAsyncRequestModel

internal class JoinGroupPujaAsyncTask(private val body:JoinGroupPujaAsyncRequestModel?, private val viewModel: ApiViewModel)
{
    suspend fun invoke() {
        val getJoinGroupPujaData = viewModel.apiCalls.getJoinGroupPujaAsync(body)
        getJoinGroupPujaData.toString()
        viewModel.joinGroupPujaResult.postValue(getJoinGroupPujaData)
    }
}
