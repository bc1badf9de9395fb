/*
 * Handles an access-token check for one email's chain. expired() logs the user out. onCall()
 * rebuilds the view model's API service, stores a new ApiCalls on the view model, fetches the
 * chain for emailId in the view model's scope and publishes it through emailChainLiveData.
 */
package com.valmedor.rest.viewModel

import com.valmedor.activities.MainActivity
import com.valmedor.rest.classes.AccessTokenStatus
import com.valmedor.rest.classes.ApiCalls
import com.valmedor.rest.client.RetrofitFactory
import com.valmedor.rest.interfaces.ApiInterface
import com.valmedor.util.ScreenHelpers
import kotlinx.coroutines.launch

class EmailChainProceed(private val viewModel: ApiViewModel, private val emailId: Long) :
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
        val apiCalls = ApiCalls(viewModel.apiInterface)
        viewModel.apiCalls = apiCalls
        // The coroutine uses the repository built here, not whichever one is current when it runs.
        viewModel.scope.launch {
            val viewModelResponse = apiCalls.getEmailChain(emailId)
            viewModelResponse.toString()
            // postValue can be called from the coroutine's background thread, and observers
            // receive the value on the main thread.
            viewModel.emailChainLiveData.postValue(
                viewModelResponse
            )
        }
    }
}
