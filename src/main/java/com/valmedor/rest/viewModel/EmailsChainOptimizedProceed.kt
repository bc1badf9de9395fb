/*
 * Handles an access-token check for the optimized, paged listing of an email chain. expired() logs
 * the user out. onCall() rebuilds the view model's service and repository, then loads one page for
 * emailId in the view model's scope and publishes it through emailsChainOptimizedLiveData.
 */
package com.valmedor.rest.viewModel

import com.valmedor.activities.MainActivity
import com.valmedor.rest.classes.AccessTokenStatus
import com.valmedor.rest.classes.ApiCalls
import com.valmedor.rest.client.RetrofitFactory
import com.valmedor.rest.interfaces.ApiInterface
import com.valmedor.util.ScreenHelpers
import kotlinx.coroutines.launch

class EmailsChainOptimizedProceed(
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
        // Held in a local that the coroutine captures, so a later onCall that replaces
        // viewModel.apiCalls cannot redirect this request.
        val apiCalls = ApiCalls(viewModel.apiInterface)
        viewModel.apiCalls = apiCalls

        viewModel.scope.launch {
            // The page size is fixed at 10, so page 2 asks for the third or second block of ten,
            // as the backend numbers pages.
            val viewModelResponse = apiCalls.getEmailsChainOptimized(emailId, page, 10)
            viewModelResponse.toString()
            viewModel.emailsChainOptimizedLiveData.postValue(viewModelResponse)
        }
    }
}
