/*
 * Handles an access-token check for one page of the optimized email list. expired() logs the user
 * out. onCall() replaces the view model's service and repository, then fetches the page described
 * by page and pageSize in the view model's scope and posts it to emailsOptimizedLiveData.
 */
package com.valmedor.rest.viewModel

import com.valmedor.activities.MainActivity
import com.valmedor.rest.classes.AccessTokenStatus
import com.valmedor.rest.classes.ApiCalls
import com.valmedor.rest.client.RetrofitFactory
import com.valmedor.rest.interfaces.ApiInterface
import com.valmedor.util.ScreenHelpers
import kotlinx.coroutines.launch

class EmailsOptimizedProceed(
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
        // Captured by the coroutine below, so this request keeps the repository built in this call
        // even if another onCall replaces the shared one.
        val apiCalls = ApiCalls(viewModel.apiInterface)
        viewModel.apiCalls = apiCalls

        viewModel.scope.launch {
            // Both paging values come from the caller, so each request can choose its own page
            // size.
            val viewModelResponse = apiCalls.getEmailsOptimized(page, pageSize)
            viewModelResponse.toString()
            viewModel.emailsOptimizedLiveData.postValue(viewModelResponse)
        }
    }
}
