/*
 * Handles an access-token check for the plain paged listing of an email chain. An expired token
 * logs the user out. Otherwise onCall() builds a fresh API service and repository, requests one
 * page of the chain for emailId in the view model's scope and posts the result to
 * emailsChainLiveData.
 */
package com.valmedor.rest.viewModel

import com.valmedor.activities.MainActivity
import com.valmedor.rest.classes.AccessTokenStatus
import com.valmedor.rest.classes.ApiCalls
import com.valmedor.rest.client.RetrofitFactory
import com.valmedor.rest.interfaces.ApiInterface
import com.valmedor.util.ScreenHelpers
import kotlinx.coroutines.launch

class EmailsChainProceed(
    private val viewModel: ApiViewModel,
    private val emailId: Long,
    private val page: Int
) :
    AccessTokenStatus.Proceed {
    override fun expired() {
        MainActivity.logOut(viewModel.userId, viewModel.context)
    }

    override fun onCall() {
        viewModel.apiInterface =
            ScreenHelpers.createService(
                viewModel,
                RetrofitFactory.instance,
                "https://api.app-backend.example/api/",
                ApiInterface::class.java
            ) as ApiInterface
        // The launched coroutine uses this captured instance, not whatever viewModel.apiCalls
        // holds when it runs.
        val apiCalls = ApiCalls(viewModel.apiInterface)
        viewModel.apiCalls = apiCalls

        viewModel.scope.launch {
            // Only page varies between calls, because the page size is always 10 here.
            val viewModelResponse = apiCalls.getEmailsChain(emailId, page, 10)
            viewModelResponse.toString()
            viewModel.emailsChainLiveData.postValue(viewModelResponse)
        }
    }
}
