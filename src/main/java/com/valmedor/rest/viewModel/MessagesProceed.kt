/*
 * Fetches one page of messages, with no user id, by rebinding the shared view model's apiInterface
 * and apiCalls to the general API base. It then launches getMessages in the view model's scope and
 * posts the returned value, unchecked, to messagesLiveData. expired() logs the user out instead.
 */
package com.valmedor.rest.viewModel

import com.valmedor.activities.MainActivity
import com.valmedor.rest.classes.AccessTokenStatus
import com.valmedor.rest.classes.ApiCalls
import com.valmedor.rest.client.RetrofitFactory
import com.valmedor.rest.interfaces.ApiInterface
import com.valmedor.util.ScreenHelpers
import kotlinx.coroutines.launch

/*
class for  proceed Get Messages
 */
class MessagesProceed(/*initializing values*/
    private val apiViewModel: ApiViewModel,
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
            val messagesResponse = apiViewModel.apiCalls.getMessages(page, pageSize)
            messagesResponse.toString()
            // A failure in getMessages is not caught here, so in that case this post is skipped.
            apiViewModel.messagesLiveData.postValue(messagesResponse)
        }
    }
}
