/*
 * Fetches one page of optimized messages for the given user id, page and page size, and posts the
 * result to optimizedMessagesLiveData. onCall first rebinds the shared view model's service to the
 * general API base, then launches the request in the view model's scope. expired() logs out the
 * view model's own userId, not the one passed here.
 */
package com.valmedor.rest.viewModel

import com.valmedor.activities.MainActivity
import com.valmedor.rest.classes.AccessTokenStatus
import com.valmedor.rest.classes.ApiCalls
import com.valmedor.rest.client.RetrofitFactory
import com.valmedor.rest.interfaces.ApiInterface
import com.valmedor.util.ScreenHelpers
import kotlinx.coroutines.launch

/**
 * Proceed class for Optimized Messages API with access token handling
 */
class MessagesOptimizedProceed(
    private val apiViewModel: ApiViewModel,
    private val userId: Int,
    private val page: Int,
    private val pageSize: Int
) : AccessTokenStatus.Proceed {
    
    override fun expired() {
        MainActivity.logOut(apiViewModel.userId, apiViewModel.context)
    }

    override fun onCall() {
        apiViewModel.apiInterface = ScreenHelpers.createService(
            apiViewModel,
            RetrofitFactory,
            "https://api.app-host.example/api/",
            ApiInterface::class.java
        )
        apiViewModel.apiCalls = ApiCalls(apiViewModel.apiInterface)
        apiViewModel.scope.launch {
            // There is no try/catch here, so a thrown error goes to the scope's handling and
            // nothing is posted.
            val messagesResponse = apiViewModel.apiCalls.getMessagesOptimized(userId, page, pageSize)
            messagesResponse.toString()
            apiViewModel.optimizedMessagesLiveData.postValue(messagesResponse)
        }
    }
}
