/*
 * Implements the AccessTokenStatus.Proceed callbacks for loading one puja's history. expired()
 * logs the user out through MainActivity. onCall() rebuilds the API service on the view model and
 * fetches the history in the view model's scope.
 */
package com.valmedor.rest.viewModel

import com.valmedor.util.ScreenHelpers
import com.valmedor.activities.MainActivity
import com.valmedor.rest.classes.AccessTokenStatus
import com.valmedor.rest.classes.ApiCalls
import com.valmedor.rest.client.RetrofitFactory
import com.valmedor.rest.interfaces.ApiInterface
import kotlinx.coroutines.launch

class PujaHistoryProceed(
    val viewModel: ApiViewModel,
    val pujaId: Int
) : AccessTokenStatus.Proceed {
    override fun expired() {
        MainActivity.logOut(
            viewModel.userId,
            viewModel.context
        )
    }

    override fun onCall() {
        val retrofit = RetrofitFactory
        // This overwrites the view model's shared apiInterface, so it must be set before ApiCalls
        // is built from it below.
        viewModel.apiInterface = ScreenHelpers.createService(
            viewModel,
            RetrofitFactory.instance,
            "https://pujaapi.service.example/api/",
            ApiInterface::class.java
        )
        val apiCalls = ApiCalls(viewModel.apiInterface)
        viewModel.apiCalls = apiCalls
        viewModel.scope.launch {
            val it = apiCalls.getIndividualPujaHistoryResponse(pujaId)
            it.toString()
            viewModel.pujaHistoryLiveData.postValue(it)

        }
    }

}
