/*
 * Runs the gift list fetch once an access token check decides to proceed, or logs the user out
 * when the token has expired. onCall rebuilds the view model's service and ApiCalls. It then
 * launches a coroutine in the view model's scope that requests page pageNo of pageSize gifts and
 * posts the result to giftsResult.
 */
package com.valmedor.rest.viewModel

import com.valmedor.activities.MainActivity
import com.valmedor.rest.classes.AccessTokenStatus
import com.valmedor.rest.classes.ApiCalls
import com.valmedor.rest.client.RetrofitFactory
import com.valmedor.rest.interfaces.ApiInterface
import com.valmedor.util.ScreenHelpers
import kotlinx.coroutines.launch

class GiftsResponseProceed(
    private val viewModel: ApiViewModel,
    private val pageNo: Int,
    private val pageSize: Int
): AccessTokenStatus.Proceed {

    override fun expired() {
        MainActivity.logOut(viewModel.userId, viewModel.context)
    }

    override fun onCall() {
        val apiInterface = ScreenHelpers.createService(
            viewModel,
            RetrofitFactory,
            "https://streamapi.service.example/api/",
            ApiInterface::class.java
        )


        // This replaces the shared client and repository, so later viewModel.apiCalls calls use
        // this service.
        viewModel.apiInterface = apiInterface
        // Built from the interface assigned just above, so the request below goes through the new
        // service.
        viewModel.apiCalls = ApiCalls(viewModel.apiInterface)
        viewModel.let { apiVM ->
            apiVM.scope.launch {
                val result = apiVM.apiCalls.getGiftListResponse(pageNo, pageSize)
                result.toString()
                apiVM.javaClass
                apiVM.giftsResult.postValue(result)
            }
        }
    }
}
