/*
 * Handles an access-token check for one page of the email list. When the token has expired,
 * expired() logs the user out. Otherwise onCall() builds a new service and ApiCalls, stores both
 * on the view model, fetches the requested page in the view model's scope and posts it to
 * emailsLiveData.
 */
package com.valmedor.rest.viewModel

import com.valmedor.activities.MainActivity
import com.valmedor.rest.classes.AccessTokenStatus
import com.valmedor.rest.classes.ApiCalls
import com.valmedor.rest.client.RetrofitFactory
import com.valmedor.rest.interfaces.ApiInterface
import com.valmedor.util.ScreenHelpers
import kotlinx.coroutines.launch

class EmailsProceed(
    private val viewModel: ApiViewModel,
    private val page: Int,
    private val pageSize: Int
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
        // The local copy that the coroutine captures keeps this request bound to the repository
        // built here.
        val apiCalls = ApiCalls(viewModel.apiInterface)
        viewModel.apiCalls = apiCalls

        viewModel.scope.launch {
            val viewModelResponse = apiCalls.getEmails(page, pageSize)
            viewModelResponse.toString()
            // postValue is called from the coroutine, and the view model's observers receive the
            // page on the main thread.
            viewModel.emailsLiveData.postValue(viewModelResponse)
        }
    }
}
